/*
 * Finds seven views in the source view and stores each in a field of the SubjectChooseActivity
 * target, then clears them all again in unbind. The field descriptions in the lookups only feed
 * the error text raised when a required view is missing or has the wrong type.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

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
 * Binds the subject chooser's header, subject grid and retry row. The activity sets its own click
 * listeners, so nothing is bound to a method here.
 */
public class SubjectChooseActivity_ViewBinding<T extends SubjectChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must succeed, because findRequiredViewAsType throws instead of returning null; a
    // layout without one of these ids fails here instead of later.
    target.llheaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llheaderLeft'", LinearLayout.class);
    target.tvheaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvheaderCenter'", TextView.class);
    target.listSubject = Utils.findRequiredViewAsType(source, R.id.list_subject, "field 'listSubject'", RecyclerView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.refreshLl = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refreshLl'", LinearLayout.class);
    target.ivheaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivheaderLeft'", ImageView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this method so that these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llheaderLeft = null;
    target.tvheaderCenter = null;
    target.listSubject = null;
    target.tvHeaderLeft = null;
    target.refreshLl = null;
    target.ivheaderLeft = null;
    target.refreshTv = null;

    // Setting target to null releases the activity from this object.
    this.target = null;
  }
}
