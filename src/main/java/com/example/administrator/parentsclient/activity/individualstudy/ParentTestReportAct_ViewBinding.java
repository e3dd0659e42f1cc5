/*
 * Connects a ParentTestReportAct to the views in its layout. The constructor looks up each
 * required view under source, casts it to the field's type and stores it on the target. It also
 * attaches click listeners to three views, and all three forward to the target's onViewClicked.
 * unbind reverses this by clearing every target field, detaching those three listeners and
 * dropping the target reference, so it can run only once per binding and only after the
 * constructor.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.view.NoScrollViewPager;

public class ParentTestReportAct_ViewBinding<T extends ParentTestReportAct> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener placed on the left header container. The two
   * view fields below do the same for the right header container and the refresh text.
   */
  private View view2131755479;

  private View view2131755485;

  private View view2131755301;

  @UiThread
  public ParentTestReportAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // The left header container is both stored and clickable. It is looked up once as a plain
    // View, cast for the field, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755479 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another handled click, so
    // rapid taps reach onViewClicked once. The activity tells the three sources apart by the view
    // passed in.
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
    view = Utils.findRequiredView(source, R.id.ll_header_right, "field 'llHeaderRight' and method 'onViewClicked'");
    target.llHeaderRight = Utils.castView(view, R.id.ll_header_right, "field 'llHeaderRight'", LinearLayout.class);
    view2131755485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is the project's NoScrollViewPager type, so the layout must declare that class for
    // this cast to succeed.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source,R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source,R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view,R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    view2131755301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source,R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null only after a previous unbind.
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
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshTv = null;
    target.refreshLl = null;

    // Listeners are removed through the kept view references because the target's fields are
    // already null at this point.
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;
    view2131755301.setOnClickListener(null);
    view2131755301 = null;

    this.target = null;
  }
}
