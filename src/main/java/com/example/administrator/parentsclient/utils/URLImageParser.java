package com.example.administrator.parentsclient.utils;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Html.ImageGetter for &lt;img&gt; tags in question texts: hands back an empty drawable at once,
 * loads the picture with Glide and lays the TextView out again when it arrives.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView textView;

    public URLImageParser(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(textView.getContext()).load(source).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                urlDrawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                urlDrawable.drawable = resource;
                textView.setText(textView.getText());
            }
        });
        return urlDrawable;
    }

    /**
     * Stands in for the picture until it is loaded.
     */
    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
