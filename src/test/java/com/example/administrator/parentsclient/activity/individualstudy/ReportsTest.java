/*
 * Drives the individual-study report screens under Robolectric against the base class's test
 * server, logged in as the same parent before each test. The self-detection and error-export
 * reports are opened with a subject through the shared open helper and polled with waitFor until
 * their lists fill, since loading finishes asynchronously. The parent test report is built with no
 * extras, and each of its tab pages gets a subject only through the chooser's result handed back
 * by reply. One test points the server property at a failing address to bring up the retry panel,
 * then restores it before retrying. The last test checks the self-test report's question strip and
 * how its grid opens and closes.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import static com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeTest.open;
import static com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeTest.page;
import static com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeTest.reply;
import static com.example.administrator.parentsclient.activity.errorpractice.ErrorPracticeTest.text;
import static com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.papers.PaperHaveDoneDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class ReportsTest extends ServerTestBase {

    /**
     * Runs before every test, so each one starts from a logged-in session without logging in
     * itself.
     */
    @Before
    public void logIn() throws Exception {
        login("13800000001", "123456");
    }

    /**
     * Counts adapter items rather than child views, so the count is right before layout. It throws
     * if the view is not a RecyclerView or has no adapter set yet.
     */
    static int rows(View screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /**
     * Child 0 exists only after the list has laid out at least one row, so callers wait on rows
     * first.
     */
    static String firstTitle(View screen, int list) {
        return text(((RecyclerView) screen.findViewById(list)).getChildAt(0), R.id.tv_paper_title);
    }

    @Test
    public void selfDetectionReportsListDonePapersAndOpenOne() throws Exception {
        final MyselfDetectionReportAct report = open(MyselfDetectionReportAct.class, 2, "数学");
        final View screen = report.getWindow().getDecorView();
        waitFor(() -> rows(screen, R.id.textpaper_rcy) == 2);
        assertEquals("自我检测报告", text(screen, R.id.tv_header_center));
        assertEquals("数学自我检测1", firstTitle(screen, R.id.textpaper_rcy));
        // Tapping the first laid-out row should start the done-paper detail screen with the pushed
        // paper's ids.
        click(((RecyclerView) report.findViewById(R.id.textpaper_rcy)).getChildAt(0));
        // getNextStartedActivity removes the intent it returns, so a second call would not see
        // this one.
        Intent detail = shadowOf(report).getNextStartedActivity();
        assertEquals(PaperHaveDoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PP101", detail.getStringExtra("parentPaperPushId"));
        // paperType travels as the String "2" while subjectId is an int. Reading either one with
        // the other getter gives the default value.
        assertEquals("2", detail.getStringExtra("paperType"));
        assertEquals(2, detail.getIntExtra("subjectId", 0));
    }

    @Test
    public void errorExportReportsPageByPageAndEmptySubject() throws Exception {
        final ErrorExportReportAct report = open(ErrorExportReportAct.class, 2, "数学");
        final View screen = report.getWindow().getDecorView();
        // The first page holds 10 rows. One load-more brings the count to 11, so the second page
        // has one row and the end-of-data toast follows.
        waitFor(() -> rows(screen, R.id.textpaper_rcy) == 10);
        assertEquals("数学错题导出报告1", firstTitle(screen, R.id.textpaper_rcy));
        // startLoadmore is not public on SmartRefreshLayout, so reflection with setAccessible
        // calls it directly instead of simulating a drag.
        Method loadmore = SmartRefreshLayout.class.getDeclaredMethod("startLoadmore");
        loadmore.setAccessible(true);
        loadmore.invoke(report.findViewById(R.id.smartRefresh_rcy));
        waitFor(() -> rows(screen, R.id.textpaper_rcy) == 11);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // Subject 1 has no reports, so the empty panel shows. The period label still reads its
        // default of three months.
        final ErrorExportReportAct empty = open(ErrorExportReportAct.class, 1, "语文");
        waitFor(() -> empty.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals("三个月", text(empty.getWindow().getDecorView(), R.id.tv_choose_item));
    }

    @Test
    public void parentTestReportTabsLoadOnceSubjectIsChosen() throws Exception {
        // No class starts it with extras; the hub starts it plainly.
        final ParentTestReportAct report = Robolectric.buildActivity(ParentTestReportAct.class).setup().get();
        TabLayout tabs = report.findViewById(R.id.tabLayout);
        assertEquals("试卷", tabs.getTabAt(0).getText().toString());
        assertEquals("错题导出", tabs.getTabAt(2).getText().toString());
        final ViewPager pager = report.findViewById(R.id.viewPager);
        // Page 1 is the middle tab. Until a subject is chosen its prompt is shown and its list is
        // not loaded.
        final View repeat = page(pager, 1);
        assertEquals(View.VISIBLE, repeat.findViewById(R.id.promt_tv).getVisibility());
        click(repeat.findViewById(R.id.subject_tv));
        // peek leaves the pending request in place, so reply can still match the result to it.
        Intent chooser = shadowOf(report).peekNextStartedActivityForResult().intent;
        assertEquals(PaperChooseSubjectActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("ReportPublicFragment", chooser.getStringExtra("from"));
        // Hands the chooser's answer back as if it had finished; only the page that asked loads
        // subject 2.
        reply(report, new Intent().putExtra("subjectId", 2).putExtra("subjectName", "数学"));
        waitFor(() -> rows(repeat, R.id.rcy) == 2);
        assertEquals("数学", ((TextView) repeat.findViewById(R.id.subject_tv)).getText().toString());
        assertEquals(View.GONE, repeat.findViewById(R.id.promt_tv).getVisibility());
        // The other tabs still wait for their own subject.
        assertEquals(View.VISIBLE, page(pager, 2).findViewById(R.id.promt_tv).getVisibility());
    }

    /** Recreated (a rotation): the pages shown report failures, and retry reloads the one shown. */
    @Test
    public void recreatedParentTestReportRetriesShownPage() throws Exception {
        // setup runs create, start and resume. recreate then tears the activity down and rebuilds
        // it as a configuration change does, so the FragmentManager restores the pages.
        ActivityController<ParentTestReportAct> controller = Robolectric.buildActivity(ParentTestReportAct.class).setup();
        controller.recreate();
        final ParentTestReportAct report = controller.get();
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(1);
        // FragmentPagerAdapter tags its fragments "android:switcher:<container id>:<position>".
        // This finds the restored page 1 fragment rather than a fresh one.
        final View repeat = report.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        // Port 1 on the local host refuses connections, so the subject load fails and the retry
        // panel appears.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        click(repeat.findViewById(R.id.subject_tv));
        reply(report, new Intent().putExtra("subjectId", 2).putExtra("subjectName", "数学"));
        waitFor(() -> report.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        // The real server address must be back before the retry, or the second request fails too.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        click(report.findViewById(R.id.refresh_tv));
        // Both conditions are checked in one poll, so the panel must be hidden and both rows
        // loaded at the same time.
        waitFor(() -> report.findViewById(R.id.refresh_ll).getVisibility() == View.GONE && rows(repeat, R.id.rcy) == 2);
    }

    @Test
    public void selfTestQuestionMapOpensAndClosesTheGrid() {
        // Started from the hub with no extras.
        SelfTestReportActivity report = Robolectric.buildActivity(SelfTestReportActivity.class).setup().get();
        assertEquals("自测报告", ((TextView) report.findViewById(R.id.tv_header_center)).getText().toString());
        RecyclerView strip = report.findViewById(R.id.rlv_question_no);
        RecyclerView grid = report.findViewById(R.id.grid_question);
        // The strip is filled during setup with no wait, giving 11 question numbers.
        assertEquals(11, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, grid.getVisibility());
        click(report.findViewById(R.id.btn_more));
        assertEquals(View.VISIBLE, grid.getVisibility());
        // Grid child 8 is the ninth cell, labelled "9". Tapping a number closes the grid again.
        TextView ninth = (TextView) grid.getChildAt(8).findViewById(R.id.tv_question_no);
        assertEquals("9", ninth.getText().toString());
        click(ninth);
        assertEquals(View.GONE, grid.getVisibility());
    }
}
