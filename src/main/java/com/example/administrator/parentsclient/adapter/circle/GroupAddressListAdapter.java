/*
 * Shows the caller's contacts in item_circle_contact rows, loading each avatar through
 * CircleImages and writing two name lines.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;

import java.util.ArrayList;

/**
 * The rows of my contacts: avatar and the name I gave them (or their own).
 */
public class GroupAddressListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is used directly, so changes to it appear once the caller calls
     * notifyDataSetChanged.
     */
    private final ArrayList<AddressListBean.DataBean> datas;

    public GroupAddressListAdapter(Context context, ArrayList<AddressListBean.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public AddressListBean.DataBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_contact, parent, false);
        }
        // The first line uses the memo name when one is set and falls back to the contact's own
        // name. The second line always shows the own name, so both lines match when there is no
        // memo.
        AddressListBean.DataBean bean = datas.get(position);
        // Loading into a recycled avatar view replaces the Glide request made for its previous
        // contact.
        CircleImages.load(context, bean.getHeadImgUrl(), convertView.findViewById(R.id.iv_head));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getMemoName() != null ? bean.getMemoName() : bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_count)).setText(bean.getName());
        return convertView;
    }
}
