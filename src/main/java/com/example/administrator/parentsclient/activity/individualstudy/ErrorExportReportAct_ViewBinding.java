/*
 * Binds ErrorExportReportAct's annotated fields to views found in the given root view, and
 * releases them again. The constructor looks up each required view by id and casts it to the
 * field's type. For the five views with click handlers it also keeps the view and sets a
 * DebouncingOnClickListener that calls onViewClicked. unbind reverses all of this and may be
 * called only once per binding.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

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

public class ErrorExportReportAct_ViewBinding<T extends ErrorExportReportAct> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that marks the binding as cleared.
   */
  protected T target;

  /**
   * Views that got click listeners, kept so unbind can remove the listeners.
   */
  private View view2131755479;

  private View view2131755295;

  private View view2131755294;

  private View view2131755301;

  private View view2131755248;

  /**
   * Must run on the UI thread, after the activity's layout is set so every id is present in
   * source.
   */
  @UiThread
  public ErrorExportReportAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // The description string is used in the lookup's error text if the view is missing, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755479 = view;
    // Debounced listener that sends clicks to the activity's single onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.build_tv, "field 'build_tv' and method 'onViewClicked'");
    target.build_tv = Utils.castView(view, R.id.build_tv, "field 'build_tv'", TextView.class);
    view2131755294 = view;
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
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshRcy = Utils.findRequiredViewAsType(source, R.id.smartRefresh_rcy, "field 'smartRefreshRcy'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.subject_tv, "field 'subjectTv' and method 'onViewClicked'");
    target.subjectTv = Utils.castView(view, R.id.subject_tv, "field 'subjectTv'", TextView.class);
    view2131755295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_item, "field 'tvChooseItem' and method 'onViewClicked'");
    target.tvChooseItem = Utils.castView(view, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    view2131755248 = view;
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
    // A second unbind call throws here instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Removes each click listener so the views no longer hold a reference to the activity.
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755294.setOnClickListener(null);
    view2131755294 = null;
    view2131755301.setOnClickListener(null);
    view2131755301 = null;
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755248.setOnClickListener(null);
    view2131755248 = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
