/*
 * ButterKnife binding for NewPwdActivity and its subclasses. It assigns the two password inputs,
 * the title and two pairs of image buttons to the activity's fields. It attaches debounced click
 * listeners to six views that all pass the tapped view to onViewClicked; tv_finish and the
 * header's left area get listeners but no field. unbind nulls the fields, detaches every listener
 * and then drops the target, and calling it twice throws.
 */
package com.example.administrator.parentsclient.activity.homeentrance.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

/**
 * Binds the new-password form and sends taps on finish, the clear and eye icons and back to
 * onViewClicked.
 */
public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> implements Unbinder {
  /**
   * This is nulled last in unbind, and a null target marks the binding as already cleared.
   */
  protected T target;

  /**
   * Each of the six views with a listener is kept here so unbind can detach it, whether or not the
   * activity also holds it as a field.
   */
  private View viewFinish;

  private View viewClear1;

  private View viewVisual1;

  private View viewClear2;

  private View viewVisual2;

  private View viewHeaderLeft;

  /**
   * There is no activity-only constructor, so the caller passes the view tree to search.
   */
  @UiThread
  public NewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_check_password, "field 'etCheckPassword'", EditText.class);
    // The view is found once with findRequiredView and cast with castView, so the field and the
    // listener share one view. A wrong view type fails with the field's name.
    view = Utils.findRequiredView(source, R.id.iv_visual1, "field 'ivVisual1' and method 'onViewClicked'");
    target.ivVisual1 = Utils.castView(view, R.id.iv_visual1, "field 'ivVisual1'", ImageView.class);
    viewVisual1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_visual2, "field 'ivVisual2' and method 'onViewClicked'");
    target.ivVisual2 = Utils.castView(view, R.id.iv_visual2, "field 'ivVisual2'", ImageView.class);
    viewVisual2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    viewClear1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    viewClear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish button is only a click target, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewHeaderLeft = view;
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
    // The check comes first, so a second call fails before touching any view.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewPassword = null;
    target.etCheckPassword = null;
    target.ivVisual1 = null;
    target.ivVisual2 = null;
    target.tvTitle = null;
    target.ivClear1 = null;
    target.ivClear2 = null;

    // Each detached listener stops holding the target activity through its anonymous class.
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewClear1.setOnClickListener(null);
    viewClear1 = null;
    viewVisual1.setOnClickListener(null);
    viewVisual1 = null;
    viewClear2.setOnClickListener(null);
    viewClear2 = null;
    viewVisual2.setOnClickListener(null);
    viewVisual2 = null;
    viewHeaderLeft.setOnClickListener(null);
    viewHeaderLeft = null;

    this.target = null;
  }
}
