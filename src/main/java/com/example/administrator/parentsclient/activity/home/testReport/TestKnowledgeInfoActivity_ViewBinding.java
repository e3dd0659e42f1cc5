/*
 * Binds the views of a TestKnowledgeInfoActivity layout to the activity's fields and routes clicks
 * on three views to its onViewClicked method, then undoes all of it on unbind. The constructor
 * looks up each view in source through Utils, which fails on a missing required view, and stores
 * the three clickable views in private fields so unbind can later detach their listeners. unbind
 * clears the activity's fields, removes those listeners and drops the target, so it works only
 * once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestKnowledgeInfoActivity_ViewBinding<T extends TestKnowledgeInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the header-left view that got a listener, so unbind can remove it; the next two fields
   * do the same for the choose row and the header-right view.
   */
  private View view2131755479;

  private View view2131755317;

  private View view2131755485;

  @UiThread
  public TestKnowledgeInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    // One lookup serves both the llHeaderLeft field and the click listener, so the same view
    // object is cast to LinearLayout and also kept in view2131755479.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "field 'llHeaderLeft' and method 'onViewClicked'");
    target.llHeaderLeft = Utils.castView(view, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    view2131755479 = view;
    // All three clickable views call the same onViewClicked, so the activity must tell them apart
    // by the view passed to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'imgNext'", ImageView.class);
    target.listKnowledge = Utils.findRequiredViewAsType(source, R.id.list_knowledge, "field 'listKnowledge'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
    // The choose row gets a listener only; no activity field holds it, so only view2131755317
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    view2131755317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_right, "method 'onViewClicked'");
    view2131755485 = view;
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
    // A null target means unbind already ran, and a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.tvChooseItem = null;
    target.imgNext = null;
    target.listKnowledge = null;
    target.refreshLayout = null;
    target.tvReportName = null;

    // Removing each listener drops the anonymous listener that captured target, so these views no
    // longer point back to the activity once the binding is gone.
    view2131755479.setOnClickListener(null);
    view2131755479 = null;
    view2131755317.setOnClickListener(null);
    view2131755317 = null;
    view2131755485.setOnClickListener(null);
    view2131755485 = null;

    this.target = null;
  }
}
