/*
 * Shows the avatars of the chosen contacts, one image per entry of the caller's list, loaded
 * through CircleImages.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.AddressListBean;

import java.util.ArrayList;

/**
 * The avatars of the contacts chosen for a new group chat.
 */
public class HorizontalListViewAdapter extends BaseAdapter {

    private final Activity context;
    /**
     * The caller's list is shown as it is; any additions or removals appear only after the caller
     * notifies the adapter.
     */
    private final ArrayList<AddressListBean.DataBean> datas;

    public HorizontalListViewAdapter(Activity context, ArrayList<AddressListBean.DataBean> datas) {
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
        // The row layout's root must itself be an ImageView, because the inflated or recycled view
        // is cast directly and returned as the whole row.
        ImageView head = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_horizontal_head, parent, false));
        // Each bind starts a new Glide load into the reused view, which replaces the load for the
        // contact it showed before.
        CircleImages.load(context, datas.get(position).getHeadImgUrl(), head);
        return head;
    }
}
