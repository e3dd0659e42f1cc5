/*
 * Lists the questions of a paper in a ListView, in a mode fixed at construction by showAnswers.
 * Every row shows the question number, the knowledge name and the HTML-parsed content. With
 * answers shown, the score line holds the child's score and the question's score, and the
 * right-answer and my-answer lines are made visible. Otherwise the score line holds only the
 * question's score and both answer lines are hidden.
 */
package com.example.administrator.parentsclient.adapter.papers;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.papers.PaperDetailBean;

import java.util.List;

/**
 * The questions of a paper. With answers shown (a done paper) each row also gives the right
 * answer, the child's answer and the points got out of the question's score.
 */
public class PaperQuestionAdapter extends BaseAdapter {

    private Context context;
    private List<PaperDetailBean.DataBean.QuestionBean> list;
    private boolean showAnswers;

    public PaperQuestionAdapter(Context context, List<PaperDetailBean.DataBean.QuestionBean> list, boolean showAnswers) {
        this.context = context;
        this.list = list;
        this.showAnswers = showAnswers;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paper_question, parent, false);
        }
        PaperDetailBean.DataBean.QuestionBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_question_num)).setText(bean.getQuestionNum());
        ((TextView) convertView.findViewById(R.id.tv_knowledge_name)).setText(bean.getKnowledgeName());
        ((TextView) convertView.findViewById(R.id.tv_question_content)).setText(Html.fromHtml(bean.getQuestionContent() == null ? "" : bean.getQuestionContent()));
        // The three lines are looked up once here because both branches below use them.
        TextView tvScore = convertView.findViewById(R.id.tv_question_score);
        TextView tvRight = convertView.findViewById(R.id.tv_right_answer);
        TextView tvMine = convertView.findViewById(R.id.tv_my_answer);
        // Visibility is set on every bind in both branches rather than relying on the layout's
        // defaults or on what a recycled row last showed.
        if (showAnswers) {
            // Both scores go through String.valueOf, so they print as Java writes them, with no
            // trimming of a trailing ".0" as EditPaperQuestionAdapter.points does.
            tvScore.setText(context.getString(R.string.paper_question_score_format, String.valueOf(bean.getStudentScore()), String.valueOf(bean.getQuestionScore())));
            tvRight.setText(context.getString(R.string.paper_right_answer_format, bean.getQuestionAnswer()));
            // A missing answer from the child shows as an empty answer instead of failing.
            tvMine.setText(context.getString(R.string.paper_my_answer_format, bean.getStudentAnswer() == null ? "" : bean.getStudentAnswer()));
            tvRight.setVisibility(View.VISIBLE);
            tvMine.setVisibility(View.VISIBLE);
        } else {
            tvScore.setText(context.getString(R.string.paper_points_format, String.valueOf(bean.getQuestionScore())));
            tvRight.setVisibility(View.GONE);
            tvMine.setVisibility(View.GONE);
        }
        return convertView;
    }
}
