/*
 * Connects a SquareDynamicFragment to its layout: the constructor finds the post list, the panel
 * and the warning text in the root view and puts them into the fragment's fields, and unbind
 * clears those fields again. It must run on an inflated view, and unbind is allowed once.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds SquareDynamicFragment's list of posts and its empty panel with the warning text.
 */
public class SquareDynamicFragment_ViewBinding<T extends SquareDynamicFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SquareDynamicFragment_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup throw, with the field named in
        // the message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Repeat calls throw here, since target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv = null;
        target.rl = null;
        target.tvWarning = null;

        this.target = null;
    }
}
