/*
 * Wires ClassReportListActivity's header views, a SmartRefreshLayout, the tv_choose row with its
 * next image, and the report RecyclerView into the activity's fields, and unbind nulls the same
 * twelve fields. The field names here, including the lower-case ivheaderLeft, llheaderLeft and
 * tvheaderCenter, must match the activity's fields exactly. Lookups run against a source view,
 * which defaults to the window's decor view, so binding must follow setContentView.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding of ClassReportListActivity: wires its views; unbind clears them.
 */
public class ClassReportListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private ClassReportListActivity target;

  @UiThread
  public ClassReportListActivity_ViewBinding(ClassReportListActivity target) {
    // Without a content view the decor view holds none of these ids, and the first required lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassReportListActivity_ViewBinding(final ClassReportListActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, with the quoted field name, when the id is missing
    // or the view is not of the given class.
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // This id is camel case (refreshLayout), unlike the snake-case ids around it, and the layout
    // must use the same spelling.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", RelativeLayout.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.listReport = Utils.findRequiredViewAsType(source, R.id.list_report, "field 'listReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReportListActivity target = this.target;
    // The bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields read as null.
    target.ivheaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.tvHeaderRight = null;
    target.ivHeaderRight = null;
    target.llHeaderRight = null;
    target.tvHeaderLeft = null;
    target.refreshLayout = null;
    target.tvChoose = null;
    target.tvChooseItem = null;
    target.imgNext = null;
    target.listReport = null;
  }
}
