/*
 * Shows a list of image URLs as ViewPager pages, creating one ImageView per page that Glide loads,
 * with a default icon if loading fails. When built with clickable true, tapping a page opens
 * PictureActivity with the whole list and the tapped index; otherwise the pages do not respond to
 * taps. Pages are added to and removed from the container directly, and isViewFromObject works
 * because instantiateItem returns the view itself as the page key.
 */
package com.example.administrator.parentsclient.adapter.home.secretPaper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.testReport.PictureActivity;

import java.util.ArrayList;

/**
 * 密卷练习card提交小图列表
 */
public class SecretPagerPictureAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> pics;
    private boolean clickable = false;//默认不可点击

    public SecretPagerPictureAdapter(Context context, ArrayList<String> pics) {
        this.context = context;
        this.pics = pics;
        this.clickable = false;
    }

    public SecretPagerPictureAdapter(Context context, ArrayList<String> pics,boolean clickable) {
        this.context = context;
        this.pics = pics;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView v = new ImageView(context);
        Glide.with(v).load(pics.get(position)).apply(new RequestOptions().error(R.mipmap.icon_default)).into(v);
        container.addView(v);
        if (clickable){//可点击跳转大图预览
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PictureActivity.class);
                    // The full list plus the tapped index is sent so the preview can open on the
                    // same picture, for example index 2 of five URLs.
                    intent.putExtra("list", pics);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
