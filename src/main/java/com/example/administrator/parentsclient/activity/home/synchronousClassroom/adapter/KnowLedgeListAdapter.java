/*
 * Fills one row per knowledge point with its numbered name, lost-question count, lost score, total
 * score, personal and class score rates, and difficulty. The rows are display only, because no
 * click handling is set. The list is kept by reference, and a null list gives zero rows.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;

import java.util.List;

/**
 * 知识点列表：错题数、失分、总分、个人和班级得分率、难度
 */
public class KnowLedgeListAdapter extends RecyclerView.Adapter<KnowLedgeListAdapter.MyViewHolder> {

    private Context mContext;
    private List<KnowledgeParsingBean.DataBean.ListBean> data;

    public KnowLedgeListAdapter(Context context, List<KnowledgeParsingBean.DataBean.ListBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_test_knowledge_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        KnowledgeParsingBean.DataBean.ListBean bean = data.get(position);
        // Numbering is one-based, so the row at position 0 for a point named "Sets" reads
        // "1.Sets".
        holder.tvQuestionTitle.setText((position + 1) + "." + bean.getKnowledgeName());
        // String.valueOf matters for the numeric fields, because a bare int handed to setText
        // would be looked up as a string resource id.
        holder.tvLossNum.setText(String.valueOf(bean.getLostQueNum()));
        holder.tvLossMark.setText(String.valueOf(bean.getLostScore()));
        holder.tvTotalMark.setText(String.valueOf(bean.getTotalScore()));
        // Rates are shown as given with a percent sign appended, so a rate of 85.5 reads "85.5%";
        // no scaling by 100 happens here.
        holder.tvOwnHaveMark.setText(bean.getPersonalScoreRate() + "%");
        holder.tvClassHaveMark.setText(bean.getClassScoreRate() + "%");
        holder.tvQuestionDifficulty.setText(String.valueOf(bean.getDifficultyDegree()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestionTitle, tvLossNum, tvLossMark, tvTotalMark, tvOwnHaveMark, tvClassHaveMark, tvQuestionDifficulty;

        MyViewHolder(View itemView) {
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
}
