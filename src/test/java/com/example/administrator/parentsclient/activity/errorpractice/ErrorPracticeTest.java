/*
 * Drives the error-practice screens under Robolectric against a StubServer and checks what they
 * show and which screens they start. Each test opens a screen through open with a subject id and
 * name, then uses waitFor until the server's answers are on screen. It clicks views and reads the
 * intents recorded by the activity's shadow. Answers to screens started for a result go back
 * through reply. Pager tabs are reached through page, and their views are read with titles and
 * text.
 */
package com.example.administrator.parentsclient.activity.errorpractice;

import static com.example.administrator.parentsclient.activity.individualstudy.IndividualStudyTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.papers.PaperNotDoneDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/**
 * server, login, waitFor and awaitCalls are not declared here; they come from ServerTestBase.
 */
public class ErrorPracticeTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        // A fresh stand-in for each test: making a paper changes its data.
        server.stop();
        // The property is set before login, so every call from here on reaches the server just
        // started.
        server = StubServer.startDefault();
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        login("13800000001", "123456");
    }

    /** A screen as PaperChooseSubjectActivity or build_tv starts it: the subject's id and name. */
    public static <T extends Activity> T open(Class<T> screen, int subjectId, String subjectName) {
        // Both extras go under the keys the screens read: subjectId as an int, subjectName as
        // text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("subjectName", subjectName);
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up as soon as it returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static View page(ViewPager pager, int position) {
        // Casts to FragmentPagerAdapter. The result is null while that fragment has no view yet,
        // which is why the tests wait on page(...) != null before reading a tab.
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The paper titles a tab shows (TestPagerAdapter rows). */
    static String titles(View page) {
        // Only rows laid out as children of the RecyclerView count, not every adapter item; with
        // no rows the result is "".
        RecyclerView rcy = page.findViewById(R.id.rcy);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rcy.getChildCount(); i++) {
            // A comma goes before every title except the first, so two rows read "a,b".
            titles.append(titles.length() == 0 ? "" : ",").append(text(rcy.getChildAt(i), R.id.tv_paper_title));
        }
        return titles.toString();
    }

    public static void reply(Activity activity, Intent data) {
        // getNextStartedActivityForResult takes the recorded start off the queue, so reply works
        // once per started screen. Tests that first check that intent use
        // peekNextStartedActivityForResult, which leaves it there for reply.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, 200, data);
    }

    @Test
    public void repeatAndExportTabsListPapersByPeriodAndSubject() throws Exception {
        final ErrorPracticeListActivity list = open(ErrorPracticeListActivity.class, 2, "数学");
        final ViewPager pager = list.findViewById(R.id.error_vp);
        // The two tabs load separately, so the wait covers both: tab 1 must show its single export
        // paper and tab 0 any rows at all.
        waitFor(() -> page(pager, 1) != null && "数学错题导出卷1".equals(titles(page(pager, 1))) && !titles(page(pager, 0)).isEmpty());
        assertEquals("数学错题复练1,数学错题复练2", titles(page(pager, 0)));
        // The repeat paper not yet done opens as such.
        click(((RecyclerView) page(pager, 0).findViewById(R.id.rcy)).getChildAt(0));
        // Clicking the first repeat-paper row starts the detail screen directly, not for a result,
        // so the plain started-activity queue holds it.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(PaperNotDoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("PP131", detail.getStringExtra("parentPaperPushId"));

        // A tab's month picker answers to the activity, which hands the month to both tabs.
        click(page(pager, 0).findViewById(R.id.tv_choose_item));
        assertEquals(MonthChooseActivity.class.getName(), shadowOf(list).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // The month is sent with spaces between its characters; the other tab's picker is expected
        // to show it without them.
        reply(list, new Intent().putExtra("chooseMonth", "一 周"));
        // With the shorter period tab 0 drops from two papers to one, which shows the activity
        // passed the month on to that tab.
        waitFor(() -> "数学错题复练1".equals(titles(page(pager, 0))));
        assertEquals("一周", text(page(pager, 1), R.id.tv_choose_item));

        // Another subject: both tabs empty, and build_tv carries the new subject's name.
        click(list.findViewById(R.id.subject_tv));
        Intent chooser = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(PaperChooseSubjectActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser is told which screen asked it through the target extra.
        assertEquals("ErrorPracticeListActivity", chooser.getStringExtra("target"));
        reply(list, new Intent().putExtra("subjectId", 3).putExtra("subjectName", "英语"));
        // Subject 3 has no papers in either tab, so both empty views must show before build_tv is
        // tried.
        waitFor(() -> page(pager, 0).findViewById(R.id.none_ll).getVisibility() == View.VISIBLE
                && page(pager, 1).findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        click(list.findViewById(R.id.build_tv));
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleSubjectListActivity.class.getName(), book.getComponent().getClassName());
        // build_tv sends the subject picked last (3), not the one the screen was opened with (2).
        assertEquals(3, book.getIntExtra("subjectId", 0));
        assertEquals("英语", book.getStringExtra("subjectName"));
    }

    /** Recreated (a rotation): a subject change and a retry reach the pages shown. */
    @Test
    public void recreatedListHandsSubjectAndRetryToShownPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorPracticeListActivity.class).putExtra("subjectId", 2).putExtra("subjectName", "数学");
        // setup() runs the full start, and recreate() then replaces the activity the way a
        // rotation does.
        ActivityController<ErrorPracticeListActivity> controller = Robolectric.buildActivity(ErrorPracticeListActivity.class, intent).setup();
        controller.recreate();
        // get() is called after recreate(), so the views looked up below belong to the new
        // instance rather than the destroyed one.
        final ErrorPracticeListActivity list = controller.get();
        final ViewPager pager = list.findViewById(R.id.error_vp);
        awaitCalls();
        // OkHttpUtils is pointed at an address where calls fail, so the loads for the subject
        // change fail and the retry bar shows.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        click(list.findViewById(R.id.subject_tv));
        reply(list, new Intent().putExtra("subjectId", 3).putExtra("subjectName", "英语"));
        waitFor(() -> list.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        // The server is restored before the retry click, so the retry's loads succeed.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        click(list.findViewById(R.id.refresh_tv));
        // Advances the paused main looper by 2 s, running main-thread tasks posted with delays up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> list.findViewById(R.id.refresh_ll).getVisibility() == View.GONE
                && page(pager, 0).findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
    }

    static RecyclerView wrongList(SingleSubjectListActivity book) {
        ViewPager pager = book.findViewById(R.id.subject_viewPager);
        // The wrong-question list sits on the first page of subject_viewPager.
        return (RecyclerView) page(pager, 0).findViewById(R.id.wrong_rcy);
    }

    @Test
    public void wrongBookFiltersExamQuestionsAndMakesRepeatPaper() throws Exception {
        final SingleSubjectListActivity book = open(SingleSubjectListActivity.class, 2, "数学");
        // The header title is built from the subject name passed in.
        assertEquals("数学错题本", text(book.getWindow().getDecorView(), R.id.tv_header_center));
        // Subject 2 has three wrong questions before any filter.
        waitFor(() -> wrongList(book).getAdapter().getItemCount() == 3);
        View first = wrongList(book).getChildAt(0);
        // The title joins exam name, question number and knowledge point with two spaces between
        // them.
        assertEquals("七年级期中考试  第3题  一元一次方程", text(first, R.id.wrong_title_tv));
        // 2019001 scored 0 and 2019002 full marks: the class rate is 50%.
        assertEquals("得分 0/5　班级得分率 50%", text(first, R.id.wrong_score_tv));

        // Class scoring rate 0%-40% leaves the month-test question (2019001 2, 2019002 1 of 6).
        View page = page((ViewPager) book.findViewById(R.id.subject_viewPager), 0);
        // The selector opens a list dialog; item 1 is the second choice, the 0%–40% class-rate
        // bracket.
        click(page.findViewById(R.id.accuracySelector_tv));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> wrongList(book).getAdapter().getItemCount() == 1);
        // Worked: two students out of 6 points each gives (2+1)/(6+6) = 3/12 = 25%, inside 0–40%.
        // The 50% question seen before falls out.
        assertEquals("得分 2/6　班级得分率 25%", text(wrongList(book).getChildAt(0), R.id.wrong_score_tv));

        // The wrong questions listed make a repeat paper, which then heads the repeat tab.
        click(book.findViewById(R.id.wrong_repeat_tv));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已生成错题复练试卷，共2题", ShadowToast.getTextOfLatestToast());
        final ErrorPracticeListActivity list = open(ErrorPracticeListActivity.class, 2, "数学");
        final ViewPager pager = list.findViewById(R.id.error_vp);
        // The seeded repeat papers have no space after the prefix, so a title starting with the
        // prefix plus a space can only be the paper just made.
        waitFor(() -> page(pager, 0) != null && titles(page(pager, 0)).startsWith("数学错题复练 "));
    }

    @Test
    public void emptyBookCannotMakePaperAndFailedLoadShowsRetry() throws Exception {
        final SingleSubjectListActivity empty = open(SingleSubjectListActivity.class, 4, "物理");
        final View page = page((ViewPager) empty.findViewById(R.id.subject_viewPager), 0);
        // Subject 4 has no wrong questions, so the empty view shows on the first page.
        waitFor(() -> page.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        click(empty.findViewById(R.id.wrong_export_tv));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Export from an empty book gives this toast instead of a paper.
        assertEquals("没有可练习的错题", ShadowToast.getTextOfLatestToast());

        // This local shadows the server field; it keeps the property value so the finally block
        // can put it back.
        String server = System.getProperty(OkHttpUtils.SERVER_PROPERTY);
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        final SingleSubjectListActivity book;
        // The finally restores the property even if the wait fails, so the retry below and later
        // tests reach the server.
        try {
            book = open(SingleSubjectListActivity.class, 2, "数学");
            waitFor(() -> book.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        } finally {
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server);
        }
        // While the load has failed, the bottom bar with the paper actions stays hidden.
        assertEquals(View.GONE, book.findViewById(R.id.bottom_ll).getVisibility());
        click(book.findViewById(R.id.refresh_tv));
        // The retry must both hide the bar and load all three questions before the bottom bar is
        // expected back.
        waitFor(() -> book.findViewById(R.id.refresh_ll).getVisibility() == View.GONE && wrongList(book).getAdapter().getItemCount() == 3);
        assertTrue(book.findViewById(R.id.bottom_ll).getVisibility() == View.VISIBLE);
    }
}
