/*
 * Connects an AddStudentActivity to its layout. The constructor finds each required view under
 * source, casts it to the field's type and assigns it to the target. It wires four views to the
 * target's onViewClicked: the back text, the confirm text, the school row and the method row.
 * unbind clears all those fields, removes the four listeners and drops the target, after which a
 * second unbind throws.
 */
package com.example.administrator.parentsclient.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;

public class AddStudentActivity_ViewBinding<T extends AddStudentActivity> implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  protected T target;

  /**
   * Holds the back view so unbind can detach its listener. The next three fields do the same for
   * the confirm text, the school row and the method row.
   */
  private View view2131755178;

  private View view2131755183;

  private View view2131755185;

  private View view2131755187;

  @UiThread
  public AddStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so one instance can be cast for the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131755178 = view;
    // Debounced so a burst of taps reaches onViewClicked once. For the confirm and school actions,
    // the activity's own isFastClick check then applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131755183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentSchool = Utils.findRequiredViewAsType(source, R.id.tv_student_school, "field 'tvStudentSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_school, "field 'rlChooseSchool' and method 'onViewClicked'");
    target.rlChooseSchool = Utils.castView(view, R.id.rl_choose_school, "field 'rlChooseSchool'", RelativeLayout.class);
    view2131755185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'etStudentName'", EditText.class);
    target.rlAddStudentName = Utils.findRequiredViewAsType(source, R.id.rl_add_student_name, "field 'rlAddStudentName'", RelativeLayout.class);
    target.etStudentNumber = Utils.findRequiredViewAsType(source, R.id.et_student_number, "field 'etStudentNumber'", EditText.class);
    target.rlAddStudentNumber = Utils.findRequiredViewAsType(source, R.id.rl_add_student_number, "field 'rlAddStudentNumber'", RelativeLayout.class);
    target.etStudentPassword = Utils.findRequiredViewAsType(source, R.id.et_student_password, "field 'etStudentPassword'", EditText.class);
    target.rlAddStudentPassword = Utils.findRequiredViewAsType(source, R.id.rl_add_student_password, "field 'rlAddStudentPassword'", RelativeLayout.class);
    target.tvChoiceMethod = Utils.findRequiredViewAsType(source, R.id.tv_choice_method, "field 'tvChoiceMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_method, "field 'rlChooseMethod' and method 'onViewClicked'");
    target.rlChooseMethod = Utils.castView(view, R.id.rl_choose_method, "field 'rlChooseMethod'", RelativeLayout.class);
    view2131755187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vNo is stored as a plain View with no cast, so any view type with this id is accepted.
    target.vNo = Utils.findRequiredView(source, R.id.v_no, "field 'vNo'");
    target.etStudentIdcard = Utils.findRequiredViewAsType(source, R.id.et_student_idcard, "field 'etStudentIdcard'", EditText.class);
    target.rlAddStudentIdCard = Utils.findRequiredViewAsType(source, R.id.rl_add_student_id_card, "field 'rlAddStudentIdCard'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call hits this check because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvTitle = null;
    target.tvSure = null;
    target.tvStudentSchool = null;
    target.rlChooseSchool = null;
    target.etStudentName = null;
    target.rlAddStudentName = null;
    target.etStudentNumber = null;
    target.rlAddStudentNumber = null;
    target.etStudentPassword = null;
    target.rlAddStudentPassword = null;
    target.tvChoiceMethod = null;
    target.rlChooseMethod = null;
    target.vNo = null;
    target.etStudentIdcard = null;
    target.rlAddStudentIdCard = null;

    // The stored views are used here because the matching target fields were just set to null.
    view2131755178.setOnClickListener(null);
    view2131755178 = null;
    view2131755183.setOnClickListener(null);
    view2131755183 = null;
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755187.setOnClickListener(null);
    view2131755187 = null;

    this.target = null;
  }
}
