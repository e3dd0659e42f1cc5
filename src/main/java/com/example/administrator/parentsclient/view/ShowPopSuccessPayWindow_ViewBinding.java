/*
 * Binds the payment-success popup's confirm area and content text onto its target, and keeps the
 * confirm view so that unbind can remove its listener.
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

/**
 * Binds the payment-success notice and sends taps on confirm to onViewClicked.
 */
public class ShowPopSuccessPayWindow_ViewBinding<T extends ShowPopSuccessPayWindow> implements Unbinder {
  protected T target;

  private View viewConfirm;

  @UiThread
  public ShowPopSuccessPayWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if confirm_rl is missing from the layout; the cast below throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.confirm_rl, "field 'confirmRl' and method 'onViewClicked'");
    target.confirmRl = Utils.castView(view, R.id.confirm_rl, "field 'confirmRl'", RelativeLayout.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvContent gets no listener, so only confirmRl needs clearing later.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmRl = null;
    target.tvContent = null;

    // Clears the confirm listener so that the view drops its reference to the target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
