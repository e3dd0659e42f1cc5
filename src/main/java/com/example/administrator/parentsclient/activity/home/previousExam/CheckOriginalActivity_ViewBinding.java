/*
 * A ButterKnife binder for CheckOriginalActivity, with the same layout ids as the exam-list
 * screens. The constructor fills the title, the empty and content layouts and the exam list, and
 * links the header back layout to onViewClicked(View). unbind() clears those fields and the
 * listener, and can run only once.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the exam list and sends taps on the header's back button to onViewClicked.
 */
public class CheckOriginalActivity_ViewBinding<T extends CheckOriginalActivity> implements Unbinder {
  protected T target;

  private View viewLlHeaderLeft;

  @UiThread
  public CheckOriginalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.lvTest = Utils.findRequiredViewAsType(source, R.id.lv_test, "field 'lvTest'", ListView.class);
    // The back layout is needed only for its click, so it goes into viewLlHeaderLeft rather than
    // an activity field.
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewLlHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llNone = null;
    target.ll = null;
    target.lvTest = null;

    viewLlHeaderLeft.setOnClickListener(null);
    viewLlHeaderLeft = null;

    this.target = null;
  }
}
