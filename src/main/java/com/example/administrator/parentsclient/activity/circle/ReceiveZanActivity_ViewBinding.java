/*
 * A ButterKnife binder for ReceiveZanActivity. The constructor finds the back button, title and
 * list in the source view and writes them into the activity's fields. It also sends back-button
 * taps to onViewClicked. unbind() undoes all of this once, using the stored tvBackView to remove
 * the listener.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds ReceiveZanActivity's back button, title and list, and sends back taps to onViewClicked.
 */
public class ReceiveZanActivity_ViewBinding<T extends ReceiveZanActivity> implements Unbinder {
    protected T target;

    private View tvBackView;

    @UiThread
    public ReceiveZanActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the layout
        // has no tv_back. A missing view therefore fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBack = null;
        target.tvTitle = null;
        target.lv = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;

        this.target = null;
    }
}
