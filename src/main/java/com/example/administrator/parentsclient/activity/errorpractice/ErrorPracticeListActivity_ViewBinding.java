/*
 * Generated ButterKnife binding that assigns this activity's annotated view fields from the layout
 * and routes clicks on five views to onViewClicked. The constructor looks up every id in source
 * and fails with an error naming the field when a view is missing or has the wrong type. Each
 * clickable view is also kept in a field of its own, so unbind can remove its listener. unbind
 * clears the fields and listeners and may run only once.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class ErrorPracticeListActivity_ViewBinding<T extends ErrorPracticeListActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept in these fields only so that unbind can detach their listeners.
   */
  private View llHeaderLeftView;

  private View tvHeaderRightView;

  private View buildTvView;

  private View refreshTvView;

  private View subjectTvView;

  @UiThread
  public ErrorPracticeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // Lookup and cast are split so that the untyped view can also receive the click listener. The
    // message names both the field and the method for the error report.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // next main-thread pass, and then forwards each click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    tvHeaderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.build_tv, "field 'build_tv' and method 'onViewClicked'");
    target.build_tv = Utils.castView(view, R.id.build_tv, "field 'build_tv'", TextView.class);
    buildTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subjectTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tabLayout, "field 'subjectTabLayout'", TabLayout.class);
    target.errorVp = Utils.findRequiredViewAsType(source, R.id.error_vp, "field 'errorVp'", ViewPager.class);
    // Bound as a plain View, so no type check is applied.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field the constructor assigned.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.build_tv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.subjectTv = null;
    target.subjectTabLayout = null;
    target.errorVp = null;
    target.line = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    tvHeaderRightView.setOnClickListener(null);
    tvHeaderRightView = null;
    buildTvView.setOnClickListener(null);
    buildTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;
    subjectTvView.setOnClickListener(null);
    subjectTvView = null;

    // Cleared last, because the null check at the top depends on it.
    this.target = null;
  }
}
