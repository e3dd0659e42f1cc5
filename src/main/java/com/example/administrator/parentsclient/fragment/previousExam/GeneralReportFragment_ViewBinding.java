/*
 * Fills the general report fragment's fields with the views of its inflated layout: text views,
 * line charts, column charts, pie charts, grid views and a scroll view. It makes four containers
 * clickable, each one routed through a debounced listener to the fragment's shared onViewClicked.
 * The fragment keeps no fields for those four containers, so the binding holds them itself. unbind
 * nulls every fragment field, detaches the four listeners and clears target, so it may run only
 * once.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.AllViewInScrollGridView;
import com.example.administrator.parentsclient.customview.GridViewInScroll;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class GeneralReportFragment_ViewBinding<T extends GeneralReportFragment> implements Unbinder {
  /**
   * Fragment being bound. It is non-null from construction until unbind and then null, which
   * blocks a second unbind.
   */
  protected T target;

  /**
   * These four references are the only ones kept for the clickable containers, since the fragment
   * declares no matching fields. Without them unbind could not reach the views to remove their
   * listeners.
   */
  private View llMyclassView;
  private View llMygradeView;
  private View llClassView;
  private View llGradeView;

  @UiThread
  public GeneralReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the widget has another type.
    // The first failure stops the constructor, and fields assigned before it remain set.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.gvPoint = Utils.findRequiredViewAsType(source, R.id.gv_point, "field 'gvPoint'", AllViewInScrollGridView.class);
    // These divider-like views are fetched without a cast, so any View subclass at the id is
    // accepted.
    target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
    target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
    target.tvAdvantageSubject = Utils.findRequiredViewAsType(source, R.id.tv_advantage_subject, "field 'tvAdvantageSubject'", TextView.class);
    target.tvInferioritySubject = Utils.findRequiredViewAsType(source, R.id.tv_inferiority_subject, "field 'tvInferioritySubject'", TextView.class);
    target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
    target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
    // Chart views from hellocharts are stored as their concrete types, line chart and column
    // chart, so the fragment can feed data to them directly.
    target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
    target.bcv = Utils.findRequiredViewAsType(source, R.id.bcv, "field 'bcv'", ColumnChartView.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
    target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
    target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
    target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
    // Three pie charts go with the three total and three miss text views bound below.
    target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
    target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
    target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
    target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
    target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
    target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
    // The scroll view is bound like any other field. No listener or extra handling is attached
    // here.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.gvPointDif = Utils.findRequiredViewAsType(source, R.id.gv_point_dif, "field 'gvPointDif'", GridViewInScroll.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // The description names only the method. This view is not stored in the fragment, only in the
    // binding's own field.
    view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
    llMyclassView = view;
    // The listener captures target, so unbind must remove it to stop the view from keeping the
    // fragment alive. Debouncing drops a tap that arrives before the previous click's re-enable
    // step has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four containers all call this same method with the tapped view, so onViewClicked has
        // to switch on the view id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mygrade, "method 'onViewClicked'");
    llMygradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_class, "method 'onViewClicked'");
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    llGradeView = view;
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
    // unbind was already called on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references to views from the old layout.
    target.tvStudentName = null;
    target.tvSubjectName = null;
    target.tvTestName = null;
    target.tvTotal = null;
    target.tvFull = null;
    target.gvPoint = null;
    target.lineMyClass = null;
    target.lineMyGrade = null;
    target.tvAdvantageSubject = null;
    target.tvInferioritySubject = null;
    target.lineClass = null;
    target.lineGrade = null;
    target.lcv = null;
    target.bcv = null;
    target.ccv = null;
    target.tvMissPoint = null;
    target.tvExplain0 = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.pcv1 = null;
    target.pcv2 = null;
    target.pcv3 = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvTotal3 = null;
    target.tvMiss1 = null;
    target.tvMiss2 = null;
    target.tvMiss3 = null;
    target.sv = null;
    target.gvPointDif = null;
    target.tvSummary = null;

    // Listener removal uses the binding's references. The order against the field clearing above
    // does not matter here, because the fragment never held these views.
    llMyclassView.setOnClickListener(null);
    llMyclassView = null;
    llMygradeView.setOnClickListener(null);
    llMygradeView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;

    // Clearing target last arms the repeated-unbind check.
    this.target = null;
  }
}
