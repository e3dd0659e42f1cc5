/*
 * Looks up ParsingReportChooseActivity's header views and its two RecyclerViews, month and report,
 * under one source view and stores them in the activity's fields. unbind detaches the activity and
 * nulls the same nine fields. The views can only be found once the activity's layout is inflated,
 * so binding comes after setContentView, and a binding is unbound at most once.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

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

/**
 * ButterKnife binding of ParsingReportChooseActivity: wires its views; unbind clears them.
 */
public class ParsingReportChooseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind reads it into a local and then nulls it, so only the first unbind
   * does any work.
   */
  private ParsingReportChooseActivity target;

  @UiThread
  public ParsingReportChooseActivity_ViewBinding(ParsingReportChooseActivity target) {
    // Defaults the lookup root to the decor view, which holds the inflated layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParsingReportChooseActivity_ViewBinding(final ParsingReportChooseActivity target, View source) {
    this.target = target;

    // The lookup order does not matter, but any one failure throws IllegalStateException, naming
    // its quoted field, and leaves the later fields unassigned.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
    target.listReport = Utils.findRequiredViewAsType(source, R.id.list_report, "field 'listReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParsingReportChooseActivity target = this.target;
    // Throws on a second unbind rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both lists are released too, so the activity must not use listMonth or listReport after
    // unbinding.
    target.llHeaderLeft = null;
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.ivHeaderCenter = null;
    target.llHeaderCenter = null;
    target.tvHeaderRight = null;
    target.listMonth = null;
    target.listReport = null;
  }
}
