/*
 * Lists month entries in a RecyclerView and highlights the one whose name equals the current
 * choice in orange, with the others in the normal text color. Each bind also rewrites the bean's
 * checked flag to match. A tap passes position, name, id and the bean's nested list to the
 * listener, then records that name as the choice and redraws every row so the highlight moves.
 * Taps change nothing when no listener is set.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestChooseMonthBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试选月份列表
 */
public class TestMonthChooseListAdapter extends RecyclerView.Adapter<TestMonthChooseListAdapter.MyViewHolder> {
    private OnClickListener onClickListener;

    private Context mContext;//上下文
    private List<TestChooseMonthBean> data;//数据
    /**
     * The selection is held by name, so two entries with the same name, such as two named 3月, are
     * highlighted together.
     */
    private String choose = "";

    public TestMonthChooseListAdapter(Context context, List<TestChooseMonthBean> data, String choose) {
        this.mContext = context;
        this.data = data;
        this.choose = choose;
    }

    @Override
    public TestMonthChooseListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestMonthChooseListAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_choose_name, parent, false));
    }

    @Override
    public void onBindViewHolder(final TestMonthChooseListAdapter.MyViewHolder holder, final int position) {
        final TestChooseMonthBean bean = data.get(position);

        holder.tvSubject.setText(bean.name);

        // A null or empty choice highlights no row.
        if (!TextUtils.isEmpty(choose) && choose.equals(bean.name)) {
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.base_orange));
            // checked is set only while binding, so beans not yet bound keep whatever value they
            // had before.
            bean.checked = true;
        } else {
            holder.tvSubject.setTextColor(mContext.getResources().getColor(R.color.text_base));
            bean.checked = false;
        }

        holder.tvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, bean.name, bean.id,bean.list);
                    // The choice is updated only inside the listener check, so without a listener
                    // the highlight never moves.
                    choose = bean.name;
                    // A full refresh is needed so the previously highlighted row is redrawn in the
                    // normal color.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The current choice is kept, so a new list highlights any entry with the same name.
     */
    public void setData(ArrayList<TestChooseMonthBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubject;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tv_subject);
        }
    }

    public interface OnClickListener {
        /**
         * Also passes the tapped bean's id and its nested list of entries.
         */
        void onClick(int position, String name,int id, ArrayList<TestChooseMonthBean> list);
    }
}
