/*
 * Connects SearchUserActivity's annotated fields and its click method to the views of its layout.
 * The constructor looks up each required view in source, casts it to the field's type and assigns
 * it on target. The three clickable views are also kept in their own fields and get listeners that
 * forward to target.onViewClicked. unbind reverses all of this and may run only once.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class SearchUserActivity_ViewBinding<T extends SearchUserActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value means the bindings are
     * already released.
     */
    protected T target;
    private View view2131755480;
    private View view2131755831;
    private View view2131755832;

    @UiThread
    public SearchUserActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // The description string is used in the exception message if the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
        target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
        view2131755480 = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap does not finish the screen or search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_header_left, "field 'groupHeaderLeft' and method 'onViewClicked'");
        target.groupHeaderLeft = Utils.castView(view, R.id.group_header_left, "field 'groupHeaderLeft'", TextView.class);
        view2131755831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler, so each is looked up and cast in a single call and no
        // extra reference is kept here.
        target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.group_header_centeredit, "field 'etSearch'", EditText.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.group_header_right, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.group_header_right, "field 'tvSearch'", TextView.class);
        view2131755832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivHeaderLeft = null;
        target.groupHeaderLeft = null;
        target.llHeaderLeft = null;
        target.etSearch = null;
        target.ll = null;
        target.tvSearch = null;
        target.lv = null;

        // Listeners are removed before the view fields are cleared, because those fields are this
        // object's only references to the clicked views.
        view2131755480.setOnClickListener(null);
        view2131755480 = null;
        view2131755831.setOnClickListener(null);
        view2131755831 = null;
        view2131755832.setOnClickListener(null);
        view2131755832 = null;

        this.target = null;
    }
}
