/*
 * Connects the views of KnowledgeAnalysisActivity's layout to its fields and routes three
 * clickable views to its single onViewClicked(View) handler, which must tell them apart by id. The
 * constructor does the lookups and wiring, and unbind undoes them; unbind may run only once.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the knowledge-point table and sends taps on the period chooser, back and subject to onViewClicked.
 */
public class KnowledgeAnalysisActivity_ViewBinding<T extends KnowledgeAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * The click views are kept only so unbind can detach their listeners.
   */
  private View viewRlChoose;

  private View viewLlHeaderLeft;

  private View viewTvHeaderRight;

  @UiThread
  public KnowledgeAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source. A layout change that drops one of these ids therefore fails as soon as the screen is
    // created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // tv_header_right is both stored as tvSubject and made clickable; one View instance serves the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_header_right, "field 'tvSubject'", TextView.class);
    viewTvHeaderRight = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseItem = Utils.findRequiredViewAsType(source, R.id.tv_choose_item, "field 'tvChooseItem'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose, "method 'onViewClicked'");
    viewRlChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewLlHeaderLeft = view;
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
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubject = null;
    target.tvChooseItem = null;
    target.tvTestName = null;
    target.llTitle = null;
    target.rvKnowledge = null;

    // Listeners are removed as well as fields cleared, because each anonymous listener captures
    // target and would otherwise keep the activity reachable from its views.
    viewRlChoose.setOnClickListener(null);
    viewRlChoose = null;
    viewLlHeaderLeft.setOnClickListener(null);
    viewLlHeaderLeft = null;
    viewTvHeaderRight.setOnClickListener(null);
    viewTvHeaderRight = null;

    this.target = null;
  }
}
