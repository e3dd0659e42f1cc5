/*
 * Feeds a list view with one row per NodusBean. Each row inflates item_exam_term_nodus and fills a
 * name line and a lost-score line built from the exam_lost_format string. A null list shows as no
 * rows, and null fields on a bean show as empty text through text().
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetTermNodusResultBean;

import java.util.List;

/**
 * The knowledge points where the child lost most points: name and points lost out of the full marks.
 */
public class TermNodusAdapter extends BaseAdapter {

    private Context context;
    private List<GetTermNodusResultBean.NodusBean> list;

    public TermNodusAdapter(Context context, List<GetTermNodusResultBean.NodusBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before the data arrives.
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
            // Inflated against parent but not attached (false), so the list view stays in charge
            // of adding the row; a recycled row skips this and is only refilled below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_term_nodus, parent, false);
        }
        GetTermNodusResultBean.NodusBean bean = list.get(position);
        setText(convertView, R.id.tv_knowledge_name, text(bean.getKnowledgeName()));
        // The format receives two arguments, lost score first and total score second, both passed
        // through text(), so a missing score becomes an empty argument rather than the word null.
        setText(convertView, R.id.tv_lost_score, context.getString(R.string.exam_lost_format, text(bean.getLostScore()), text(bean.getTotalScore())));
        return convertView;
    }

    private static String text(Object value) {
        // String.valueOf would print "null" for a null value, so the check turns it into an empty
        // string instead; a number such as 12.5 comes out as "12.5".
        return value == null ? "" : String.valueOf(value);
    }

    private void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
