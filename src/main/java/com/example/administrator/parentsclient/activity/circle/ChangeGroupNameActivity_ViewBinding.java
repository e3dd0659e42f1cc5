/*
 * Connects ChangeGroupNameActivity's annotated fields and click handler to the views of its
 * inflated layout. The constructor finds each required view by id in source, casts it to the
 * field's type and stores it on target. It also registers click listeners on both header
 * containers, and these forward the clicked view to onViewClicked, which switches on the view id.
 * unbind reverses all of this and can run only once, because a second call finds target already
 * cleared.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ChangeGroupNameActivity_ViewBinding<T extends ChangeGroupNameActivity> implements Unbinder {
  protected T target;

  private View view2131755479;

  private View view2131755485;

  @UiThread
  public ChangeGroupNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that needed this id, for the error
    // raised when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    // Kept so that unbind can later detach this view's listener.
    view2131755479 = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_right, "field 'llHeaderRight' and method 'onViewClicked'");
    target.llHeaderRight = Utils.castView(view, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.groupNameNewEditText = Utils.findRequiredViewAsType(source, R.id.groupNameNew_EditText, "field 'groupNameNewEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.llHeaderRight = null;
    target.tvHeaderRight = null;
    target.groupNameNewEditText = null;

    // Clearing the listeners drops their references to target, so the views no longer hold on to
    // the activity.
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;

    this.target = null;
  }
}
