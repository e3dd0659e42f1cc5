/*
 * Links SelfTestReportActivity's views to its fields, and sends clicks on the back area and the
 * more button to onViewClicked, through ButterKnife's helpers. The constructor does every lookup
 * once. unbind reverses them and may be called only once per binding, because a second call finds
 * target null and throws. The activity's bound fields must be reachable from this package, since
 * they are assigned directly.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds SelfTestReportActivity's title, more button and the two question-number lists, and sends
 * the back and more clicks to onViewClicked.
 */
public class SelfTestReportActivity_ViewBinding<T extends SelfTestReportActivity> implements Unbinder {
  protected T target;

  private View llHeaderLeftView;

  private View btnMoreView;

  @UiThread
  public SelfTestReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from source, so a layout that drops one
    // of these views fails at binding time rather than on first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ImageView.class);
    btnMoreView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that comes before the previous one has
    // been dispatched. Its flag is shared by all such listeners, so the back and more clicks
    // cannot both fire in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlvQuestionNo = Utils.findRequiredViewAsType(source, R.id.rlv_question_no, "field 'rlvQuestionNo'", RecyclerView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    llHeaderLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnMore = null;
    target.rlvQuestionNo = null;
    target.gridQuestion = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the released activity.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    llHeaderLeftView.setOnClickListener(null);
    llHeaderLeftView = null;

    this.target = null;
  }
}
