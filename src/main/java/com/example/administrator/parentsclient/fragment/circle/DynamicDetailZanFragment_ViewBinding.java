/*
 * Looks up the fragment's grid of likers and its "no likes" panel in the given root view and
 * stores them in the fragment's fields. unbind clears both. findRequiredViewAsType fails at bind
 * time if an id is missing or its view type differs from the field's.
 */
package com.example.administrator.parentsclient.fragment.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds DynamicDetailZanFragment's grid of likers and its "no likes" panel.
 */
public class DynamicDetailZanFragment_ViewBinding<T extends DynamicDetailZanFragment> implements Unbinder {
    protected T target;

    @UiThread
    public DynamicDetailZanFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        target.rlNoDate = Utils.findRequiredViewAsType(source, R.id.rl_no_date, "field 'rlNoDate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.gv = null;
        target.rlNoDate = null;

        this.target = null;
    }
}
