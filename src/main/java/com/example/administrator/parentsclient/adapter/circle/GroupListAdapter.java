/*
 * Shows the caller's group chats in item_circle_contact rows, filling only the name and
 * member-count text.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.GroupsListBean;

import java.util.ArrayList;

/**
 * The rows of my group chats: name and number of members. It keeps the caller's list; the caller
 * notifies.
 */
public class GroupListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference; the adapter never changes or notifies on this list itself.
     */
    private final ArrayList<GroupsListBean.DataBean> datas;

    public GroupListAdapter(Context context, ArrayList<GroupsListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public GroupsListBean.DataBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the contact row layout, but only tv_name and tv_count are filled here; this
            // adapter never sets iv_head.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_contact, parent, false);
        }
        // The member count is followed by the unit 人, so a count of 5 shows as "5人".
        GroupsListBean.DataBean bean = datas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getGroupName());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(bean.getMemberCount() + "人");
        return convertView;
    }
}
