/*
 * Connects SubjectReportActivity's bound fields to views in the given layout and routes taps on
 * the header back area to onViewClicked through a DebouncingOnClickListener. The constructor looks
 * up each required view by id and casts it to the field's type. unbind reverses this by clearing
 * every field and the listener.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.NoScrollViewPager;

public class SubjectReportActivity_ViewBinding<T extends SubjectReportActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so that unbind can remove its listener.
   */
  private View view2131755479;

  @UiThread
  public SubjectReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpPaper = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPaper'", NoScrollViewPager.class);
    target.tlSubject = Utils.findRequiredViewAsType(source, R.id.tl_subject, "field 'tlSubject'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // The same view is stored as llHeaderLeft and also receives the click listener, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755479 = view;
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
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpPaper = null;
    target.tlSubject = null;
    target.tvTitle = null;
    target.llHeaderLeft = null;

    view2131755479.setOnClickListener(null);
    view2131755479 = null;

    this.target = null;
  }
}
