/*
 * Wires the dialog's layout views into its fields and sends clicks on the two button rows to
 * onViewClicked. Fields and listeners are set once in the constructor, and unbind clears them
 * again, so the two must run in that order.
 */
package com.example.administrator.parentsclient.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ShowPopNonMemberWindow_ViewBinding<T extends ShowPopNonMemberWindow> implements Unbinder {
  protected T target;

  private View confirmRlView;

  private View cancelRlView;

  @UiThread
  public ShowPopNonMemberWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the quoted text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onViewClicked'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    confirmRlView = view;
    // A debouncing listener drops a click that comes right after another, so one quick double tap
    // cannot run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_rl, "field 'cancelRl' and method 'onViewClicked'");
    target.cancelRl = Utils.castView(view, R.id.cancel_rl, "field 'cancelRl'", RelativeLayout.class);
    cancelRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verticalLine = Utils.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    target.tipContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'tipContentTv'", TextView.class);
  }

  /**
   * Nulls every bound field and removes both click listeners, so the views no longer point back to
   * the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmRl = null;
    target.cancelRl = null;
    target.verticalLine = null;
    target.tipContentTv = null;

    confirmRlView.setOnClickListener(null);
    confirmRlView = null;
    cancelRlView.setOnClickListener(null);
    cancelRlView = null;

    this.target = null;
  }
}
