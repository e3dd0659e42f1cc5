/*
 * ButterKnife binding for LoginActivity and its subclasses (T extends LoginActivity). It assigns
 * the title, inputs, divider lines and buttons to the activity's fields and attaches debounced
 * click listeners that all pass the tapped view to onViewClicked. unbind nulls the fields, removes
 * each listener it attached and finally drops the target. A lookup throws with the field's name
 * when an id is missing or has another type.
 */
package com.example.administrator.parentsclient.activity.homeentrance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the login form and sends taps on the eye, "forgot password", "register" and login to
 * onViewClicked.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This is set in the constructor and nulled last in unbind, so a second unbind throws.
   */
  protected T target;

  /**
   * The four views below hold this binding's click listeners. Three of them are also activity
   * fields; tv_forget_password is not.
   */
  private View viewVisual;

  private View viewForgetPassword;

  private View viewHeaderRight;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once and cast to the field type with
    // castView, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvRegist' and method 'onViewClicked'");
    target.tvRegist = Utils.castView(view, R.id.tv_header_right, "field 'tvRegist'", TextView.class);
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_visual, "field 'ivVisual' and method 'onViewClicked'");
    target.ivVisual = Utils.castView(view, R.id.iv_visual, "field 'ivVisual'", ImageView.class);
    viewVisual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header's left area is bound as a field but gets no listener from this binding.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llBack'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are plain Views, so no cast is needed.
    target.lineUsername = Utils.findRequiredView(source, R.id.line_username, "field 'lineUsername'");
    target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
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
    // The target is checked here but nulled only after all fields and listeners are cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRegist = null;
    target.etUsername = null;
    target.ivVisual = null;
    target.llBack = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.lineUsername = null;
    target.linePassword = null;

    // Removing the listeners drops their references to the target activity.
    viewVisual.setOnClickListener(null);
    viewVisual = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
