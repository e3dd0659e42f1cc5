/*
 * Binds the single-subject report fragment to its layout. The constructor fills about forty
 * fragment fields, covering text views, charts, list views, a wrapping layout, a scroll view and
 * several linear layouts. It then attaches debounced click listeners to seven views, all
 * forwarding to the fragment's one onViewClicked. One of them, the "see all" text view, is also
 * stored in the fragment; the other six are held only by the binding. unbind clears the fragment
 * fields first and then detaches the seven listeners through the binding's own references. It
 * throws if called a second time.
 */
package com.example.administrator.parentsclient.fragment.previousExam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.customview.AllViewInScrolListView;
import com.example.administrator.parentsclient.customview.LineBreakLayout;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class SingleReportFragment_ViewBinding<T extends SingleReportFragment> implements Unbinder {
  /**
   * Fragment being bound, or null once unbind has run.
   */
  protected T target;

  /**
   * The binding's references to the seven clickable views. Six have no fragment field at all.
   * tvSeeAll's fragment field is nulled before its listener is removed, so unbind relies on these
   * references either way.
   */
  private View tvSeeAllView;
  private View llMyclassView;
  private View llMygradeView;
  private View llClassView;
  private View llGradeView;
  private View llMasterView;
  private View llUnmasterView;

  @UiThread
  public SingleReportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing or the widget type
    // differs. Binding stops at the first failure with earlier fields already set.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tv_test_name, "field 'tvTestName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFull = Utils.findRequiredViewAsType(source, R.id.tv_full, "field 'tvFull'", TextView.class);
    target.tvSubjectName1 = Utils.findRequiredViewAsType(source, R.id.tv_subject_name1, "field 'tvSubjectName1'", TextView.class);
    target.tvClassAverage = Utils.findRequiredViewAsType(source, R.id.tv_class_average, "field 'tvClassAverage'", TextView.class);
    target.tvGradeAverage = Utils.findRequiredViewAsType(source, R.id.tv_grade_average, "field 'tvGradeAverage'", TextView.class);
    // The six line views are fetched as plain View with no cast, so the layout may use any widget
    // for them.
    target.lineMyClass = Utils.findRequiredView(source, R.id.line_myclass, "field 'lineMyClass'");
    target.lineMyGrade = Utils.findRequiredView(source, R.id.line_mygrade, "field 'lineMyGrade'");
    target.lineClass = Utils.findRequiredView(source, R.id.line_class, "field 'lineClass'");
    target.lineGrade = Utils.findRequiredView(source, R.id.line_grade, "field 'lineGrade'");
    target.lineMaster = Utils.findRequiredView(source, R.id.line_master, "field 'lineMaster'");
    target.lineUnmaster = Utils.findRequiredView(source, R.id.line_unmaster, "field 'lineUnmaster'");
    // One line chart and one column chart. The fragment receives the hellocharts types and can set
    // chart data on them directly.
    target.lcv = Utils.findRequiredViewAsType(source, R.id.lcv, "field 'lcv'", LineChartView.class);
    target.ccv = Utils.findRequiredViewAsType(source, R.id.ccv, "field 'ccv'", ColumnChartView.class);
    // These list views and lvTop10 use a custom list type. lvKnowledge below is a plain ListView.
    target.lvScore = Utils.findRequiredViewAsType(source, R.id.lv_score, "field 'lvScore'", AllViewInScrolListView.class);
    target.tvMissPoint = Utils.findRequiredViewAsType(source, R.id.tv_miss_point, "field 'tvMissPoint'", TextView.class);
    target.tvExplain0 = Utils.findRequiredViewAsType(source, R.id.tv_explain0, "field 'tvExplain0'", TextView.class);
    target.tvExplain1 = Utils.findRequiredViewAsType(source, R.id.tv_explain1, "field 'tvExplain1'", TextView.class);
    target.tvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field 'tvExplain2'", TextView.class);
    target.tvExplain3 = Utils.findRequiredViewAsType(source, R.id.tv_explain3, "field 'tvExplain3'", TextView.class);
    target.pcv1 = Utils.findRequiredViewAsType(source, R.id.pcv1, "field 'pcv1'", PieChartView.class);
    target.pcv2 = Utils.findRequiredViewAsType(source, R.id.pcv2, "field 'pcv2'", PieChartView.class);
    target.pcv3 = Utils.findRequiredViewAsType(source, R.id.pcv3, "field 'pcv3'", PieChartView.class);
    target.lvTop10 = Utils.findRequiredViewAsType(source, R.id.lv_top10, "field 'lvTop10'", AllViewInScrolListView.class);
    target.tvTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tvTotal1'", TextView.class);
    target.tvTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tvTotal2'", TextView.class);
    target.tvTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_total3, "field 'tvTotal3'", TextView.class);
    target.tvMiss1 = Utils.findRequiredViewAsType(source, R.id.tv_miss1, "field 'tvMiss1'", TextView.class);
    target.tvMiss2 = Utils.findRequiredViewAsType(source, R.id.tv_miss2, "field 'tvMiss2'", TextView.class);
    target.tvMiss3 = Utils.findRequiredViewAsType(source, R.id.tv_miss3, "field 'tvMiss3'", TextView.class);
    // The knowledge container is a custom LineBreakLayout, and the fragment receives that exact
    // type.
    target.llKnowledge = Utils.findRequiredViewAsType(source, R.id.ll_knowledge, "field 'llKnowledge'", LineBreakLayout.class);
    target.lvKnowledge = Utils.findRequiredViewAsType(source, R.id.lv_knowledge, "field 'lvKnowledge'", ListView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    // Three separate linear layouts, llNone, llNone1 and llNone2, are bound, each under its own
    // id.
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.llNone1 = Utils.findRequiredViewAsType(source, R.id.ll_none1, "field 'llNone1'", LinearLayout.class);
    target.llNone2 = Utils.findRequiredViewAsType(source, R.id.ll_none2, "field 'llNone2'", LinearLayout.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    // This view is both a fragment field and a click target. It is looked up once, then cast to
    // TextView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'tvSeeAll' and method 'onViewClicked'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    tvSeeAllView = view;
    // The listener captures target. unbind removes it so the view no longer references the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call this one handler, passing the tapped view, so the handler
        // must branch on its id. Debouncing drops a tap that arrives before the previous click's
        // re-enable step runs on the main thread.
        target.onViewClicked(p0);
      }
    });
    // From here on the bindings are listener-only. The tapped container reaches the fragment only
    // as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_myclass, "method 'onViewClicked'");
    llMyclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The last two clickable containers use the same forwarding pattern as those above.
    view = Utils.findRequiredView(source, R.id.ll_master, "method 'onViewClicked'");
    llMasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unmaster, "method 'onViewClicked'");
    llUnmasterView = view;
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
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the fragment holds no views from the
    // discarded layout.
    target.tvStudentName = null;
    target.tvSubjectName = null;
    target.tvTestName = null;
    target.tvTotal = null;
    target.tvFull = null;
    target.tvSubjectName1 = null;
    target.tvClassAverage = null;
    target.tvGradeAverage = null;
    target.lineMyClass = null;
    target.lineMyGrade = null;
    target.lineClass = null;
    target.lineGrade = null;
    target.lineMaster = null;
    target.lineUnmaster = null;
    target.lcv = null;
    target.ccv = null;
    target.lvScore = null;
    target.tvMissPoint = null;
    target.tvExplain0 = null;
    target.tvExplain1 = null;
    target.tvExplain2 = null;
    target.tvExplain3 = null;
    target.pcv1 = null;
    target.pcv2 = null;
    target.pcv3 = null;
    target.lvTop10 = null;
    target.tvTotal1 = null;
    target.tvTotal2 = null;
    target.tvTotal3 = null;
    target.tvMiss1 = null;
    target.tvMiss2 = null;
    target.tvMiss3 = null;
    target.llKnowledge = null;
    target.lvKnowledge = null;
    target.sv = null;
    target.llNone = null;
    target.llNone1 = null;
    target.llNone2 = null;
    target.llScore = null;
    // tvSeeAll is nulled here, before its listener is removed below, which is why the binding
    // keeps tvSeeAllView.
    target.tvSeeAll = null;

    // Each listener is cleared, then its reference is dropped. The views stop pointing at the
    // anonymous listeners, and through them at the fragment.
    tvSeeAllView.setOnClickListener(null);
    tvSeeAllView = null;
    llMyclassView.setOnClickListener(null);
    llMyclassView = null;
    llMygradeView.setOnClickListener(null);
    llMygradeView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llGradeView.setOnClickListener(null);
    llGradeView = null;
    llMasterView.setOnClickListener(null);
    llMasterView = null;
    llUnmasterView.setOnClickListener(null);
    llUnmasterView = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
