/*
 * Binds TestAnalysisItemActivity's question-number strip, question grid, class and grade average
 * titles, empty and content layouts, and four web views for question, analysis, right answer and
 * the student's answer. Header back, the subject label and the more button all forward taps to one
 * onViewClicked(View), which must switch on the view id. unbind clears the twelve fields and three
 * listeners and throws if called again.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.HorizontalListView;

/**
 * Binds the question strip, grid and answer views and sends taps on back, subject and more to onViewClicked.
 */
public class TestAnalysisItemActivity_ViewBinding<T extends TestAnalysisItemActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are held only so unbind can detach them.
   */
  private View viewLlHeaderLeft;

  private View viewTvHeaderRight;

  private View viewBtnMore;

  @UiThread
  public TestAnalysisItemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_center, "field 'tvTitle'", TextView.class);
    // hlvNo is typed as the project's HorizontalListView, so the layout must declare that class at
    // this id or the typed lookup throws.
    target.hlvNo = Utils.findRequiredViewAsType(source, R.id.hlv_no, "field 'hlvNo'", HorizontalListView.class);
    target.gvQuestion = Utils.findRequiredViewAsType(source, R.id.gv_question, "field 'gvQuestion'", GridView.class);
    // The ids tv_class_titlt_avg and tv_grade_titlt_avg must stay spelled exactly as in the
    // layout, even though the field names differ.
    target.tvClassTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_class_titlt_avg, "field 'tvClassTitleAvg'", TextView.class);
    target.tvGradeTitleAvg = Utils.findRequiredViewAsType(source, R.id.tv_grade_titlt_avg, "field 'tvGradeTitleAvg'", TextView.class);
    target.wvAnalysis = Utils.findRequiredViewAsType(source, R.id.wv_analysis, "field 'wvAnalysis'", WebView.class);
    target.wvQuestion = Utils.findRequiredViewAsType(source, R.id.wv_question, "field 'wvQuestion'", WebView.class);
    target.wvRightAnswer = Utils.findRequiredViewAsType(source, R.id.wv_right_answer, "field 'wvRightAnswer'", WebView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The header right text is both the field tvChoiceSubject and a click source.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvChoiceSubject' and method 'onViewClicked'");
    target.tvChoiceSubject = Utils.castView(view, R.id.tv_header_right, "field 'tvChoiceSubject'", TextView.class);
    viewTvHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvMyAnswer = Utils.findRequiredViewAsType(source, R.id.wv_my_answer, "field 'wvMyAnswer'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_header_left, "method 'onViewClicked'");
    viewLlHeaderLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_more has no field; only its click is routed.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onViewClicked'");
    viewBtnMore = view;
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
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.hlvNo = null;
    target.gvQuestion = null;
    target.tvClassTitleAvg = null;
    target.tvGradeTitleAvg = null;
    target.wvAnalysis = null;
    target.wvQuestion = null;
    target.wvRightAnswer = null;
    target.rlNone = null;
    target.ll = null;
    target.tvChoiceSubject = null;
    target.wvMyAnswer = null;

    // Detaching listeners drops the target they captured, so the views no longer keep the activity
    // reachable.
    viewLlHeaderLeft.setOnClickListener(null);
    viewLlHeaderLeft = null;
    viewTvHeaderRight.setOnClickListener(null);
    viewTvHeaderRight = null;
    viewBtnMore.setOnClickListener(null);
    viewBtnMore = null;

    this.target = null;
  }
}
