/*
 * Exercises the homework-report screens against the test server. It covers a paged list with a
 * month range, report detail with a rank chart, question-by-question detail, the answer card with
 * picture pagers, a three-tab trend screen, knowledge points and the range chooser. As in the
 * classroom tests, moves between screens are followed through intents recorded by Robolectric's
 * shadow, and chooser replies are injected with receiveResult. Tests that switch the network off
 * or reroute a server request undo this in finally blocks, so the following tests run against the
 * default server with the network on.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/** Homework reports (作业报告): list, report, questions, answer card, trend, knowledge, range chooser. */
public class HomeworkReportTest extends ReportTestSupport {

    /**
     * The default range is one month with two items, which are TestReportBean objects read
     * straight from the adapter. A failed load-more and then an empty page 2 are checked before a
     * row is opened.
     */
    @Test
    public void listsOneMonthOfASubjectPageByPageAndOpensAReport() throws Exception {
        login("13800000001", "123456");
        TestReportListActivity a = start(TestReportListActivity.class, subject(TestReportListActivity.class, "数学"));
        ListView list = a.findViewById(R.id.list_test_report);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("一个月", text(a, R.id.tv_choose_item));
        TestReportBean first = (TestReportBean) list.getAdapter().getItem(0);
        assertEquals("一元一次方程练习", first.reportName);
        assertEquals(15f, first.totalScore, 0);
        assertEquals("有理数答题卡", ((TestReportBean) list.getAdapter().getItem(1)).reportName);

        // A failed load-more steps the page back, so that the next one asks for page 2 again.
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        List<String> seen = watch(refresh);
        offline();
        try {
            pull(refresh, -far(refresh));
            waitFor(() -> seen.contains("footer:false"));
        } finally {
            online();
        }
        // page is private, so it is read by reflection. A value of 1 after the failure means the
        // page counter did not stay advanced.
        java.lang.reflect.Field page = TestReportListActivity.class.getDeclaredField("page");
        page.setAccessible(true);
        assertEquals(1, page.getInt(a));
        seen.clear();

        // Page 2 is empty: the list stays, load-more is switched off.
        pull(refresh, -far(refresh));
        // footer:true is a load-more that succeeded but found nothing; the adapter still holds its
        // two items.
        waitFor(() -> seen.contains("footer:true"));
        assertEquals(2, list.getAdapter().getCount());
        seen.clear();
        // One more pull records nothing, which shows load-more has been switched off.
        pull(refresh, -far(refresh));
        assertTrue(seen.isEmpty());

        letClickThrough();
        // performItemClick at position 0 fires the list's item listener directly. It forwards
        // report 101's id, subject 2 and homeworkType 1 to the detail screen.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TestReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("id", 0));
        assertEquals(2, next.getIntExtra("subjectId", 0));
        assertEquals(1, next.getIntExtra("homeworkType", -1));
    }

    /**
     * Report 101 scores 15 of 20. With the child 2nd of 2 and a class mean of 17.5, the other
     * child scored 20. The chart is awaited with four points, one per report label.
     */
    @Test
    public void reportShowsScoreAverageRemarksAndRankChart() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestReportDetailActivity.class)
                .putExtra("id", 101).putExtra("subjectId", 2).putExtra("homeworkType", 1).putExtra("title", "一元一次方程练习");
        TestReportDetailActivity a = start(TestReportDetailActivity.class, intent);
        LineChartView chart = a.findViewById(R.id.lineChart);
        RecyclerView pics = a.findViewById(R.id.list_comment);
        waitFor(() -> text(a, R.id.tv_defen).equals("15") && pics.getAdapter().getItemCount() == 2
                && chart.getLineChartData().getLines().size() == 1 && chart.getLineChartData().getAxisXBottom() != null
                && chart.getLineChartData().getLines().get(0).getValues().size() == 4);
        assertEquals("20", text(a, R.id.tv_zongfen));
        assertEquals("17.5", text(a, R.id.tv_junfen));
        assertEquals("00:12:5", text(a, R.id.tv_use_time));
        assertEquals("00:10:33", text(a, R.id.tv_junshi));
        assertEquals("方程的概念再巩固一下，第2题注意判断。", text(a, R.id.tv_teacher_say));
        waitForPicture((ImageView) row(pics, 0).findViewById(R.id.iv_pic));
        // Oldest first; the child was 2nd of 2 in the last one.
        assertEquals(Arrays.asList("数轴与绝对值", "整式的加减", "有理数答题卡", "一元一次方程练习"), xLabels(chart));
        // Only the last point is checked: 2nd of 2 gives 100%.
        assertEquals("100%", pointLabels(chart).get(3));

        // The detail button forwards the report id under a different key, homeworkId.
        click(a.findViewById(R.id.btn_test_detail));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("homeworkId", 0));
    }

    /**
     * Question 1 is a choice question answered B. Some answer views carry a trailing space, as row
     * 2's "正确 " shows, so the correct answer is trimmed and the title is matched by prefix.
     */
    @Test
    public void questionsShowMyAnswerRightAnswerAndAnalysis() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestDetailActivity.class)
                .putExtra("homeworkId", 101).putExtra("homeworkType", 1);
        TestDetailActivity a = start(TestDetailActivity.class, intent);
        waitFor(() -> text(a, R.id.tv_my_answer).equals("B"));
        assertEquals("B", text(a, R.id.tv_correct_answer).trim());
        assertTrue(text(a, R.id.tv_question_title).startsWith("方程 2x+3=7 的解是A. x=1"));
        assertEquals("移项得 2x=4，所以 x=2。", text(a, R.id.tv_parsing));

        // A true/false question: both answers in words.
        clickRow((RecyclerView) a.findViewById(R.id.list_question_no), 2);
        assertEquals("正确 ", text(a, R.id.tv_my_answer));
        assertEquals("正确", text(a, R.id.tv_correct_answer).trim());
    }

    /**
     * Report 102 with homeworkType 0 makes the detail button open the answer card screen, whereas
     * report 101 with type 1 opened TestDetailActivity.
     */
    @Test
    public void answerCardShowsQuestionPicturesAndMyAnswersAndOpensAPicture() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestReportDetailActivity.class)
                .putExtra("id", 102).putExtra("subjectId", 2).putExtra("homeworkType", 0).putExtra("title", "有理数答题卡");
        TestReportDetailActivity report = start(TestReportDetailActivity.class, intent);
        click(report.findViewById(R.id.btn_test_detail));
        Intent card = shadowOf(report).getNextStartedActivity();
        assertEquals(CardTestDetailActivity.class.getName(), card.getComponent().getClassName());

        CardTestDetailActivity a = start(CardTestDetailActivity.class, card);
        ListView answers = a.findViewById(R.id.list_answer);
        ViewPager questions = a.findViewById(R.id.vp_pager);
        waitFor(() -> answers.getAdapter().getCount() == 3 && questions.getAdapter() != null);
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("有理数答题卡", text(a, R.id.tv_header_center));
        // getView builds row 2 on its own, so the row can be inspected whether or not the list has
        // laid it out.
        View row = answers.getAdapter().getView(2, null, answers);
        assertEquals("3、判断题", ((android.widget.TextView) row.findViewById(R.id.tv_answer_number)).getText().toString());
        assertEquals("错误", ((android.widget.TextView) row.findViewById(R.id.tv_my_answer)).getText().toString());
        // Question 2 was answered with a picture: it is shown in a pager.
        ViewPager answerPictures = answers.getChildAt(1).findViewById(R.id.vp_pager_my_answer);
        assertEquals(View.VISIBLE, answerPictures.getVisibility());
        waitForPicture((ImageView) answerPictures.getChildAt(0));
        waitForPicture((ImageView) questions.getChildAt(0));

        // PictureActivity is started directly with two names and position 1. Its index label
        // counts from 1, giving "2/2".
        Intent picture = new Intent(a, PictureActivity.class)
                .putExtra("list", new java.util.ArrayList<>(Arrays.asList("a.png", "b.png"))).putExtra("position", 1);
        assertEquals("2/2", text(start(PictureActivity.class, picture), R.id.tv_picture_index));
    }

    /**
     * The controller is kept so that the same screen can be recreated later in the test.
     */
    @Test
    public void trendShowsScoreClassRankAndGradeRankInTabs() throws Exception {
        login("13800000001", "123456");
        ActivityController<TestScoreInfoActivity> screen = Robolectric.buildActivity(TestScoreInfoActivity.class,
                subject(TestScoreInfoActivity.class, "数学")).setup();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) screen.get().findViewById(R.id.vp_view)).getAdapter();
        waitFor(() -> chart(tabs, 0).getLineChartData().getAxisXBottom() != null && chart(tabs, 2).getLineChartData().getLines().size() == 1
                && chart(tabs, 2).getLineChartData().getLines().get(0).getValues().size() == 2);
        assertEquals("班级排名", tabs.getPageTitle(1));
        assertEquals(Arrays.asList("有理数答题卡", "一元一次方程练习"), xLabels(chart(tabs, 0)));
        assertEquals(Arrays.asList("20.0", "15.0"), pointLabels(chart(tabs, 0)));
        // Ranks 1 and 2 of a class of 2; 2 and 2 of a grade of 3.
        assertEquals(Arrays.asList("50%", "100%"), pointLabels(chart(tabs, 1)));
        // Both grade points read 66.67%: rank 2 of 3, rounded to two decimals.
        assertEquals(Arrays.asList("66.67%", "66.67%"), pointLabels(chart(tabs, 2)));

        // Recreated (e.g. turned), the pages that the fragment manager restores get the data.
        screen.recreate();
        ViewPager pager = screen.get().findViewById(R.id.vp_view);
        // After recreation the charts are read from the pager's child views, which belong to the
        // fragments that were restored. All three pages must exist, and each must show one line of
        // two points.
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                LineChartView chart = pager.getChildAt(i).findViewById(R.id.lineChart);
                if (chart.getLineChartData().getLines().size() != 1 || chart.getLineChartData().getLines().get(0).getValues().size() != 2) {
                    return false;
                }
            }
            return pager.getChildCount() == 3;
        });
    }

    /** A head count that the server refuses ends the loading. */
    @Test
    public void refusedHeadCountEndsTheLoading() throws Exception {
        login("13800000001", "123456");
        Intent intent = subject(TestScoreInfoActivity.class, "数学");
        // Overrides a single route so that the head-count request fails with a message. The
        // finally block stops this server and starts a default one, so the override does not carry
        // into later tests.
        server.route("subjectsReport/getClassAndGradeTotleNum", request -> StubServer.fail("没有这个学生"));
        try {
            start(TestScoreInfoActivity.class, intent);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.stop();
            server = StubServer.startDefault();
            online();
        }
    }

    /**
     * Works only once the pager has created that tab's view; before that, getView returns null.
     */
    private static LineChartView chart(FragmentPagerAdapter tabs, int i) {
        return tabs.getItem(i).getView().findViewById(R.id.lineChart);
    }

    /**
     * Five knowledge points across all homework. Row 0 has my rate 100% and difficulty 0.67. Row 1
     * has one loss, with my rate 0% against the class's 50%.
     */
    @Test
    public void knowledgePointsShowMyAndTheClassRates() throws Exception {
        login("13800000001", "123456");
        TestKnowledgeInfoActivity a = start(TestKnowledgeInfoActivity.class, subject(TestKnowledgeInfoActivity.class, "数学"));
        RecyclerView list = a.findViewById(R.id.list_knowledge);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("全部作业", text(a, R.id.tv_report_name));
        assertEquals("1.一元一次方程的解", rowText(list, 0, R.id.tv_question_title));
        assertEquals("100%", rowText(list, 0, R.id.tv_own_have_mark));
        assertEquals("0.67", rowText(list, 0, R.id.tv_question_difficulty));
        assertEquals("2.一元一次方程的概念", rowText(list, 1, R.id.tv_question_title));
        assertEquals("1", rowText(list, 1, R.id.tv_loss_num));
        assertEquals("0%", rowText(list, 1, R.id.tv_own_have_mark));
        assertEquals("50%", rowText(list, 1, R.id.tv_class_have_mark));
    }

    /**
     * The chooser shows two reports for the default month. After a successful refresh, choosing
     * row 1 (three months) reloads three reports. Tapping report 103 returns RESULT_OK with its id
     * and the spaced month label.
     */
    @Test
    public void rangeChooserListsAMonthsReportsAndReturnsTheChosenOne() throws Exception {
        login("13800000001", "123456");
        TestKnowledgeInfoActivity knowledge = start(TestKnowledgeInfoActivity.class, subject(TestKnowledgeInfoActivity.class, "数学"));
        click(knowledge.findViewById(R.id.rl_choose));
        Intent intent = shadowOf(knowledge).getNextStartedActivity();
        TestMonthChooseActivity a = start(TestMonthChooseActivity.class, intent);
        RecyclerView months = a.findViewById(R.id.list_month);
        RecyclerView tests = a.findViewById(R.id.list_test);
        waitFor(() -> tests.getAdapter().getItemCount() == 2);
        assertEquals(5, months.getAdapter().getItemCount());
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh_rcy);
        List<String> seen = watch(refresh);
        pull(refresh, far(refresh));
        waitFor(() -> seen.contains("header:true"));
        clickRow(months, 1);
        waitFor(() -> tests.getAdapter().getItemCount() == 3);
        assertEquals("整式的加减", rowText(tests, 2, R.id.tv_subject));
        clickRow(tests, 2);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(103, shadow.getResultIntent().getIntExtra("id", 0));
        assertEquals("三 个 月", shadow.getResultIntent().getStringExtra("chooseMonth"));

        // Back on the knowledge screen only that report's points are listed.
        shadowOf(knowledge).receiveResult(intent, Activity.RESULT_OK, shadow.getResultIntent());
        RecyclerView list = knowledge.findViewById(R.id.list_knowledge);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1.合并同类项", rowText(list, 0, R.id.tv_question_title));
        assertEquals("整式的加减", text(knowledge, R.id.tv_report_name));

        // Another subject drops the picked report: all of that subject's homework is listed.
        click(knowledge.findViewById(R.id.ll_header_right));
        Intent subjects = shadowOf(knowledge).getNextStartedActivity();
        shadowOf(knowledge).receiveResult(subjects, Activity.RESULT_OK, new Intent().putExtra("subjectId", 1).putExtra("chooseSubject", "语文"));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.tv_question_title).equals("1.古诗文默写"));
        assertEquals("全部作业", text(knowledge, R.id.tv_report_name));
    }

    /**
     * Account 13800000003 has no homework, so the list screen shows its empty view. Then, with the
     * network off, the knowledge screen shows the empty view too, and a refresh fails
     * (header:false) with the list still empty.
     */
    @Test
    public void emptyRangeAndFailedRequestShowTheEmptyView() throws Exception {
        login("13800000003", "abcdef");
        TestReportListActivity a = start(TestReportListActivity.class, subject(TestReportListActivity.class, "数学"));
        waitFor(() -> noData(a));
        assertEquals(0, ((ListView) a.findViewById(R.id.list_test_report)).getAdapter().getCount());

        login("13800000001", "123456");
        Intent chosen = subject(TestKnowledgeInfoActivity.class, "数学");
        offline();
        try {
            TestKnowledgeInfoActivity k = start(TestKnowledgeInfoActivity.class, chosen);
            SmartRefreshLayout refresh = k.findViewById(R.id.refreshLayout);
            waitFor(() -> noData(k));
            List<String> seen = watch(refresh);
            pull(refresh, far(refresh));
            waitFor(() -> seen.contains("header:false"));
            assertEquals(0, ((RecyclerView) k.findViewById(R.id.list_knowledge)).getAdapter().getItemCount());
        } finally {
            // The network is restored even when a wait fails, so the following tests are not left
            // offline.
            online();
        }
    }
}
