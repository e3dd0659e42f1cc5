/*
 * Fills a ListView with knowledge points from item_exam_know_well. Each row shows the point's name
 * next to the child's and the class's scoring rates. Rates pass through rate(), which appends a
 * percent sign and leaves nulls blank, and text() does the same for other values.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetKnowWellKnowledgePointResultBean;

import java.util.List;

/**
 * Knowledge points with the child's and the class's scoring rate.
 */
public class KnowWellKnowledgeAdapter extends BaseAdapter {

    private Context context;
    private List<GetKnowWellKnowledgePointResultBean.PointBean> list;

    public KnowWellKnowledgeAdapter(Context context, List<GetKnowWellKnowledgePointResultBean.PointBean> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_know_well, parent, false);
        }
        GetKnowWellKnowledgePointResultBean.PointBean bean = list.get(position);
        // A null name leaves the field blank instead of showing "null".
        setText(convertView, R.id.tv_knowledge_name, text(bean.getKnowledgeName()));
        // The child's rate and the class rate use the same formatting, so a missing value on
        // either side shows as blank rather than "null%".
        setText(convertView, R.id.tv_my_rate, rate(bean.getMyScoreRate()));
        setText(convertView, R.id.tv_class_rate, rate(bean.getClassScoreRate()));
        return convertView;
    }

    private static String text(Object value) {
        // Null becomes "", and any other value its String.valueOf form.
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Uses Float's string form, so 85.5 gives "85.5%", 80 gives "80.0%", and null gives "".
     */
    private static String rate(Float value) {
        return value == null ? "" : value + "%";
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
