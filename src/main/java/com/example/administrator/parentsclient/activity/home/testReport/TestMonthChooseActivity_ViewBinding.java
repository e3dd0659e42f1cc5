/*
 * ButterKnife view binding for TestMonthChooseActivity. Its header views, the two RecyclerViews
 * and the SmartRefreshLayout are found by id in the source view and assigned to the activity's
 * fields, and unbind nulls them again. A missing id or a view of another type makes the lookup
 * throw with the field's name. No click listeners are attached here.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding of TestMonthChooseActivity: wires its views; unbind clears them.
 */
public class TestMonthChooseActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and a second unbind then throws.
   */
  private TestMonthChooseActivity target;

  /**
   * This uses the window's decor view, so the activity's content view must be set before this
   * runs.
   */
  @UiThread
  public TestMonthChooseActivity_ViewBinding(TestMonthChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestMonthChooseActivity_ViewBinding(final TestMonthChooseActivity target, View source) {
    this.target = target;

    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
    target.listTest = Utils.findRequiredViewAsType(source, R.id.list_test, "field 'listTest'", RecyclerView.class);
    // The third-party refresh layout is bound the same way as the platform views, checked against
    // its own class.
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
  }

  /**
   * This clears the reference to the activity before its fields, and every field set in the
   * constructor must be nulled here too.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestMonthChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.ivHeaderLeft = null;
    target.llHeaderLeft = null;
    target.listMonth = null;
    target.listTest = null;
    target.smartRefreshRcy = null;
  }
}
