/*
 * A ButterKnife binder for GradeChooseActivity. The constructor writes the header's back layout,
 * the title and the grade RecyclerView into the activity's fields. unbind() sets them to null so
 * the activity stops holding the views.
 */
package com.example.administrator.parentsclient.activity.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the header and the grade list of a GradeChooseActivity into its fields.
 */
public class GradeChooseActivity_ViewBinding<T extends GradeChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GradeChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.listMonth = null;

    this.target = null;
  }
}
