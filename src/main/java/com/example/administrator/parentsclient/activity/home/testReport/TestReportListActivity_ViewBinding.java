/*
 * ButterKnife binding for TestReportListActivity. Five views are assigned to the activity's
 * fields. Three more, the header's left and right areas and the rl_choose row, only get click
 * listeners that pass the tapped view to onViewClicked. unbind nulls the fields and detaches and
 * forgets those three listeners.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding of TestReportListActivity: wires its views and clicks; unbind clears them.
 */
public class TestReportListActivity_ViewBinding implements Unbinder {
  private TestReportListActivity target;

  /**
   * Views that receive a listener but have no field in the activity are kept here so unbind can
   * remove their listeners.
   */
  private View view_ll_header_left;

  private View view_rl_choose;

  private View view_ll_header_right;

  /**
   * This binds against the decor view, so the layout must be set first.
   */
  @UiThread
  public TestReportListActivity_ViewBinding(TestReportListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportListActivity_ViewBinding(final TestReportListActivity target, View source) {
    this.target = target;

    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.listTestReport = Utils.findRequiredViewAsType(source, R.id.list_test_report, "field 'listTestReport'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled on
    // the main thread, so a quick double tap runs onViewClicked once. The tapped view is passed
    // along so one handler serves all three areas.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    view_ll_header_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    view_rl_choose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_right, "method 'onViewClicked'");
    view_ll_header_right = view;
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
    TestReportListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderCenter = null;
    target.tvChooseItem = null;
    target.listTestReport = null;
    target.refreshLayout = null;
    target.tvHeaderRight = null;
    // Setting the listener to null releases the anonymous listener, which holds the activity as
    // its target.
    view_ll_header_left.setOnClickListener(null);
    view_ll_header_left = null;
    view_rl_choose.setOnClickListener(null);
    view_rl_choose = null;
    view_ll_header_right.setOnClickListener(null);
    view_ll_header_right = null;
  }
}
