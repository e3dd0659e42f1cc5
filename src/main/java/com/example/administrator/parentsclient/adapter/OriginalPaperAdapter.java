/*
 * Fills a ListView with one row per subject of an exam, from item_exam_original. Each row shows
 * the subject name, the score and the class and grade ranks, formatted through string resources,
 * plus the scanned paper image loaded by Glide. Null values pass through text() first so they show
 * blank.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetExamSubjectPaperPicPathResultDataBean;

import java.util.List;

/**
 * One subject of an exam: its score, class and grade rank and the scanned paper.
 */
public class OriginalPaperAdapter extends BaseAdapter {

    private Context context;
    private List<GetExamSubjectPaperPicPathResultDataBean> list;

    public OriginalPaperAdapter(Context context, List<GetExamSubjectPaperPicPathResultDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list instead of failing.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_original, parent, false);
        }
        GetExamSubjectPaperPicPathResultDataBean bean = list.get(position);
        // xkmc goes through text(), so null leaves the subject field blank.
        setText(convertView, R.id.tv_subject_name, text(bean.getXkmc()));
        // The score is converted with text() before formatting, so a null score still fills the
        // format with "" instead of "null".
        setText(convertView, R.id.tv_score, context.getString(R.string.exam_score_format, text(bean.getKskmfs())));
        // The ranks are handed to the format string as raw values, without the text() null mapping
        // that the score gets.
        setText(convertView, R.id.tv_class_rank, context.getString(R.string.exam_class_rank_format, bean.getBjpm()));
        setText(convertView, R.id.tv_grade_rank, context.getString(R.string.exam_grade_rank_format, bean.getNjpm()));
        // Glide replaces whatever image a recycled row showed with this entry's paper picture.
        Glide.with(context).load(bean.getPaperPicPath()).into((ImageView) convertView.findViewById(R.id.iv_paper));
        return convertView;
    }

    private static String text(Object value) {
        // Null becomes "", and anything else its String.valueOf form.
        return value == null ? "" : String.valueOf(value);
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
