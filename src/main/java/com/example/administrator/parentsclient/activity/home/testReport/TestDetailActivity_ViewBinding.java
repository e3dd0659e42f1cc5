/*
 * ButterKnife view binding for TestDetailActivity. The constructor looks up each of the activity's
 * view fields by id in the source view and assigns it, and unbind sets them all back to null.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is missing from
 * the layout or has another type, so layout and fields must be changed together. Binding needs the
 * content view to exist, and unbind may run only once.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.example.administrator.parentsclient.R;

/**
 * ButterKnife binding of TestDetailActivity: wires its views; unbind clears them.
 */
public class TestDetailActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity and is null after unbind, which is how a second unbind is
   * detected.
   */
  private TestDetailActivity target;

  /**
   * This form binds against the window's decor view, so setContentView must already have run or
   * every lookup fails.
   */
  @UiThread
  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * This form binds against any view tree that contains these ids. The target is stored first so
   * unbind can reach it later.
   */
  @UiThread
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    this.target = target;

    target.llHeaderLeft = Utils.findRequiredViewAsType(source, R.id.ll_header_left, "field 'llHeaderLeft'", LinearLayout.class);
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderCenter = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvHeaderCenter'", TextView.class);
    target.listQuestionNo = Utils.findRequiredViewAsType(source, R.id.list_question_no, "field 'listQuestionNo'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", ImageView.class);
    target.gridQuestion = Utils.findRequiredViewAsType(source, R.id.grid_question, "field 'gridQuestion'", RecyclerView.class);
    target.imgMyAnswer = Utils.findRequiredViewAsType(source, R.id.img_my_answer, "field 'imgMyAnswer'", ImageView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.imgCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.img_correct_answer, "field 'imgCorrectAnswer'", ImageView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_correct_answer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.imgParsing = Utils.findRequiredViewAsType(source, R.id.img_parsing, "field 'imgParsing'", ImageView.class);
    target.tvParsing = Utils.findRequiredViewAsType(source, R.id.tv_parsing, "field 'tvParsing'", TextView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.svTest = Utils.findRequiredViewAsType(source, R.id.sv_test, "field 'svTest'", ScrollView.class);
    target.flQuestions = Utils.findRequiredViewAsType(source, R.id.fl_questions, "field 'flQuestions'", FrameLayout.class);
    target.llParsing = Utils.findRequiredViewAsType(source, R.id.ll_parsing, "field 'llParsing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDetailActivity target = this.target;
    // The binding drops its reference to the activity before clearing the view fields, so after
    // this call it holds nothing of the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is nulled here, so a field added there must be added
    // here too.
    target.llHeaderLeft = null;
    target.tvHeaderLeft = null;
    target.tvHeaderCenter = null;
    target.listQuestionNo = null;
    target.btnMore = null;
    target.gridQuestion = null;
    target.imgMyAnswer = null;
    target.tvMyAnswer = null;
    target.imgCorrectAnswer = null;
    target.tvCorrectAnswer = null;
    target.tvQuestionTitle = null;
    target.imgParsing = null;
    target.tvParsing = null;
    target.vpPager = null;
    target.svTest = null;
    target.flQuestions = null;
    target.llParsing = null;
  }
}
