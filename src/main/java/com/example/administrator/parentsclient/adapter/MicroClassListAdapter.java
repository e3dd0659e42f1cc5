/*
 * Fills a grid of micro-course cells from item_micro_class. Each cell shows a cover picture loaded
 * by Glide, the course name and the like count. A recycled cell is reused and every view in it is
 * refilled.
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
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.Response.GetCoursewareOrMicroCourseInfoListResultDataListBean;

import java.util.List;

/**
 * 微课宫格：封面、名称、点赞数
 */
public class MicroClassListAdapter extends BaseAdapter {

    private Context context;
    private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

    public MicroClassListAdapter(Context context, List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list means an empty grid, so getView never indexes into it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_micro_class, parent, false);
        }
        GetCoursewareOrMicroCourseInfoListResultDataListBean bean = list.get(position);
        // The cover view is looked up again on each call instead of being cached.
        ImageView ivPic = convertView.findViewById(R.id.iv_micro_class_pic);
        // If the picture fails to load, Glide shows icon_default in its place. Loading through
        // Glide also replaces the image left in a recycled cell.
        Glide.with(context).load(bean.getPicPath()).apply(new RequestOptions().error(R.mipmap.icon_default)).into(ivPic);
        ((TextView) convertView.findViewById(R.id.tv_micro_class_name)).setText(bean.getCoursewareName());
        ((TextView) convertView.findViewById(R.id.tv_micro_class_zan)).setText(bean.getVideoLikeNum());
        return convertView;
    }
}
