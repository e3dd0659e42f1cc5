/*
 * Wires SecretPaperListActivity's header, paper list and SmartRefreshLayout to its fields. Taps on
 * the back area, the subject text and the header icon go to one onViewClicked(View), which must
 * tell them apart by id. unbind clears fields and listeners and throws if called twice.
 */
package com.example.administrator.parentsclient.activity.home.secretPaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the paper list and sends taps on back, the subject and the downloads icon to
 * onViewClicked.
 */
public class SecretPaperListActivity_ViewBinding<T extends SecretPaperListActivity> implements Unbinder {
  protected T target;

  private View viewHeaderLeft;

  /**
   * The click views are held only so unbind can remove their listeners.
   */
  private View viewHeaderRightText;

  private View viewHeaderRightIcon;

  @UiThread
  public SecretPaperListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    // tv_header_right and iv_header_right are each both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    viewHeaderRightText = view;
    // Taps go through the debouncing listener, which ignores repeats in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header_right, "field 'ivHeaderRight' and method 'onViewClicked'");
    target.ivHeaderRight = Utils.castView(view, R.id.iv_header_right, "field 'ivHeaderRight'", ImageView.class);
    viewHeaderRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvPapers = Utils.findRequiredViewAsType(source, R.id.lv_papers, "field 'lvPapers'", ListView.class);
    // refreshLayout is typed as the SmartRefreshLayout library class, so the layout must use that
    // class at this id or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewHeaderLeft = view;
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
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.ivHeaderRight = null;
    target.lvPapers = null;
    target.refreshLayout = null;

    // Detaching listeners drops their captured target, so the views no longer keep the activity
    // reachable.
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;
    viewHeaderRightText.setOnClickListener(null);
    viewHeaderRightText = null;
    viewHeaderRightIcon.setOnClickListener(null);
    viewHeaderRightIcon = null;

    this.target = null;
  }
}
