/*
 * Shows question numbers as coloured cells. The chosen cell is base_orange; otherwise a cell is
 * answer_right when getCurrect() is "1", answer_wrong when it is "0", and disabled for anything
 * else, null included. The chosen index starts at 0 and moves to whichever cell is tapped, and the
 * listener is told the position and question number afterwards.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;

import java.util.List;

/**
 * 题号列表：按作答情况着色（"1" 正确，"0" 错误，其他未作答），选中的题号为橙色
 */
public class QuestionSerialNumberAdapter extends RecyclerView.Adapter<QuestionSerialNumberAdapter.MyViewHolder> {
    private OnClickListener onClickListener;

    private Context mContext;
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data;
    /**
     * Index of the highlighted cell; starting at 0 means the first question is highlighted before
     * any tap, as long as the list has rows.
     */
    private int choose = 0;

    public QuestionSerialNumberAdapter(Context context, List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_no, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean bean = data.get(position);
        holder.tvQuestionNo.setText(bean.getQuestionNo());
        int color;
        // Selection is checked first, so the chosen cell hides its right or wrong colour until
        // another cell is chosen.
        if (position == choose) {
            color = R.color.base_orange;
        } else if ("1".equals(bean.getCurrect())) {
            color = R.color.answer_right;
        } else if ("0".equals(bean.getCurrect())) {
            color = R.color.answer_wrong;
        } else {
            color = R.color.disabled;
        }
        holder.tvQuestionNo.setBackgroundColor(mContext.getResources().getColor(color));
        holder.tvQuestionNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike in the month list, the highlight moves even when no listener is set.
                choose = position;
                notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onClick(position, bean.getQuestionNo());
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
        TextView tvQuestionNo;

        MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionNo = itemView.findViewById(R.id.tv_question_no);
        }
    }

    public interface OnClickListener {
        /**
         * questionId receives the row's getQuestionNo() value.
         */
        void onClick(int position, String questionId);
    }
}
