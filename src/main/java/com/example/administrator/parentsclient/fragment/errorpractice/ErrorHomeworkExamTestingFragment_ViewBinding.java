package com.example.administrator.parentsclient.fragment.errorpractice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The base tab binds no views of its own; it keeps the target for the bindings of the tabs.
 */
public class ErrorHomeworkExamTestingFragment_ViewBinding<T extends ErrorHomeworkExamTestingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorHomeworkExamTestingFragment_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
