/*
 * Supplies banner pages to MZBanner: createViewHolder makes a holder whose createView builds a
 * centre-cropped ImageView, and onBind then loads the page's url into it with Glide.
 */
package com.example.administrator.parentsclient.adapter.home.gallary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

/**
 * Banner pages of the home page: each page loads its picture URL with Glide.
 */
public class MZHolder implements MZHolderCreator<MZHolder.BannerViewHolder> {

    private Context context;
    private ArrayList<String> picUrlList;

    public MZHolder(Context context, ArrayList<String> picUrlList) {
        this.context = context;
        this.picUrlList = picUrlList;
    }

    @Override
    public BannerViewHolder createViewHolder() {
        return new BannerViewHolder();
    }

    public static class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Set by createView and read by onBind, so a holder's view has to be created before it is
         * bound.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // Glide replaces any earlier request on the same view, so a reused page shows only its
            // latest url.
            Glide.with(context).load(url).into(imageView);
        }
    }
}
