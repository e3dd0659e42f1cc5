/*
 * Renders one RecyclerView row per knowledge point of an exam: a numbered name, the count of
 * questions not mastered, lost score, full score, the student's and the class's score rates, and
 * difficulty. setData swaps the whole list and redraws every row. A click listener can be stored
 * through setOnClickListener, but onBindViewHolder attaches no click handling to the rows.
 */
package com.example.administrator.parentsclient.adapter.home.testReport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoBean;

import java.util.List;

/**
 * 考试题目知识点
 */
public class TestKnowledgeInfoAdapter extends RecyclerView.Adapter<TestKnowledgeInfoAdapter.MyViewHolder> {
    /**
     * Typed with MonthChooseListAdapter's listener interface, not the OnClickListener declared at
     * the bottom of this class.
     */
    private MonthChooseListAdapter.OnClickListener onClickListener;

    private Context mContext;//上下文
    private List<TestKnowLedgeInfoBean> data;//数据

    public TestKnowledgeInfoAdapter(Context context, List<TestKnowLedgeInfoBean> data) {
        this.mContext = context;
        this.data = data;
    }

    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(List<TestKnowLedgeInfoBean> data) {
        this.data = data;
        // A null list is accepted, since getItemCount reports zero for it.
        notifyDataSetChanged();
    }

    @Override
    public TestKnowledgeInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestKnowledgeInfoAdapter.MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_knowledge_info, parent, false));
    }

    @Override
    public void onBindViewHolder(final TestKnowledgeInfoAdapter.MyViewHolder holder, final int position) {
        final TestKnowLedgeInfoBean bean = data.get(position);

        // Positions start at zero, so position 0 with name 函数 shows "1.函数".
        holder.tvQuestionTitle.setText((position + 1) + "." + bean.knowledgeName);

        //未掌握题量
        holder.tvLossNum.setText(bean.lostQueNum);
        //失分
        holder.tvLossMark.setText(bean.lostScore);
        //满分
        holder.tvTotalMark.setText(bean.totalScore);
        // The rate is printed as stored with a percent sign appended and no scaling, so 85 shows
        // "85%".
        holder.tvOwnHaveMark.setText(bean.personalScoreRate + "%");
        holder.tvClassHaveMark.setText(bean.classScoreRate + "%");
        holder.tvQuestionDifficulty.setText(bean.difficultyDegree);

    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return data == null ? 0 : data.size();
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(MonthChooseListAdapter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * All views are looked up once when the holder is created and reused on every bind.
         */
        TextView tvQuestionTitle, tvLossNum, tvLossMark, tvTotalMark, tvOwnHaveMark, tvClassHaveMark, tvQuestionDifficulty;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQuestionTitle = itemView.findViewById(R.id.tv_question_title);
            tvLossNum = itemView.findViewById(R.id.tv_loss_num);
            tvLossMark = itemView.findViewById(R.id.tv_loss_mark);
            tvTotalMark = itemView.findViewById(R.id.tv_total_mark);
            tvOwnHaveMark = itemView.findViewById(R.id.tv_own_have_mark);
            tvClassHaveMark = itemView.findViewById(R.id.tv_class_have_mark);
            tvQuestionDifficulty = itemView.findViewById(R.id.tv_question_difficulty);
        }
    }

    public interface OnClickListener {
        void onClick(int position, String name);
    }
}
