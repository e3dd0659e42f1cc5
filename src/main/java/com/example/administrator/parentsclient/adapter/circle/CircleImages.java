/*
 * Static helpers that send every circle picture through Glide with one shared set of options.
 * fill() builds a row of image cells and calls load() for each one.
 */
package com.example.administrator.parentsclient.adapter.circle;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;

/**
 * Loads the circle's pictures: avatars and a post's images.
 */
public class CircleImages {

    /**
     * Built once and reused for all loads: the default avatar shows while a picture loads and also
     * when it fails, for avatars and post images alike.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(R.drawable.circle_head_default).error(R.drawable.circle_head_default);

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(OPTIONS).into(view);
    }

    /** Fills the row with one image view per non-empty url, at most nine. */
    public static void fill(Context context, LinearLayout row, String... urls) {
        // Old images are dropped first, since a recycled row would otherwise keep the previous
        // post's pictures next to the new ones.
        row.removeAllViews();
        // Converts 72 dp to pixels. On a density-2.0 screen size is 144 px, and the right margin
        // below is 144 / 12 = 12 px.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        for (String url : urls) {
            // Empty or null urls are skipped without using a slot. The cap counts the views added
            // so far, so the tenth non-empty url and all later ones are ignored.
            if (!TextUtils.isEmpty(url) && row.getChildCount() < 9) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = size / 12;
                row.addView(image, params);
                load(context, url, image);
            }
        }
    }
}
