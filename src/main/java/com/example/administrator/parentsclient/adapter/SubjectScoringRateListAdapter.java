/*
 * Fills a ListView with one row per question from item_exam_scoring_rate. Each row shows the
 * question number and three scoring rates: the child's, the class's and the grade's. Each rate
 * passes through rate(), so missing values show blank and present ones get a percent sign.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;

import java.util.List;

/**
 * One question per row: its number and the child's, class's and grade's scoring rates in percent.
 */
public class SubjectScoringRateListAdapter extends BaseAdapter {

    private Context context;
    private List<SubjectScoringRateListBean> list;

    public SubjectScoringRateListAdapter(Context context, List<SubjectScoringRateListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_scoring_rate, parent, false);
        }
        SubjectScoringRateListBean bean = list.get(position);
        // A null question number leaves the field blank rather than showing "null".
        setText(convertView, R.id.tv_title_num, text(bean.getTitleNumName()));
        // All three rates use the same formatting, so a question missing one rate still shows the
        // other two.
        setText(convertView, R.id.tv_my_rate, rate(bean.getMyScoreingRate()));
        setText(convertView, R.id.tv_class_rate, rate(bean.getClassTitltAvg()));
        setText(convertView, R.id.tv_grade_rate, rate(bean.getGradeTitltAvg()));
        return convertView;
    }

    private static String text(Object value) {
        // Null becomes "", and any other value its String.valueOf form.
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Relies on Float's string form, so 66.7 gives "66.7%", 100 gives "100.0%", and null gives "".
     */
    private static String rate(Float value) {
        return value == null ? "" : value + "%";
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
