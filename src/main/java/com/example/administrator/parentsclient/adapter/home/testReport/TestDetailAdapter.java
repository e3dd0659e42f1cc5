/*
 * Shows a strip of question numbers for a homework report and keeps one of them highlighted. The
 * highlight is tracked by question number in choose. It is set either from outside through
 * setChoose or by a tap on a row, and both paths rebind every row so the old highlight is cleared.
 * A tap also passes the tapped row's position to the OnClickListener, if one is set.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;

import java.util.ArrayList;

/**
 * 作业原题的题号：选中的题号为橙色
 */
public class TestDetailAdapter extends RecyclerView.Adapter<TestDetailAdapter.MyViewHolder> {
    private OnClickListener onClickListener;

    private Context mContext;
    private ArrayList<TestDetailBean> data;
    /**
     * The questionNo of the chosen question (not a position).
     */
    private int choose;

    public TestDetailAdapter(Context context, ArrayList<TestDetailBean> data) {
        this.mContext = context;
        this.data = data;
    }

    public void setChoose(int questionNo) {
        this.choose = questionNo;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<TestDetailBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_no, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TestDetailBean bean = data.get(position);
        holder.tvQuestionNo.setText(String.valueOf(bean.questionNo));
        // Rows are matched on number, not position. With choose at its default of 0, no row is
        // orange unless a question is numbered 0, and two rows sharing a number are both orange.
        holder.tvQuestionNo.setBackgroundColor(mContext.getResources().getColor(
                bean.questionNo == choose ? R.color.base_orange : R.color.base));
        holder.tvQuestionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight changes before the listener is told. Tapping question 3 at
                // position 2 sets choose to 3, redraws all rows, then calls onClick(2).
                choose = bean.questionNo;
                notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setData may pass null, and the strip is then empty.
        return data == null ? 0 : data.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionNo;

        MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no);
        }
    }

    public interface OnClickListener {
        void onClick(int position);
    }
}
