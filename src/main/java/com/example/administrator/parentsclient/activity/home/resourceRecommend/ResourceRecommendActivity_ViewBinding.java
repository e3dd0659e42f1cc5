/*
 * Connects ResourceRecommendActivity's tab layout, pager, title and subject text to its fields and
 * forwards taps on the header back area and the subject text to onViewClicked(View). unbind clears
 * all of this and may run only once.
 */
package com.example.administrator.parentsclient.activity.home.resourceRecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the tabs and pager and sends taps on back and the subject to onViewClicked.
 */
public class ResourceRecommendActivity_ViewBinding<T extends ResourceRecommendActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View viewHeaderLeft;

  private View viewHeaderRight;

  @UiThread
  public ResourceRecommendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the layout lacks the id.
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // The subject text is both stored in tvSubject and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_header_right, "field 'tvSubject'", TextView.class);
    viewHeaderRight = view;
    // Taps pass through the debouncing listener, which swallows a repeat tap arriving in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tl = null;
    target.vp = null;
    target.tvTitle = null;
    target.tvSubject = null;

    // Clearing the listeners drops their captured target reference.
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;

    this.target = null;
  }
}
