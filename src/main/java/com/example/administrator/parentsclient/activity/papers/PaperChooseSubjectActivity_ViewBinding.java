/*
 * Assigns the screen's header, subject grid and retry views by id in the constructor and clears
 * them again in unbind. ButterKnife's findRequiredViewAsType fails at bind time if an id is
 * missing from the layout or the view has another type. Once unbind has run, the target reference
 * is gone, so a second unbind throws.
 */
package com.example.administrator.parentsclient.activity.papers;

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
 * Binds the subject grid, the header and the retry panel; the screen sets its own click listeners.
 */
public class PaperChooseSubjectActivity_ViewBinding<T extends PaperChooseSubjectActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what the guard at the top of unbind checks.
   */
  protected T target;

  @UiThread
  public PaperChooseSubjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listSubject = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubject'", RecyclerView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivheaderLeft = null;
    target.tvHeaderLeft = null;
    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.listSubject = null;
    target.refreshTv = null;
    target.refreshLl = null;

    this.target = null;
  }
}
