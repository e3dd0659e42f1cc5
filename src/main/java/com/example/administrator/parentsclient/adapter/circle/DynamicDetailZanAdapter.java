/*
 * Binds a post's likers to item_dynamic_detail_zan cells. setDatas swaps in a new list and
 * redraws, and the listener set through setOnZanListener receives the liker whose avatar was
 * tapped.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.circle.DynamicDetailZanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells of a post's likers: avatar and name; a tap on the avatar goes to the listener.
 */
public class DynamicDetailZanAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts as an empty list so getCount works before setDatas is first called.
     */
    private List<DynamicDetailZanBean.DataBean.ListBean> datas = new ArrayList<>();
    private OnZanListener onZanListener;

    public DynamicDetailZanAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<DynamicDetailZanBean.DataBean.ListBean> datas) {
        // The passed list is kept as it is, and notifyDataSetChanged makes the view ask getCount
        // and getView again.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnZanListener(OnZanListener onZanListener) {
        this.onZanListener = onZanListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public DynamicDetailZanBean.DataBean.ListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dynamic_detail_zan, parent, false);
        }
        // Final so that the click listener below can capture the liker of this position.
        final DynamicDetailZanBean.DataBean.ListBean bean = datas.get(position);
        ImageView head = convertView.findViewById(R.id.iv_head);
        CircleImages.load(context, bean.getHeadImageUrl(), head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getNickname());
        // A new listener is set on every bind and replaces the one from the row's earlier use, so
        // a recycled avatar reports the liker it now shows.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, so one set after the rows are drawn
                // still gets taps; with none set, the tap does nothing.
                if (onZanListener != null) {
                    onZanListener.onHeadClick(bean);
                }
            }
        });
        return convertView;
    }

    public interface OnZanListener {
        void onHeadClick(DynamicDetailZanBean.DataBean.ListBean bean);
    }
}
