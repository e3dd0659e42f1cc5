/*
 * Binds ParsingMonthChooseActivity's header views and its month RecyclerView from a source view
 * into the activity's fields, and unbind nulls all six again. The one-argument constructor takes
 * the window's decor view as the source, so the content view must be set before it is called.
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
 * ButterKnife binding of ParsingMonthChooseActivity: wires its views; unbind clears them.
 */
public class ParsingMonthChooseActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. Null here is what marks the bindings as cleared.
   */
  private ParsingMonthChooseActivity target;

  @UiThread
  public ParsingMonthChooseActivity_ViewBinding(ParsingMonthChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParsingMonthChooseActivity_ViewBinding(final ParsingMonthChooseActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view has another type.
    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.ivHeaderLeft = Utils.findRequiredViewAsType(source, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.listMonth = Utils.findRequiredViewAsType(source, R.id.list_month, "field 'listMonth'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParsingMonthChooseActivity target = this.target;
    // Guards against unbinding twice; the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeaderLeft = null;
    target.ivHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.tvHeaderRight = null;
    target.listMonth = null;
  }
}
