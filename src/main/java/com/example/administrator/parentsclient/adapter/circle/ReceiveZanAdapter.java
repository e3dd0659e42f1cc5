/*
 * Shows who liked my posts in item_receive_zan rows: nickname with a fixed phrase, time and the
 * post text. setDatas replaces the list and redraws. Two separate optional listeners receive the
 * liker when the avatar is tapped and the post when its detail area is tapped.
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
import com.example.administrator.parentsclient.bean.circle.ReceiveZanBean;
import com.example.administrator.parentsclient.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the likes on my posts: who liked, when, and the post; a tap on the avatar or on the
 * post goes to its listener.
 */
public class ReceiveZanAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so the list view can query the adapter before setDatas is called.
     */
    private List<ReceiveZanBean.DataBean.ListBean> datas = new ArrayList<>();
    private OnHeadClickListener onHeadClickListener;
    private OnDetailClickListener onDetailClickListener;

    public ReceiveZanAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ReceiveZanBean.DataBean.ListBean> datas) {
        // Keeps the passed list as it is and redraws every row from it.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ReceiveZanBean.DataBean.ListBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receive_zan, parent, false);
        }
        // Final so that both click listeners below can capture the like shown on this row.
        final ReceiveZanBean.DataBean.ListBean bean = datas.get(position);
        ImageView head = convertView.findViewById(R.id.iv_head);
        // The name line is the nickname, a space, and then the circle_zan_your_dynamic string.
        CircleImages.load(context, bean.getHeadImageUrl(), head);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getNickname() + " " + context.getString(R.string.circle_zan_your_dynamic));
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(TimeUtils.parseDate2(bean.getCreateTime()));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getArticleContent());
        // Rebound on every bind, so a recycled avatar reports the like it now shows.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens, so a listener set later still works, and with none
                // set the tap is ignored.
                if (onHeadClickListener != null) {
                    onHeadClickListener.clickHaed(bean);
                }
            }
        });
        // Only the ll_detail area opens the detail; this adapter gives the rest of the row no
        // click handler.
        convertView.findViewById(R.id.ll_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null) {
                    onDetailClickListener.clickDetail(bean);
                }
            }
        });
        return convertView;
    }

    /**
     * Receives the like whose avatar was tapped.
     */
    public interface OnHeadClickListener {
        void clickHaed(ReceiveZanBean.DataBean.ListBean bean);
    }

    /**
     * Receives the like whose post area was tapped.
     */
    public interface OnDetailClickListener {
        void clickDetail(ReceiveZanBean.DataBean.ListBean bean);
    }
}
