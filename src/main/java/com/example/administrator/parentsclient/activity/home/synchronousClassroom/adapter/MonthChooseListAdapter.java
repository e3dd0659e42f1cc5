/*
 * Lists named choices, showing the chosen one in base_orange and the rest in base_text_black, and
 * tracks the choice by name in the choose field. When a listener is set, a tap records the tapped
 * name and redraws every row so the old choice loses its highlight. It then tells the listener the
 * position and the name.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;

import java.util.List;

/**
 * 选择列表（月份、年级、科目、报告）：每行一个名称，选中的一行为橙色
 */
public class MonthChooseListAdapter extends RecyclerView.Adapter<MonthChooseListAdapter.MyViewHolder> {
    private OnClickListener onClickListener;

    private Context mContext;
    private List<SubjectChooseBean> data;
    /**
     * Selection is by name, not index: any row whose name equals this string is highlighted, so
     * two rows with the same name would both be orange. A null or empty value highlights nothing.
     */
    private String choose;

    public MonthChooseListAdapter(Context context, List<SubjectChooseBean> data, String choose) {
        this.mContext = context;
        this.data = data;
        this.choose = choose;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_month_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final SubjectChooseBean bean = data.get(position);
        holder.tvName.setText(bean.getName());
        // Both branches set a colour because row views are recycled; without the else branch, a
        // reused view could keep the orange of another row.
        if (!TextUtils.isEmpty(choose) && choose.equals(bean.getName())) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.base_orange));
        } else {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
        }
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored entirely, and the highlight does not
                // change either.
                if (onClickListener != null) {
                    choose = bean.getName();
                    // A full refresh is used because the previously chosen row, wherever it sits,
                    // must be redrawn in black.
                    notifyDataSetChanged();
                    onClickListener.onClick(position, bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_month_name);
        }
    }

    public interface OnClickListener {
        void onClick(int position, String text);
    }
}
