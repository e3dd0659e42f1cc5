/*
 * Wires the head-picture popup's views into its fields. The constructor looks up each view in the
 * inflated source and stores it on the target. It also keeps a private reference to every view
 * that gets a listener. unbind later clears the target's fields and those listeners in one pass.
 * onViewClicked receives the tapped view, so it has to tell tvBack, viewUp, viewDown and llRoot
 * apart by id.
 */
package com.example.administrator.parentsclient.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the head-picture chooser and sends taps on back and the backdrop to onViewClicked.
 */
public class ShowPopPersonalHeadphotoWindow_ViewBinding<T extends ShowPopPersonalHeadphotoWindow> implements Unbinder {
  protected T target;

  private View viewTvBack;

  private View viewViewUp;

  private View viewLlRoot;

  private View viewViewDown;

  @UiThread
  public ShowPopPersonalHeadphotoWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks tv_back, and names the field and method in its
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // ButterKnife's debouncing listeners share one static flag, so after any tap, further taps are
    // dropped until the flag is turned back on through the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_up, "field 'viewUp' and method 'onViewClicked'");
    target.viewUp = view;
    viewViewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_down, "field 'viewDown' and method 'onViewClicked'");
    target.viewDown = view;
    viewViewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound without listeners, so there is no private reference to clear for
    // them.
    target.popLayout = Utils.findRequiredViewAsType(source, R.id.pop_layout, "field 'popLayout'", LinearLayout.class);
    target.llTakephoto = Utils.findRequiredViewAsType(source, R.id.ll_takephoto, "field 'llTakephoto'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.viewUp = null;
    target.viewDown = null;
    target.llRoot = null;
    target.popLayout = null;
    target.llTakephoto = null;
    target.llPicture = null;

    // Listeners are removed so that the views no longer hold the anonymous classes that reference
    // the target.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewViewUp.setOnClickListener(null);
    viewViewUp = null;
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
    viewViewDown.setOnClickListener(null);
    viewViewDown = null;

    this.target = null;
  }
}
