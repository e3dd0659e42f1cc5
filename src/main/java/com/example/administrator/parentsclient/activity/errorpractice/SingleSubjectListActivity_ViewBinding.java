/*
 * Binds the header, tab layout, view pager and bottom-bar views of a SingleSubjectListActivity to
 * its fields by resource id, and sends clicks on four of them to the activity's onViewClicked. The
 * constructor has to run once, with the inflated root, before any of those fields are read. unbind
 * undoes that work: it nulls every activity field, detaches the four listeners and drops the
 * target. A second call to unbind throws. The four clickable views are held in private fields so
 * that unbind can still reach them after the activity's own fields are cleared.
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

public class SingleSubjectListActivity_ViewBinding<T extends SingleSubjectListActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is set in the constructor and reset to null by
   * unbind, which uses the null to detect a second call.
   */
  protected T target;

  /**
   * Each clickable view is kept here, apart from the activity's typed field, so unbind can detach
   * its listener after the activity fields are nulled.
   */
  private View llHeaderLeftView;

  private View wrongRepeatTvView;

  private View wrongExportTvView;

  private View refreshTvView;

  /**
   * Runs on the main thread with source being a root that contains every listed id. Each lookup is
   * required, so a missing id or a view of the wrong type throws at once and leaves the later
   * fields unset.
   */
  @UiThread
  public SingleSubjectListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only to build the error message when the lookup fails.
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // A view that has a click handler is first found as a plain View and then cast, because the
    // untyped reference is needed both for the listener and for the stored field.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    llHeaderLeftView = view;
    // Debounced listener, so a burst of taps reaches onViewClicked once. All four clickable views
    // share the same onViewClicked, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHeaderCenter = Utils.findRequiredViewAsType(source, R.id.iv_header_center, "field 'ivHeaderCenter'", ImageView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.llHeaderCenter = Utils.findRequiredViewAsType(source, R.id.ll_header_center, "field 'llHeaderCenter'", LinearLayout.class);
    target.ivHeaderRight = Utils.findRequiredViewAsType(source, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.llHeaderRight = Utils.findRequiredViewAsType(source, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    target.subjectTabLayout = Utils.findRequiredViewAsType(source, R.id.subject_tabLayout, "field 'subjectTabLayout'", TabLayout.class);
    target.subjectViewPager = Utils.findRequiredViewAsType(source, R.id.subject_viewPager, "field 'subjectViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.wrong_repeat_tv, "field 'wrongRepeatTv' and method 'onViewClicked'");
    target.wrongRepeatTv = Utils.castView(view, R.id.wrong_repeat_tv, "field 'wrongRepeatTv'", TextView.class);
    wrongRepeatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_export_tv, "field 'wrongExportTv' and method 'onViewClicked'");
    target.wrongExportTv = Utils.castView(view, R.id.wrong_export_tv, "field 'wrongExportTv'", TextView.class);
    wrongExportTvView = view;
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
    // refreshLl and bottomLl are bound with no click handler, so unbind only nulls them.
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.ivHeaderCenter = null;
    target.tvHeaderCenter = null;
    target.llHeaderCenter = null;
    target.ivHeaderRight = null;
    target.tvHeaderRight = null;
    target.llHeaderRight = null;
    target.subjectTabLayout = null;
    target.subjectViewPager = null;
    target.wrongRepeatTv = null;
    target.wrongExportTv = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.bottomLl = null;

    // Removing the listeners drops the anonymous classes' references to the target, so the views
    // no longer hold on to the activity.
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;
    wrongRepeatTvView.setOnClickListener(null);
    wrongRepeatTvView = null;
    wrongExportTvView.setOnClickListener(null);
    wrongExportTvView = null;
    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    // Target is cleared last, which marks the binding as spent for the check above.
    this.target = null;
  }
}
