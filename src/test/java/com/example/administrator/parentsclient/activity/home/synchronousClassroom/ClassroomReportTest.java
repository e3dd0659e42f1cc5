/*
 * Drives the synchronous-classroom screens against the test server. Each test logs in an account,
 * starts a screen with a subject intent, waits for its lists or charts to fill, then checks the
 * rendered text. Moves between screens are followed through the next started Intent that the
 * Robolectric shadow records. That Intent is then started by hand, or a chooser's result is fed
 * back to the caller with receiveResult, so no real activity stack is needed. Requests are made
 * for whatever student the last login stored, so each test logs in (or sets login info) before
 * starting a screen.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom;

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

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.InteractivePracticeListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ParsingReportChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.QuestionAnswerDetailActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ReportDetailActivity;
import com.example.administrator.parentsclient.activity.home.testReport.ReportTestSupport;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/** Synchronous classroom (同步课堂): class reports, report detail, before/after, knowledge, practice. */
public class ClassroomReportTest extends ReportTestSupport {

    /**
     * The default range holds one month and two reports. Choosing row 1 of the five month rows
     * finishes the chooser with result code 200 and the spaced label "三 个 月". The list screen
     * shows that label unspaced and reloads to three reports.
     */
    @Test
    public void listsAMonthOfClassReportsAndWidensTheRange() throws Exception {
        login("13800000001", "123456");
        ClassReportListActivity a = start(ClassReportListActivity.class, subject(ClassReportListActivity.class, "数学"));
        RecyclerView list = a.findViewById(R.id.list_report);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("课堂报告列表", text(a, R.id.tv_header_center));
        assertEquals("课堂小测：方程的解", rowText(list, 0, R.id.tv_report_name));
        assertEquals("20", rowText(list, 0, R.id.tv_report_score));

        click(a.findViewById(R.id.tv_choose));
        // The click only records the intent in the shadow. Starting that same Intent by hand lets
        // it be passed back later as the request that receiveResult answers.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        MonthChooseActivity months = start(MonthChooseActivity.class, chooser);
        RecyclerView rows = months.findViewById(R.id.list_month);
        assertEquals(5, rows.getAdapter().getItemCount());
        clickRow(rows, 1);
        ShadowActivity shadow = shadowOf(months);
        assertEquals(200, shadow.getResultCode());
        assertEquals("三 个 月", shadow.getResultIntent().getStringExtra("chooseMonth"));
        // Delivers the chooser's result to the list screen as though it had returned, which is
        // what triggers the reload checked next.
        shadowOf(a).receiveResult(chooser, 200, shadow.getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("三个月", text(a, R.id.tv_choose_item));

        // Tapping a row forwards that report's id as homeworkId and its name as title to the
        // detail screen.
        clickRow(list, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(111, next.getIntExtra("homeworkId", 0));
        assertEquals("课堂小测：方程的解", next.getStringExtra("title"));
    }

    @Test
    public void reportShowsScoreMarksRankChartAndEachQuestion() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class)
                .putExtra("homeworkId", 111).putExtra("subjectId", 2).putExtra("homeworkType", 1).putExtra("title", "课堂小测：方程的解");
        ReportDetailActivity a = start(ReportDetailActivity.class, intent);
        LineChartView chart = a.findViewById(R.id.lineChart);
        RecyclerView pics = a.findViewById(R.id.list_comment);
        // All the pieces the assertions below read are awaited in one condition: the score, one
        // comment picture, and a single rank line of three points with an x axis.
        waitFor(() -> text(a, R.id.tv_report_score).equals("20") && pics.getAdapter().getItemCount() == 1
                && chart.getLineChartData().getLines().size() == 1 && chart.getLineChartData().getAxisXBottom() != null && chart.getLineChartData().getLines().get(0).getValues().size() == 3);
        assertEquals("30", text(a, R.id.tv_report_total_score));
        assertEquals("25", text(a, R.id.tv_report_average_score));
        assertEquals("00:10:0", text(a, R.id.tv_report_time));
        assertEquals("00:9:0", text(a, R.id.tv_report_average_time));
        assertEquals("课堂表现很好，判断题要细心。", text(a, R.id.tv_teacher_comment));
        waitForPicture((ImageView) row(pics, 0).findViewById(R.id.iv_pic));
        // Labels run oldest to newest, with the opened report last. The point labels fit rank
        // divided by class size: 1st of 2 shows 50% and 2nd of 2 shows 100%.
        assertEquals(Arrays.asList("课堂小测：去括号", "课堂小测：移项", "课堂小测：方程的解"), xLabels(chart));
        assertEquals(Arrays.asList("50%", "50%", "100%"), pointLabels(chart));

        click(a.findViewById(R.id.btn_question_detail));
        QuestionAnswerDetailActivity q = start(QuestionAnswerDetailActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView numbers = q.findViewById(R.id.list_question_no);
        // The question screen opens on question 1, a choice question, where both answers are
        // letters.
        waitFor(() -> numbers.getAdapter().getItemCount() == 3 && text(q, R.id.tv_my_answer).equals("A"));
        assertEquals("A", text(q, R.id.tv_correct_answer));
        // Only the first line of the title is compared; anything after the first newline is
        // ignored.
        assertEquals("方程 x+1=3 的解是A. x=2", text(q, R.id.tv_question_title).split("\n")[0]);
        // Row 2 is a true/false question: both answers appear as the words 正确/错误 rather than
        // letters, and its own analysis replaces question 1's.
        clickRow(numbers, 2);
        assertEquals("正确", text(q, R.id.tv_my_answer));
        assertEquals("错误", text(q, R.id.tv_correct_answer));
        assertEquals("代入得 2≠4。", text(q, R.id.tv_parsing));
    }

    /**
     * Three tabs: score, class rank and grade rank. Score points are printed as floats ("20.0").
     * Grade points 33.33% and 66.67% match ranks 1 and 2 out of 3, rounded to two decimals.
     */
    @Test
    public void beforeAndAfterChartsScoreClassRankAndGradeRank() throws Exception {
        login("13800000001", "123456");
        ForwardAndBackwardParsingActivity a = start(ForwardAndBackwardParsingActivity.class, subject(ForwardAndBackwardParsingActivity.class, "数学"));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.vp_view)).getAdapter();
        // Tab fragments are reached through the adapter. The wait requires tab 0's x axis and tab
        // 2's line with two points, so both charts are drawn before any label is read.
        waitFor(() -> chart(tabs, 0).getLineChartData().getAxisXBottom() != null && chart(tabs, 2).getLineChartData().getLines().size() == 1
                && chart(tabs, 2).getLineChartData().getLines().get(0).getValues().size() == 2);
        assertEquals("前后对比", text(a, R.id.tv_header_center));
        assertEquals("年级排名", tabs.getPageTitle(2));
        assertEquals(Arrays.asList("课堂小测：移项", "课堂小测：方程的解"), xLabels(chart(tabs, 0)));
        assertEquals(Arrays.asList("20.0", "20.0"), pointLabels(chart(tabs, 0)));
        assertEquals(Arrays.asList("50%", "100%"), pointLabels(chart(tabs, 1)));
        assertEquals(Arrays.asList("33.33%", "66.67%"), pointLabels(chart(tabs, 2)));
    }

    /**
     * For a student id the server does not know, the screen must still close its loading dialog.
     * The wait ends only when the latest dialog is no longer showing.
     */
    @Test
    public void aRefusedHeadCountEndsTheLoading() throws Exception {
        // a child the server does not know: the head count is refused
        SharePreferenceUtil.setLoginInfo(new Gson().fromJson("{\"studentTeacherId\":\"9999999\"}", LoginResultBean.DataBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForwardAndBackwardParsingActivity.class)
                .putExtra("chooseSubject", "数学").putExtra("subjectId", 2);
        start(ForwardAndBackwardParsingActivity.class, intent);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Reads the chart from the fragment's view, so it works only after the pager has created that
     * tab's view; before that, getView returns null.
     */
    private static LineChartView chart(FragmentPagerAdapter tabs, int i) {
        return tabs.getItem(i).getView().findViewById(R.id.lineChart);
    }

    /**
     * With no chosen report the whole range is analysed: the label reads 全部 and three points are
     * listed. Picking report 112 returns result 200 with its id and narrows the list to that
     * report's single point.
     */
    @Test
    public void knowledgeAnalysisOfTheRangeAndOfOneChosenReport() throws Exception {
        login("13800000001", "123456");
        KnowledgeParsingActivity a = start(KnowledgeParsingActivity.class, subject(KnowledgeParsingActivity.class, "数学"));
        RecyclerView list = a.findViewById(R.id.list_knowledge);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("全部", text(a, R.id.tv_choose_test));
        assertEquals("1.一元一次方程的解", rowText(list, 0, R.id.tv_question_title));
        assertEquals("50%", rowText(list, 0, R.id.tv_own_have_mark));
        assertEquals("75%", rowText(list, 0, R.id.tv_class_have_mark));

        click(a.findViewById(R.id.tv_choose));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        ParsingReportChooseActivity p = start(ParsingReportChooseActivity.class, chooser);
        RecyclerView reports = p.findViewById(R.id.list_report);
        waitFor(() -> reports.getAdapter().getItemCount() == 2);
        clickRow(reports, 1);
        ShadowActivity shadow = shadowOf(p);
        assertEquals(200, shadow.getResultCode());
        assertEquals(112, shadow.getResultIntent().getIntExtra("id", 0));
        shadowOf(a).receiveResult(chooser, 200, shadow.getResultIntent());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("课堂小测：移项", text(a, R.id.tv_choose_test));
        assertEquals("1.移项", rowText(list, 0, R.id.tv_question_title));

        // Another subject drops the picked report: all of that subject's reports are analysed.
        click(a.findViewById(R.id.ll_header_right));
        Intent subjects = shadowOf(a).getNextStartedActivity();
        // RESULT_OK with subject 1 (语文) stands for the subject chooser's reply. The reload must
        // also clear the picked report, which is why the label goes back to 全部.
        shadowOf(a).receiveResult(subjects, Activity.RESULT_OK, new Intent().putExtra("subjectId", 1).putExtra("chooseSubject", "语文"));
        waitFor(() -> list.getAdapter().getItemCount() == 1 && rowText(list, 0, R.id.tv_question_title).equals("1.字音"));
        assertEquals("全部", text(a, R.id.tv_choose_test));
    }

    /**
     * The practice list shows a rate (33%) where class reports show a score. Tapping the practice
     * opens the same question-answer screen that class reports use.
     */
    @Test
    public void practiceListAndOnePracticesAnswers() throws Exception {
        login("13800000001", "123456");
        InteractivePracticeListActivity a = start(InteractivePracticeListActivity.class, subject(InteractivePracticeListActivity.class, "数学"));
        RecyclerView list = a.findViewById(R.id.list_report);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("互动练习：方程初步", rowText(list, 0, R.id.tv_report_name));
        assertEquals("33%", rowText(list, 0, R.id.tv_report_score));

        clickRow(list, 0);
        QuestionAnswerDetailActivity q = start(QuestionAnswerDetailActivity.class, shadowOf(a).getNextStartedActivity());
        RecyclerView numbers = q.findViewById(R.id.list_question_no);
        ViewPager pictures = q.findViewById(R.id.vp_pager);
        // Question numbers, the picture pager and the class answer tally must all be present
        // before the assertions below.
        waitFor(() -> numbers.getAdapter().getItemCount() == 3 && pictures.getAdapter() != null
                && !text(q, R.id.tv_class_answer).isEmpty());
        assertEquals("互动练习：方程初步", text(q, R.id.tv_header_center));
        assertEquals(2, pictures.getAdapter().getCount());
        waitForPicture((ImageView) pictures.getChildAt(0));
        // Joins my answer and the class tally so one comparison covers both: my answer A, then a
        // count per option.
        assertEquals("A\nA：2人\nB：1人", text(q, R.id.tv_my_answer) + "\n" + text(q, R.id.tv_class_answer));
        // Question 3 was left unanswered, which is shown as 无.
        clickRow(numbers, 2);
        assertEquals("无", text(q, R.id.tv_my_answer));
        assertEquals("B", text(q, R.id.tv_correct_answer));
    }

    /**
     * Account 13800000003 has no reports: a refresh ends successfully, and pulling up afterwards
     * records nothing because load-more is off. Then, with the network off, a failed refresh on a
     * filled list must leave its two rows in place and visible.
     */
    @Test
    public void emptyListStopsLoadingMoreAndAFailedRefreshKeepsTheRows() throws Exception {
        login("13800000003", "abcdef");
        ClassReportListActivity empty = start(ClassReportListActivity.class, subject(ClassReportListActivity.class, "数学"));
        SmartRefreshLayout emptyRefresh = empty.findViewById(R.id.refreshLayout);
        List<String> seen = watch(emptyRefresh);
        pull(emptyRefresh, far(emptyRefresh));
        // The watched entries name the header or footer and whether it finished successfully;
        // header:true is a successful refresh.
        waitFor(() -> seen.contains("header:true"));
        // Cleared so that the next check sees only what the upward pull produces.
        seen.clear();
        // A negative distance pulls up for load-more. An empty record means no load was attempted.
        pull(emptyRefresh, -far(emptyRefresh));
        assertTrue(seen.isEmpty());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.list_report)).getAdapter().getItemCount());

        login("13800000001", "123456");
        ClassReportListActivity a = start(ClassReportListActivity.class, subject(ClassReportListActivity.class, "数学"));
        RecyclerView list = a.findViewById(R.id.list_report);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        List<String> states = watch(refresh);
        // online() sits in finally so that a failed wait does not leave the following tests
        // without a network.
        offline();
        try {
            pull(refresh, far(refresh));
            waitFor(() -> states.contains("header:false"));
        } finally {
            online();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
