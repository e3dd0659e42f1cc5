/*
 * Fills a ListView with courseware entries, one row per entry showing its name and knowledge
 * point. The row comes from item_courseware, is reused when the list supplies a recycled view, and
 * keeps the caller's list reference.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;

import java.util.List;

/**
 * 课件列表：名称和知识点
 */
public class CoursewareListAdapter extends BaseAdapter {

    private Context context;
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    public CoursewareListAdapter(Context context, List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list) {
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
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a missing convertView is inflated. Both text fields are always rewritten, so a
            // recycled row shows only the current entry.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_courseware, parent, false);
        }
        GetCoursewareOrMicroCourseInfoListResultDataListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_courseware_name)).setText(bean.getCoursewareName());
        ((TextView) convertView.findViewById(R.id.tv_courseware_knowledge)).setText(bean.getKnowledgeName());
        return convertView;
    }
}
