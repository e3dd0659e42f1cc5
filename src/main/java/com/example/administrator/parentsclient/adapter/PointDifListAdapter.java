/*
 * Fills a grid of subjects from item_exam_point_dif. Each cell shows the child's exam score next
 * to one average. The item's classGradeFlag picks both which average is shown and which format
 * string labels it, and nulls pass through text() to show blank.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetMyScoreListBean;

import java.util.List;

/**
 * One subject per cell: the child's score against the class average, or the grade average when the item's classGradeFlag is false.
 */
public class PointDifListAdapter extends BaseAdapter {

    private Context context;
    private List<GetMyScoreListBean> list;

    public PointDifListAdapter(Context context, List<GetMyScoreListBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_point_dif, parent, false);
        }
        GetMyScoreListBean bean = list.get(position);
        // The flag picks the average. With classGradeFlag true, a class average of 78.5 is shown;
        // with false, the grade average is shown, even if a class average is present.
        Float average = bean.isClassGradeFlag() ? bean.getClassAverageScore() : bean.getGradeAverageScore();
        setText(convertView, R.id.tv_subject_name, text(bean.getSubjectName()));
        setText(convertView, R.id.tv_my_score, text(bean.getExamScore()));
        // The same flag picks the format string, so the label always matches the average chosen
        // above. A null average fills the format with "".
        setText(convertView, R.id.tv_avg, context.getString(bean.isClassGradeFlag() ? R.string.exam_class_avg_format : R.string.exam_grade_avg_format, text(average)));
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
