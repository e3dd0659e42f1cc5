/*
 * Fills a ListView with exam rows built from item_exam_gress. Each row shows the exam name, the
 * score as "score/full", and the class and grade ranks. Nullable values pass through text(), which
 * turns them into empty strings, and setText reduces each field write to a single call.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetExamNameListResultBean;

import java.util.List;

/**
 * The child's exams: name, score out of the full marks, class rank and grade rank.
 */
public class GressExamAdapter extends BaseAdapter {

    private Context context;
    private List<GetExamNameListResultBean.ExamBean> list;

    public GressExamAdapter(Context context, List<GetExamNameListResultBean.ExamBean> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_gress, parent, false);
        }
        GetExamNameListResultBean.ExamBean bean = list.get(position);
        // The exam name goes through text(), so a null name leaves the field blank rather than
        // showing "null".
        setText(convertView, R.id.tv_exam_name, text(bean.getExamName()));
        // Each side is converted on its own. Score 88 with full score 100 gives "88/100", and a
        // null score with full 100 gives "/100".
        setText(convertView, R.id.tv_score, text(bean.getScore()) + "/" + text(bean.getFullScore()));
        // Both ranks are converted directly with String.valueOf, without the text() null mapping.
        setText(convertView, R.id.tv_class_rank, String.valueOf(bean.getClassRank()));
        setText(convertView, R.id.tv_grade_rank, String.valueOf(bean.getGradeRank()));
        return convertView;
    }

    /**
     * Null becomes "" and anything else its String.valueOf form, for example 88 becomes "88".
     */
    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
