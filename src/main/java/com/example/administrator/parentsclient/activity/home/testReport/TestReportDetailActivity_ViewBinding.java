/*
 * Wires TestReportDetailActivity to its layout. The constructor looks up each annotated view in
 * the source tree and assigns it to the activity's field. It also routes clicks on the back header
 * and the detail button to onViewClicked. The two clickable views are kept in fields so that
 * unbind can remove their listeners and then drop every reference it set.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

import lecho.lib.hellocharts.view.LineChartView;

public class TestReportDetailActivity_ViewBinding<T extends TestReportDetailActivity> implements Unbinder {
  /**
   * Activity being bound; it becomes null once unbind has run, which is how a second unbind is
   * caught.
   */
  protected T target;

  private View view2131755479;

  private View view2131755534;

  @UiThread
  public TestReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type raises an error naming the field
    // given in the string.
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvDefen = Utils.findRequiredViewAsType(source, R.id.tv_defen, "field 'tvDefen'", TextView.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.tvJunshi = Utils.findRequiredViewAsType(source, R.id.tv_junshi, "field 'tvJunshi'", TextView.class);
    target.tvJunfen = Utils.findRequiredViewAsType(source, R.id.tv_junfen, "field 'tvJunfen'", TextView.class);
    target.tvTeacherSay = Utils.findRequiredViewAsType(source, R.id.tv_teacher_say, "field 'tvTeacherSay'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChartView.class);
    target.listComment = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'listComment'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    view2131755479 = view;
    // Forwards to onViewClicked; DebouncingOnClickListener drops clicks that follow too closely on
    // a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_detail, "method 'onViewClicked'");
    view2131755534 = view;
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
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderCenter = null;
    target.tvUseTime = null;
    target.tvDefen = null;
    target.tvZongfen = null;
    target.tvJunshi = null;
    target.tvJunfen = null;
    target.tvTeacherSay = null;
    target.lineChart = null;
    target.listComment = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the activity.
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755534.setOnClickListener(null);
    view2131755534 = null;

    this.target = null;
  }
}
