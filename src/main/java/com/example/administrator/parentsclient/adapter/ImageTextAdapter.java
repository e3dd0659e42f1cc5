/*
 * Fills the home-page grid. Each cell from item_image_text shows a drawable resource from the bean
 * above its text, and recycled cells are refilled in place.
 */
package com.example.administrator.parentsclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.common.ImageTextBean;

import java.util.List;

/**
 * Grid cells of the home page: an icon above its label.
 */
public class ImageTextAdapter extends BaseAdapter {

    private Context context;
    private List<ImageTextBean> list;

    public ImageTextAdapter(Context context, List<ImageTextBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list is counted directly, so it must be non-null before the adapter is attached to a
        // view.
        return list.size();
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
            // A cell is inflated only when the grid has none to recycle. Both the icon and the
            // text are reset below, so a reused cell shows only the current entry.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_text, parent, false);
        }
        ImageTextBean bean = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_item_icon)).setImageResource(bean.getDrawable());
        ((TextView) convertView.findViewById(R.id.tv_item_text)).setText(bean.getText());
        return convertView;
    }
}
