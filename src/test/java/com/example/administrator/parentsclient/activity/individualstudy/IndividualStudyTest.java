/*
 * Tests of the individual-study hub and the exam comparison list, each logged in as an existing
 * account and run against the test server. The hub loads two statistics answers into the adapters
 * of its learn and exercise lists; loaded reads those adapters' fields by reflection so tests wait
 * until both have arrived before reading rows. Rows are read by child index through row and
 * compareRow, and comparison dialogs through compare, which clears Robolectric's record of the
 * dialog after each read. click resets BaseActivity's static click clock so the last tap time left
 * from another test does not hold back a tap.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.errorpractice.SingleSubjectListActivity;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.activity.studywithothers.StudyWithOthersExamListActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class IndividualStudyTest extends ServerTestBase {

    /** BaseActivity's fast-click gate keeps its last click time across tests: start it afresh. */
    public static void click(View view) {
        try {
            Field last = BaseActivity.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, so no instance is given.
            last.setLong(null, -1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String row(Activity activity, int list, int position, int id) {
        RecyclerView rcy = activity.findViewById(list);
        // position is a child index among the laid-out rows, not an adapter position, so it
        // matches only while the list shows its first rows.
        return ((TextView) rcy.getChildAt(position).findViewById(id)).getText().toString();
    }

    /** Whether both statistics answers have reached the hub's two tables. */
    static boolean loaded(IndividualStudyActivity hub) throws Exception {
        // Each one-element array names one list; its id picks which adapter field to inspect.
        for (int[] list : new int[][]{{R.id.learn_rcy}, {R.id.exercise_rcy}}) {
            Object adapter = ((RecyclerView) hub.findViewById(list[0])).getAdapter();
            // learnDataBean and exerciseDataBean stay null until their answers are bound, so null
            // means still loading.
            Field bean = adapter.getClass().getDeclaredField(list[0] == R.id.learn_rcy ? "learnDataBean" : "exerciseDataBean");
            bean.setAccessible(true);
            if (bean.get(adapter) == null) {
                return false;
            }
        }
        return true;
    }

    /** The hub as the home page starts it: no extras. */
    static IndividualStudyActivity openHub() {
        // Built without an Intent, so the hub has no extras to read.
        return Robolectric.buildActivity(IndividualStudyActivity.class).setup().get();
    }

    @Test
    public void hubShowsChildAgainstClassAverage() throws Exception {
        login("13800000001", "123456");
        final IndividualStudyActivity hub = openHub();
        waitFor(() -> loaded(hub));
        // 2019001's records of the last three months against class 101's average (2019001, 2019002).
        assertEquals("课件库", row(hub, R.id.learn_rcy, 0, R.id.item_title_tv));
        assertEquals("我的孩子：4次", row(hub, R.id.learn_rcy, 0, R.id.item_left_tv));
        assertEquals("班级平均：3次", row(hub, R.id.learn_rcy, 0, R.id.item_right_tv));
        TextView above = ((RecyclerView) hub.findViewById(R.id.learn_rcy)).getChildAt(0).findViewById(R.id.item_left_tv);
        // The child's 4 is above the average of 3, and that left text is drawn in this colour.
        assertEquals(Color.parseColor("#11ab30"), above.getCurrentTextColor());
        // 3900 s against (3900 + 4000) / 2 s, written with the same separator from one hour up.
        assertEquals("我的孩子：01\"05\"00\"", row(hub, R.id.learn_rcy, 7, R.id.item_left_tv));
        assertEquals("班级平均时长：01\"05\"50\"", row(hub, R.id.learn_rcy, 7, R.id.item_right_tv));
        assertEquals("我的孩子：2次", row(hub, R.id.exercise_rcy, 0, R.id.item_left_tv));
        assertEquals("班级平均：3次", row(hub, R.id.exercise_rcy, 0, R.id.item_right_tv));
    }

    @Test
    public void childWithoutRecordsShowsZerosAndUnknownChildShowsServerMessage() throws Exception {
        login("13800000003", "abcdef");
        final IndividualStudyActivity hub = openHub();
        waitFor(() -> loaded(hub));
        // A child with no records sees zero times and counts, and row 2's class average is zero as
        // well.
        assertEquals("我的孩子：00\"00\"00\"", row(hub, R.id.exercise_rcy, 6, R.id.item_left_tv));
        assertEquals("我的孩子：0次", row(hub, R.id.learn_rcy, 2, R.id.item_left_tv));
        assertEquals("班级平均：0次", row(hub, R.id.learn_rcy, 2, R.id.item_right_tv));

        LoginResultBean.DataBean real = SharePreferenceUtil.getLoginInfo();
        // Only studentTeacherId changes; class, school and uid are copied from the real record so
        // the request differs in the student alone.
        LoginResultBean unknown = new Gson().fromJson("{\"data\":{\"studentTeacherId\":\"9999999\",\"classId\":\"" + real.getClassId()
                + "\",\"schoolId\":\"" + real.getSchoolId() + "\",\"uid\":\"" + real.getUid() + "\"}}", LoginResultBean.class);
        SharePreferenceUtil.setLoginInfo(unknown);
        openHub();
        // The hub opened above is not kept; the test only waits for the server's refusal toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("学生不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hubOpensReportsThroughSubjectChooserAndTheOtherScreens() throws Exception {
        login("13800000001", "123456");
        IndividualStudyActivity hub = openHub();
        // Ids are kept as strings so each entry fits a String[] next to its expected target.
        String[][] chooser = {{"" + R.id.myself_report_tv, "MyselfDetectionReportAct"}, {"" + R.id.error_export_report_tv, "ErrorExportReportAct"}};
        for (String[] entry : chooser) {
            click(hub.findViewById(Integer.parseInt(entry[0])));
            Intent intent = shadowOf(hub).getNextStartedActivity();
            assertEquals(PaperChooseSubjectActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("IndividualStudyActivity", intent.getStringExtra("from"));
            assertEquals(entry[1], intent.getStringExtra("target"));
        }
        click(hub.findViewById(R.id.wrong_book_tv));
        assertEquals("wantToSingleSubjectListActivity", shadowOf(hub).getNextStartedActivity().getStringExtra("from"));
        click(hub.findViewById(R.id.parent_test_report_tv));
        assertEquals(ParentTestReportAct.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub.findViewById(R.id.self_test_report_tv));
        assertEquals(SelfTestReportActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    static String compare(Activity activity, int position, int button) throws Exception {
        final RecyclerView rcy = activity.findViewById(R.id.exam_rcy);
        // Waits until the row at that index exists, as the list fills asynchronously.
        waitFor(() -> rcy.getChildCount() > position);
        click(rcy.getChildAt(position).findViewById(button));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Dismissing and resetting clears the latest dialog, so the next compare waits for a new
        // one instead of reading this one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowAlertDialog.reset();
        return message;
    }

    @Test
    public void examScoresComparedWithFriendsAndRandomGradeMates() throws Exception {
        login("13800000001", "123456");
        Activity list = Robolectric.buildActivity(StudyWithOthersExamListActivity.class).setup().get();
        // Newest exam first; the score is the sum over its subjects.
        assertEquals("七年级期中考试", compareRow(list, 0, R.id.exam_name_tv));
        assertEquals("孩子成绩：259/300", compareRow(list, 0, R.id.my_score_tv));
        // Friends 2019002 and 2019003; only 2019002 sat exam 302.
        assertEquals("我的孩子：259分\n李小红：265分（+6）", compare(list, 0, R.id.friend_tv));
        String random = compare(list, 1, R.id.random_tv);
        // Random grade mates come in no fixed order, so only the child's line is checked at the
        // start and the others by contains: 272 - 275 = -3 and 248 - 275 = -27.
        assertTrue(random, random.startsWith("我的孩子：275分\n") && random.contains("李小红：272分（-3）") && random.contains("王小刚：248分（-27）"));
    }

    @Test
    public void childWithoutFriendsGetsEmptyComparison() throws Exception {
        login("13800000003", "abcdef");
        Activity list = Robolectric.buildActivity(StudyWithOthersExamListActivity.class).setup().get();
        // Without friends the dialog holds only the child's score and the no-data line.
        assertEquals("我的孩子：334分\n暂无数据", compare(list, 0, R.id.friend_tv));
    }

    static String compareRow(Activity activity, int position, int id) throws Exception {
        final RecyclerView rcy = activity.findViewById(R.id.exam_rcy);
        // Waits until enough rows exist before reading by child index.
        waitFor(() -> rcy.getChildCount() > position);
        return ((TextView) rcy.getChildAt(position).findViewById(id)).getText().toString();
    }
}
