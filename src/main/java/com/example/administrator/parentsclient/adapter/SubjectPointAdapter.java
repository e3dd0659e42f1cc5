/*
 * Fills the overall report's subject grid from item_exam_subject_point. Each cell shows the
 * subject name, a "totalScore/examScore" pair and the class average in its format string. A
 * padding entry with null values leaves its fields blank.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Other.SubjectPointListBean;

import java.util.List;

/**
 * One subject per cell of the overall report: score out of the full marks and the class average. The padding cell stays blank.
 */
public class SubjectPointAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectPointListBean> list;

    public SubjectPointAdapter(Context context, List<SubjectPointListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_subject_point, parent, false);
        }
        SubjectPointListBean bean = list.get(position);
        setText(convertView, R.id.tv_subject_name, text(bean.getSubjectName()));
        // Blank when totalScore is null; otherwise totalScore comes first. totalScore 150 with
        // examScore 120 gives "150/120", and a null examScore gives "150/".
        setText(convertView, R.id.tv_score, bean.getTotalScore() == null ? "" : bean.getTotalScore() + "/" + text(bean.getExamScore()));
        // A null class average blanks the whole field, label included, rather than filling the
        // format with an empty value.
        setText(convertView, R.id.tv_class_avg, bean.getClassAvg() == null ? "" : context.getString(R.string.exam_class_avg_format, text(bean.getClassAvg())));
        return convertView;
    }

    private static String text(Object value) {
        // Null becomes "", and any other value its String.valueOf form.
        return value == null ? "" : String.valueOf(value);
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
