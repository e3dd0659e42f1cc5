/*
 * Fills a ListView with recommended articles from item_recommend. Each row shows the article's
 * title, creation time and a picture loaded by Glide, and recycled rows are refilled.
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
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.TheArticleDetailBean;

import java.util.List;

/**
 * Rows of recommended articles: picture, title and date.
 */
public class RecommendListAdapter extends BaseAdapter {

    private Context context;
    private List<TheArticleDetailBean.DataBean.ListBean> list;

    public RecommendListAdapter(Context context, List<TheArticleDetailBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is counted without a null check, so it must be non-null before the adapter is
        // attached.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when there is none to recycle. Both texts and the picture are
            // reset below, so a reused row shows only the current article.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        }
        TheArticleDetailBean.DataBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_recommend_name)).setText(bean.getHighQualityName());
        ((TextView) convertView.findViewById(R.id.tv_recommend_time)).setText(bean.getCreateTime());
        // Glide replaces the picture left in a recycled row with this article's picture.
        Glide.with(context).load(bean.getHighQualityPicture()).into((ImageView) convertView.findViewById(R.id.iv_recommend_pic));
        return convertView;
    }
}
