/*
 * Binds GroupMakeChat's content, retry and empty-state views by resource ID with ButterKnife,
 * throwing if any view is missing or of the wrong type. Clicks on the retry label go to
 * onViewClicked through a debouncing listener. unbind nulls those four fields, detaches the retry
 * listener and clears the target, and a second call throws IllegalStateException.
 */
package com.example.administrator.parentsclient.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class GroupMakeChat_ViewBinding<T extends GroupMakeChat> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the retry listener after target.refreshTv has been nulled.
   */
  private View refreshTvView;

  @UiThread
  public GroupMakeChat_ViewBinding(final T target, View source) {
    this.target = target;

    target.contentRl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'contentRl'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refresh_tv, "field 'refreshTv' and method 'onViewClicked'");
    target.refreshTv = Utils.castView(view, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    refreshTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.noData_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind instead of touching the nulled listener holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentRl = null;
    target.refreshTv = null;
    target.refreshLl = null;
    target.noDataTv = null;

    refreshTvView.setOnClickListener(null);
    refreshTvView = null;

    this.target = null;
  }
}
