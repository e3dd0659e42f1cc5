/*
 * Connects TestPaperListActivity's view fields to views under a given root and sends their clicks
 * back to the activity. The constructor looks up each view by id and assigns it to the matching
 * field. For six of them it also installs a DebouncingOnClickListener that calls onViewClicked,
 * and unbind undoes both steps. Construction must come before any use of the activity's view
 * fields, and unbind may run only once.
 */
package com.example.administrator.parentsclient.activity.papers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind; target is null afterwards.
 */
public class TestPaperListActivity_ViewBinding<T extends TestPaperListActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llHeaderLeftView;
  private View tvHeaderRightView;
  private View buildTvView;
  private View refreshTvView;
  private View subjectTvView;
  private View tvChooseItemView;

  @UiThread
  public TestPaperListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type, and the quoted text names the field in that error.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // For clickable views, lookup and cast are separate steps so the same view can also get a
    // listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked switches on the view
    // id.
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
    target.textpaperRcy = Utils.findRequiredViewAsType(source, R.id.textpaper_rcy, "field 'textpaperRcy'", RecyclerView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    subjectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_item, "field 'tvChooseItem' and method 'onViewClicked'");
    target.tvChooseItem = Utils.castView(view, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    tvChooseItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneDataLl = Utils.findRequiredViewAsType(source, R.id.none_ll, "field 'noneDataLl'", LinearLayout.class);
    target.chooseRl = Utils.findRequiredViewAsType(source, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and listeners stops the views and the activity from referencing each
    // other after unbind.
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.build_tv = null;
    target.textpaperRcy = null;
    target.refreshLl = null;
    target.refreshTv = null;
    target.smartRefreshRcy = null;
    target.subjectTv = null;
    target.tvChooseItem = null;
    target.noneDataLl = null;
    target.chooseRl = null;

    // Each listener is removed before its reference is dropped, since the view itself may outlive
    // this binding.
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
    tvChooseItemView.setOnClickListener(null);
    tvChooseItemView = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
