/*
 * Tests the paper screens against the test server: the paper list by subject and period, the done
 * and not-done detail screens, building and sending a practice paper from lost points, the subject
 * picker, and the empty and retry states. The static row helper forces a layout pass so rows can
 * be read and tapped, and pullUp fakes the drag that loads the next page; both are shared with
 * other tests. Each test logs in as a parent whose stored papers decide the counts asserted, then
 * polls with waitFor because every load finishes asynchronously. One test changes the server
 * property to an unreachable address and restores it before retrying.
 */
package com.example.administrator.parentsclient.activity.papers;

import static com.example.administrator.parentsclient.activity.home.previousExam.ExamReportTest.pass;
import static com.example.administrator.parentsclient.activity.home.previousExam.ExamReportTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.bean.papers.LosePointListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Papers set for the child: the list by subject and period, a done and a not-done paper, a
 * practice paper built from lost points, and the subject picker.
 */
public class PapersTest extends ServerTestBase {

    /** A laid-out row of a RecyclerView (rows of RecyclerViews are found only after layout). */
    static View row(RecyclerView rv, int position) {
        // Before a layout pass no view holder exists. Measuring and laying out at exactly 480 by
        // 4000 pixels lays out the leading rows, and a row still off-screen after that throws on
        // the null holder.
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end and pulls it up further, as a finger does to load the next page. */
    static void pullUp(View layout, RecyclerView rv) {
        // The list must be scrolled to its end first; otherwise the refresh layout reads the drag
        // as list scrolling rather than a pull-up. The idle applies the scroll.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900 and moves up to y 300, a 600-pixel upward drag, with all
        // events sharing one down time as a real gesture does.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 900, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    /**
     * Returns the controller, not the activity, so a test can pause and resume it around a result.
     */
    private static ActivityController<TestPaperListActivity> list(int subjectId, String subjectName) {
        Intent intent = new Intent().putExtra("subjectId", subjectId).putExtra("subjectName", subjectName);
        return Robolectric.buildActivity(TestPaperListActivity.class, intent).setup();
    }

    /** A month's papers of a subject page by page, then a week's; a done and a not-done paper open. */
    @Test
    public void listsPapersOfSubjectByPeriodAndOpensThem() throws Exception {
        login("13800000001", "123456");
        ActivityController<TestPaperListActivity> controller = list(2, "数学");
        TestPaperListActivity activity = controller.get();
        final RecyclerView rv = activity.findViewById(R.id.textpaper_rcy);
        // The first page holds 10 papers; the unfinished one comes first and a finished one
        // second.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("数学", text(activity.getWindow().getDecorView(), R.id.subject_tv));
        assertEquals("数学练习1", text(row(rv, 0), R.id.tv_paper_title));
        assertEquals("未完成", text(row(rv, 0), R.id.tv_paper_status));
        assertEquals("已完成", text(row(rv, 1), R.id.tv_paper_status));
        pullUp(activity.findViewById(R.id.smartRefresh_rcy), rv);
        // A pull-up adds the last 2 papers, making 12, and the list then reports that there are no
        // more.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        pass();
        row(rv, 1).performClick();
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperHaveDoneDetailActivity.class.getName(), done.getComponent().getClassName());
        // The done paper at row 1 carries its push id PP002 and the list's subject to the detail
        // screen.
        assertEquals("PP002", done.getStringExtra("parentPaperPushId"));
        assertEquals(2, done.getIntExtra("subjectId", 0));
        PaperHaveDoneDetailActivity paper = Robolectric.buildActivity(PaperHaveDoneDetailActivity.class, done).setup().get();
        final ListView questions = paper.findViewById(R.id.lv_question);
        waitFor(() -> questions.getAdapter().getCount() == 3);
        assertEquals("得分：25.0 / 40.0", text(paper.getWindow().getDecorView(), R.id.tv_paper_score));
        // getView with a null convertView builds a fresh row for position 2 without laying out the
        // list.
        View q3 = questions.getAdapter().getView(2, null, questions);
        // The third question scored 5 of 15; together with the others this gives the paper's 25 of
        // 40.
        assertEquals("5.0 / 15.0分", text(q3, R.id.tv_question_score));
        assertEquals("孩子的答案：见作答", text(q3, R.id.tv_my_answer));

        pass();
        row(rv, 0).performClick();
        Intent notDone = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperNotDoneDetailActivity.class.getName(), notDone.getComponent().getClassName());
        PaperNotDoneDetailActivity todo = Robolectric.buildActivity(PaperNotDoneDetailActivity.class, notDone).setup().get();
        final ListView todoQuestions = todo.findViewById(R.id.lv_question);
        waitFor(() -> todoQuestions.getAdapter().getCount() == 3);
        assertEquals("满分：35.0", text(todo.getWindow().getDecorView(), R.id.tv_paper_score));
        // A paper not yet done hides the child's answer on every question and shows only the full
        // marks.
        assertEquals(View.GONE, todoQuestions.getAdapter().getView(0, null, todoQuestions).findViewById(R.id.tv_my_answer).getVisibility());

        pass();
        activity.findViewById(R.id.tv_choose_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The period button starts the picker with a from extra, so the picker knows to send its
        // choice back.
        Intent month = shadowOf(activity).getNextStartedActivity();
        assertEquals("TestPaperListActivity", month.getStringExtra("from"));
        // Pausing before receiveResult and resuming after follows the real order, in which the
        // result arrives before onResume.
        controller.pause();
        // The picker's value "一 周" holds a space, while the label asserted below reads "一周"
        // without it.
        shadowOf(activity).receiveResult(month, 200, new Intent().putExtra("chooseMonth", "一 周"));
        controller.resume();
        // The week holds 4 papers, fewer than the month's 12.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("一周", text(activity.getWindow().getDecorView(), R.id.tv_choose_item));
    }

    /** Lost points are ticked, the paper built is trimmed and renamed, sent, and then listed. */
    @Test
    public void buildsPracticePaperFromLostPointsAndSendsIt() throws Exception {
        login("13800000002", "654321");
        LosePointsActivity lose = Robolectric.buildActivity(LosePointsActivity.class, new Intent().putExtra("subjectId", 2)).setup().get();
        final RecyclerView points = lose.findViewById(R.id.lose_rcy);
        // The adapter is set only after the load completes, so it is checked for null before
        // counting.
        waitFor(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 4);
        assertEquals("几何图形初步", text(row(points, 0), R.id.cb_knowledge));
        pass();
        lose.findViewById(R.id.startPaper_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Starting with no point ticked gives a toast and starts nothing.
        assertEquals("请选择知识点", ShadowToast.getTextOfLatestToast());
        row(points, 0).performClick();
        pass();
        lose.findViewById(R.id.startPaper_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent edit = shadowOf(lose).getNextStartedActivity();
        assertEquals(2, edit.getIntExtra("subjectId", 0));
        // Only the ticked point, code K204, is passed to the editor, as a serializable list.
        assertEquals(1, ((List<?>) edit.getSerializableExtra("list")).size());
        assertEquals("K204", ((LosePointListBean.DataBean) ((List<?>) edit.getSerializableExtra("list")).get(0)).getKnowledgeCode());
        // Starting the paper leaves the lost-point list at its full 4 entries.
        assertEquals(4, points.getAdapter().getItemCount());

        EditPaperDetailActivity editor = Robolectric.buildActivity(EditPaperDetailActivity.class, edit).setup().get();
        final ListView questions = editor.findViewById(R.id.lv_question);
        // The built paper has 2 questions worth 25. Deleting the second drops it to 10, so that
        // question was worth 15.
        waitFor(() -> questions.getAdapter().getCount() == 2);
        assertEquals("满分：25", text(editor.getWindow().getDecorView(), R.id.tv_full_marks));
        assertEquals("几何图形初步练习", ((EditText) editor.findViewById(R.id.et_paper_title)).getText().toString());
        questions.getAdapter().getView(1, null, questions).findViewById(R.id.tv_delete).performClick();
        assertEquals("满分：10", text(editor.getWindow().getDecorView(), R.id.tv_full_marks));
        ((EditText) editor.findViewById(R.id.et_paper_title)).setText(" ");
        pass();
        editor.findViewById(R.id.tv_send_paper).performClick();
        assertEquals("请输入试卷名称", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_paper_title)).setText("几何专项");
        pass();
        editor.findViewById(R.id.tv_send_paper).performClick();
        // Sending is asynchronous, and the editor finishes only when the server accepts it.
        waitFor(editor::isFinishing);
        assertEquals("试卷已发送", ShadowToast.getTextOfLatestToast());

        TestPaperListActivity activity = list(2, "数学").get();
        final RecyclerView rv = activity.findViewById(R.id.textpaper_rcy);
        // This parent's list now holds the new paper first, under its edited title and marked not
        // done.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("几何专项", text(row(rv, 0), R.id.tv_paper_title));
        assertEquals("未完成", text(row(rv, 0), R.id.tv_paper_status));
    }

    /** From the home grid the picker opens the paper list; asked by the list, it returns the choice. */
    @Test
    public void subjectPickerGoesOnOrReturnsAsItsFromSays() throws Exception {
        login("13800000001", "123456");
        // Coming from the home grid, the picker goes on to open the paper list for the tapped
        // subject.
        Intent home = new Intent().putExtra("from", "wantToTestPaperListActivity");
        PaperChooseSubjectActivity picker = Robolectric.buildActivity(PaperChooseSubjectActivity.class, home).setup().get();
        final RecyclerView subjects = picker.findViewById(R.id.list_subject);
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 4);
        pass();
        // Row 1 is subject 2, maths, which travels to the list as both id and name.
        row(subjects, 1).findViewById(R.id.tv_subject_name).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(TestPaperListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("subjectId", 0));
        assertEquals("数学", next.getStringExtra("subjectName"));

        // Asked by the paper list, the picker instead finishes at once with result code 200 and
        // the chosen subject id, 3 for row 2.
        Intent asked = new Intent().putExtra("from", "TestPaperListActivity").putExtra("target", "TestPaperListActivity");
        PaperChooseSubjectActivity chooser = Robolectric.buildActivity(PaperChooseSubjectActivity.class, asked).setup().get();
        final RecyclerView list = chooser.findViewById(R.id.list_subject);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        pass();
        row(list, 2).findViewById(R.id.tv_subject_name).performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(200, shadowOf(chooser).getResultCode());
        assertEquals(3, shadowOf(chooser).getResultIntent().getIntExtra("subjectId", 0));
    }

    /** A child with no papers and no lost points: the empty views, and nothing to start from. */
    @Test
    public void childWithoutPapersOrLostPointsSeesEmptyViews() throws Exception {
        // This parent has no papers and no lost points, so both screens show their empty panel.
        login("13800000003", "abcdef");
        final TestPaperListActivity activity = list(2, "数学").get();
        waitFor(() -> activity.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        final LosePointsActivity lose = Robolectric.buildActivity(LosePointsActivity.class, new Intent().putExtra("subjectId", 2)).setup().get();
        waitFor(() -> lose.findViewById(R.id.none_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lose.findViewById(R.id.content_ll).getVisibility());
        // With nothing to choose from, the start button stays disabled.
        assertFalse(lose.findViewById(R.id.startPaper_tv).isEnabled());
    }

    /** An unreachable server shows the retry panels; retrying once it answers shows the data. */
    @Test
    public void failedRequestsShowRetryAndRetryLoads() throws Exception {
        login("13800000001", "123456");
        // The address is changed before the screens are built, so their first loads already fail.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, "http://127.0.0.1:1");
        final TestPaperListActivity activity = list(2, "数学").get();
        waitFor(() -> activity.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        // While the retry panel shows, the refreshable list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.smartRefresh_rcy).getVisibility());
        final PaperChooseSubjectActivity picker = Robolectric.buildActivity(PaperChooseSubjectActivity.class,
                new Intent().putExtra("from", "wantToTestPaperListActivity")).setup().get();
        waitFor(() -> picker.findViewById(R.id.refresh_ll).getVisibility() == View.VISIBLE);
        // Only the paper list is retried; the picker keeps its failed state, which this test does
        // not check again.
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        pass();
        activity.findViewById(R.id.refresh_tv).performClick();
        final RecyclerView rv = activity.findViewById(R.id.textpaper_rcy);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_ll).getVisibility());
    }
}
