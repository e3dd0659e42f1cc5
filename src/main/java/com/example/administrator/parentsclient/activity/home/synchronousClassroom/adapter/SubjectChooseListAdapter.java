/*
 * Shows subject names as tappable cells and reports each tap to a listener of
 * MonthChooseListAdapter's callback type. No selection state or highlight is kept here, so each
 * tap just reports the subject. A null list shows no cells.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;

import java.util.List;

/**
 * 科目选择：两列的科目格子
 */
public class SubjectChooseListAdapter extends RecyclerView.Adapter<SubjectChooseListAdapter.MyViewHolder> {
    /**
     * Borrowed from MonthChooseListAdapter so that one callback type serves both lists, even
     * though this adapter fills the int argument differently.
     */
    private MonthChooseListAdapter.OnClickListener onClickListener;

    private Context mContext;
    private List<SubjectChooseBean> data;

    public SubjectChooseListAdapter(Context context, List<SubjectChooseBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_subject_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final SubjectChooseBean bean = data.get(position);
        holder.tvSubjectName.setText(bean.getName());
        // The click is set on the text view, so only taps on tvSubjectName report; while no
        // listener is set, the tap does nothing.
        holder.tvSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    // The callers send this int on as the "subjectId" extra, so it is the
                    // subject's own id, not the row index.
                    onClickListener.onClick(bean.getSubjectId(), bean.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells.
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubjectName;

        MyViewHolder(View itemView) {
            super(itemView);
            tvSubjectName = itemView.findViewById(R.id.tv_subject_name);
        }
    }
}
