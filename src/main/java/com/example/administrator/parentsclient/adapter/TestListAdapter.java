/*
 * Backs an exam list view: each row inflates item_exam_test_list and is filled with the name, date
 * and total of one TestListBean. A null list gives no rows.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.TestListBean;

import java.util.List;

/**
 * Rows of an exam list: name, date and the child's total. The exam id is kept as the tag of
 * tv_name, where the screens read it back.
 */
public class TestListAdapter extends BaseAdapter {

    private Context context;
    private List<TestListBean> list;

    public TestListAdapter(Context context, List<TestListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view can be bound before the exams are
        // loaded.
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
            // Only a fresh row is inflated; a recycled one keeps its views and is simply
            // overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_test_list, parent, false);
        }
        TestListBean bean = list.get(position);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.getName());
        // The tag is set on every bind, so a recycled row never keeps the id of the exam it showed
        // before, and a click reads back the id of the exam now on that row.
        tvName.setTag(bean.getId());
        ((TextView) convertView.findViewById(R.id.tv_date)).setText(bean.getDate());
        ((TextView) convertView.findViewById(R.id.tv_point)).setText(bean.getPoint() == null ? "" : bean.getPoint());
        return convertView;
    }
}
