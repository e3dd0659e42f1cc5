/*
 * Binds the LosePointsActivity fields to views under a given root view and wires three of them to
 * its onViewClicked handler, then undoes all of it in unbind. The constructor looks up each id as
 * a required view, so a layout lacking one of these ids fails at bind time with the quoted field
 * name in the error. unbind nulls the fields, detaches the listeners and clears target, after
 * which a second unbind throws.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class LosePointsActivity_ViewBinding<T extends LosePointsActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;
    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View llHeaderLeftView;
    private View startPaperTvView;
    private View refreshTvView;

    @UiThread
    public LosePointsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
        // Looked up as a plain View first because it serves both the field and the click listener;
        // castView then checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
        target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        llHeaderLeftView = view;
        // Each of the three listeners forwards the clicked view, so onViewClicked tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
        target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        target.loseRcy = Utils.findRequiredViewAsType(source, R.id.lose_rcy, "field 'loseRcy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.startPaper_tv, "field 'startPaperTv' and method 'onViewClicked'");
        target.startPaperTv = Utils.castView(view, R.id.startPaper_tv, "field 'startPaperTv'", TextView.class);
        startPaperTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
        target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
        refreshTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
        // nonell gets no listener; the activity only changes its visibility.
        target.nonell=Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'nonell'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.llHeaderLeft = null;
        target.tvHeaderCenter = null;
        target.tvHeaderRight = null;
        target.loseRcy = null;
        target.startPaperTv = null;
        target.contentLl = null;
        target.refreshTv = null;
        target.refreshLl = null;
        target.nonell = null;
        // Each listener is removed before its view reference is dropped, so these views no longer
        // call into the activity.
        llHeaderLeftView.setOnClickListener(null);
        llHeaderLeftView = null;
        startPaperTvView.setOnClickListener(null);
        startPaperTvView = null;
        refreshTvView.setOnClickListener(null);
        refreshTvView = null;

        this.target = null;
    }
}
