/*
 * Checks the past-exam list and the exam report against a StubServer. The report's overall tab is
 * checked for totals, summary and charts, one subject tab for its rates, and the report and its
 * overall tab for the timers they stop on leaving. @Before logs in. report builds the report for
 * an exam and waits for its four tabs, then page moves the pager and returns the view of the tab
 * shown. pass and text are public statics, so the analysis tests reuse them.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.customview.NoScrollViewPager;
import com.example.administrator.parentsclient.fragment.previousExam.GeneralReportFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import lecho.lib.hellocharts.view.ColumnChartView;
import server.StubServer;

/**
 * Past exams and their reports: the list, the overall report and one subject's report.
 */
public class ExamReportTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    /**
     * Lets BaseActivity.isFastClick pass the next click: it drops clicks within 500 ms of the last
     * one, whose time (a static) may come from an earlier test's clock.
     */
    public static void pass() throws Exception {
        // The field is private and static, so it is reached through reflection and set with a null
        // instance.
        Field last = BaseActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Worked: at a clock of 0 ms, 0 − (−1000) = 1000 ms since the "last" click, well past 500,
        // so the next click goes through. Call it before each guarded click.
        last.setLong(null, -1000);
    }

    public static String text(View root, int id) {
        // The view under id must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The home grid opens the list with no extras; a row opens the report with its exam. */
    @Test
    public void listsExamsWithTotalsAndOpensOneWithItsSubjectTabs() throws Exception {
        AchievementActivity list = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        final ListView lv = list.findViewById(R.id.lv_test);
        // The list holds the child's three exams, newest first.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("七年级第二次月考", text(first, R.id.tv_name));
        // The point text is the exam's total score.
        assertEquals("249.0", text(first, R.id.tv_point));
        assertEquals("230.0", text(lv.getAdapter().getView(2, null, lv), R.id.tv_point));
        pass();
        lv.performItemClick(first, 0, 0);
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(SubjectReportActivity.class.getName(), report.getComponent().getClassName());
        // Here the exam id is an int extra, unlike the string id the original-papers screen
        // receives.
        assertEquals(3003, report.getIntExtra("exam_id", 0));

        SubjectReportActivity activity = Robolectric.buildActivity(SubjectReportActivity.class, report).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.tl_subject);
        // One overall tab plus three subject tabs make four; the tabs only appear once the
        // subjects have loaded.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("七年级第二次月考", text(activity.getWindow().getDecorView(), R.id.tv_header_center));
        assertEquals("综合", tabs.getTabAt(0).getText().toString());
        assertEquals("英语", tabs.getTabAt(3).getText().toString());
    }

    /** Leaving the report cancels the timer that holds back the back key at first. */
    @Test
    public void leavingTheReportCancelsItsTimer() throws Exception {
        ActivityController<SubjectReportActivity> screen = Robolectric.buildActivity(SubjectReportActivity.class,
                new Intent().putExtra("exam_id", 3003).putExtra("exam_name", "七年级第二次月考")).setup();
        // Takes the screen through pause, stop and destroy, the order a real exit follows.
        screen.pause().stop().destroy();
        Field field = SubjectReportActivity.class.getDeclaredField("timer");
        field.setAccessible(true);
        Timer timer = (Timer) field.get(screen.get());
        // java.util.Timer throws IllegalStateException on schedule once it has been cancelled, so
        // the throw proves destroy cancelled the timer.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    private SubjectReportActivity report(int examId) throws Exception {
        // Integer.valueOf still puts an int extra, the same type the list sends.
        Intent intent = new Intent().putExtra("exam_id", Integer.valueOf(examId)).putExtra("exam_name", "七年级第二次月考");
        SubjectReportActivity activity = Robolectric.buildActivity(SubjectReportActivity.class, intent).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.tl_subject);
        waitFor(() -> tabs.getTabCount() == 4);
        return activity;
    }

    private View page(SubjectReportActivity activity, int index) throws Exception {
        NoScrollViewPager pager = activity.findViewById(R.id.vp_pager);
        pager.setCurrentItem(index);
        // Running the main looper lets the pager's fragment transaction finish before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The fragment for the current item is the one whose user-visible hint is true; only
            // fragments that already have a view count.
            if (fragment.getView() != null && fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        // Thrown when no visible fragment has a view after the switch.
        throw new AssertionError("no page " + index);
    }

    /** The overall tab: total, summary, difficulty parts; the grade toggle charts grade averages. */
    @Test
    public void overallReportShowsTotalsAveragesAndCharts() throws Exception {
        SubjectReportActivity activity = report(3003);
        final View root = page(activity, 0);
        // The summary fills in only after the per-subject comparison arrives, so the wait runs
        // until it names a weak subject.
        waitFor(() -> text(root, R.id.tv_summary).contains("劣势"));
        assertEquals("249.0", text(root, R.id.tv_total));
        assertEquals("/300.0", text(root, R.id.tv_full));
        assertEquals("张小明同学本次考试总分为249.0分，各学科中，语文、数学为优势学科；英语为劣势学科，英语方面还需多下功夫。",
                text(root, R.id.tv_summary));
        waitFor(() -> !text(root, R.id.tv_miss_point).isEmpty() && !text(root, R.id.tv_explain0).isEmpty());
        // Worked: 300.0 full − 249.0 scored = 51.0 points missed.
        assertEquals("51.0", text(root, R.id.tv_miss_point));
        assertEquals(activity.getString(R.string.P0203_tv_comment_3_3), text(root, R.id.tv_explain2));
        assertEquals(activity.getString(R.string.P0203_tv_comment_1_1), text(root, R.id.tv_explain0));
        final ColumnChartView ccv = root.findViewById(R.id.ccv);
        waitFor(() -> ccv.getColumnChartData().getColumns().size() == 3);
        // The first column starts with the class average of the first subject, 82.5, the same
        // value its subject tab shows.
        assertEquals(82.5f, ccv.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0.01f);
        root.findViewById(R.id.ll_grade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the grade toggle the first column holds the grade average, 81.67, which the
        // subject tab also shows.
        waitFor(() -> Math.abs(ccv.getColumnChartData().getColumns().get(0).getValues().get(0).getValue() - 81.67f) < 0.01f);
    }

    /** A failed head count still ends the loading: the header's back control works again. */
    @Test
    public void failedHeadCountStillEndsTheLoading() throws Exception {
        // Only the head-count call fails; the rest of the report loads normally.
        server.route("subjectsReport/getClassAndGradeTotleNum", request -> StubServer.fail("人数服务异常"));
        try {
            SubjectReportActivity activity = report(3003);
            page(activity, 0);
            // The back control turns clickable once loading ends, which proves the failed call
            // still ended the loading.
            waitFor(() -> activity.llHeaderLeft.isClickable());
        } finally {
            // A new default server drops the failing route for the tests that follow.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
    }

    /**
     * The overall tab's view made again by the same fragment counts the totals once; made again
     * and left at once, its timer stops and the answers that come after are dropped.
     */
    @Test
    public void overallViewMadeAgainCountsOnceAndLeavingItStopsItsWork() throws Exception {
        ActivityController<SubjectReportActivity> screen = Robolectric.buildActivity(SubjectReportActivity.class,
                new Intent().putExtra("exam_id", 3003).putExtra("exam_name", "七年级第二次月考")).setup();
        waitFor(() -> ((TabLayout) screen.get().findViewById(R.id.tl_subject)).getTabCount() == 4);
        FragmentManager fm = screen.get().getSupportFragmentManager();
        // The first fragment in the manager is the overall tab.
        GeneralReportFragment general = (GeneralReportFragment) fm.getFragments().get(0);
        waitFor(() -> text(general.getView(), R.id.tv_full).length() > 0);
        // Detach and attach with the same fragment tear down its view and build it again, which
        // runs the view setup twice on one instance.
        fm.beginTransaction().detach(general).commitNow();
        fm.beginTransaction().attach(general).commitNow();
        waitFor(() -> text(general.getView(), R.id.tv_full).length() > 0);
        // The second view shows the same 249.0 and /300.0 as the first, so the second pass did not
        // add onto the first.
        assertEquals("249.0", text(general.getView(), R.id.tv_total));
        assertEquals("/300.0", text(general.getView(), R.id.tv_full));

        fm.beginTransaction().detach(general).commitNow();
        // The view is rebuilt and the screen destroyed at once, while the new view's calls are
        // still out.
        fm.beginTransaction().attach(general).commitNow();
        screen.pause().stop().destroy();
        Field field = GeneralReportFragment.class.getDeclaredField("timer");
        field.setAccessible(true);
        // As with the report's timer, a cancelled java.util.Timer rejects schedule with
        // IllegalStateException.
        Timer timer = (Timer) field.get(general);
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        // Lets the outstanding calls answer and runs their main-thread work twice over after the
        // screen is gone; an exception while handling them fails the test.
        for (int i = 0; i < 2; i++) {
            awaitCalls();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A subject tab: score, averages, scoring rates, weak and mastered points; "see all" opens the table. */
    @Test
    public void subjectReportShowsScoreAveragesRatesAndKnowledge() throws Exception {
        SubjectReportActivity activity = report(3003);
        // Page 1 is the first subject tab; the wait covers its total and its four question rows,
        // which load separately.
        final View root = page(activity, 1);
        waitFor(() -> text(root, R.id.tv_total).length() > 0 && ((ListView) root.findViewById(R.id.lv_score)).getAdapter().getCount() == 4);
        assertEquals("语文", text(root, R.id.tv_subject_name));
        assertEquals("91.0", text(root, R.id.tv_total));
        assertEquals("/100.0", text(root, R.id.tv_full));
        // These are the averages the overall tab's chart shows for the same subject.
        assertEquals("班级平均分：82.5", text(root, R.id.tv_class_average));
        assertEquals("年级平均分：81.67", text(root, R.id.tv_grade_average));
        ListView rates = root.findViewById(R.id.lv_score);
        // Row 1 is the second question, with the child's and the class's scoring rates.
        View q2 = rates.getAdapter().getView(1, null, rates);
        assertEquals("第2题", text(q2, R.id.tv_title_num));
        assertEquals("90.0%", text(q2, R.id.tv_my_rate));
        assertEquals("80.0%", text(q2, R.id.tv_class_rate));
        final ListView top = root.findViewById(R.id.lv_top10);
        // The top-ten and knowledge lists load after the rates, so the wait covers both.
        waitFor(() -> top.getAdapter().getCount() > 0 && ((ListView) root.findViewById(R.id.lv_knowledge)).getAdapter().getCount() > 0);
        assertEquals("作文", text(top.getAdapter().getView(0, null, top), R.id.tv_knowledge_name));
        ListView knowledge = root.findViewById(R.id.lv_knowledge);
        assertEquals(4, knowledge.getAdapter().getCount());
        // The unmastered filter leaves no knowledge point for this subject, so the list empties
        // and its empty view shows.
        root.findViewById(R.id.ll_unmaster).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, knowledge.getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_none2).getVisibility());
        pass();
        // pass comes first so BaseActivity lets "see all" through; the table opens with the
        // subject's id.
        root.findViewById(R.id.tv_see_all).performClick();
        Intent all = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoringRateDetailActivity.class.getName(), all.getComponent().getClassName());
        assertEquals(1, all.getIntExtra("subject_id", 0));

        ScoringRateDetailActivity detail = Robolectric.buildActivity(ScoringRateDetailActivity.class, all).setup().get();
        final ListView lv = detail.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter().getCount() == 4);
        // The fourth row of the full table adds the grade rate next to the child's own rate.
        View q4 = lv.getAdapter().getView(3, null, lv);
        assertEquals("83.33%", text(q4, R.id.tv_my_rate));
        assertEquals("73.33%", text(q4, R.id.tv_grade_rate));
    }
}
