/*
 * Checks the subject chooser in the modes chosen by the "subject_next" extra. It either opens a
 * named next screen, opens the exam item analysis with the exam passed on, or finishes with the
 * pick as its result. Each case starts the chooser, waits for the subject tiles and lays the list
 * out at a fixed size so row views exist. It then clicks a tile and reads the outcome from the
 * Robolectric shadow. The stored login decides which student the subjects are requested for; an
 * exam_id narrows them to that exam's subjects.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.home.previousExam.KnowledgeAnalysisActivity;
import com.example.administrator.parentsclient.activity.home.previousExam.TestAnalysisItemActivity;
import com.example.administrator.parentsclient.activity.home.resourceRecommend.ResourceRecommendActivity;
import com.example.administrator.parentsclient.activity.home.secretPaper.SecretPaperListActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.ForwardAndBackwardParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing.KnowledgeParsingActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport.ClassReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestKnowledgeInfoActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestReportListActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestScoreInfoActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The subject chooser: lists the child's subjects, then opens the next screen or returns the pick. */
public class SubjectChooseTest extends ServerTestBase {

    /**
     * setup() moves the activity through create, start and resume, so its views exist and its
     * first load has begun when it returns.
     */
    private static SubjectChooseActivity start(Intent intent) {
        return Robolectric.buildActivity(SubjectChooseActivity.class, intent).setup().get();
    }

    /**
     * A bare intent with no extras; each test adds subject_next and any exam extras itself.
     */
    private static Intent chooser() {
        return new Intent(RuntimeEnvironment.getApplication(), SubjectChooseActivity.class);
    }

    /**
     * Waits for count rows, then measures and lays the list out at exactly 1000×2000. RecyclerView
     * binds no view holders until it is laid out, so without this step tile() would find no
     * holder.
     */
    private static RecyclerView subjects(Activity a, int count) throws Exception {
        RecyclerView list = a.findViewById(R.id.list_subject);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Valid only for positions bound by the layout in subjects(); for any other position the
     * holder lookup returns null and this call throws.
     */
    private static TextView tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_subject_name);
    }

    /**
     * The click may post work to the main looper. Idling it runs that work, so the started intent
     * or the result is recorded before the caller inspects the shadow.
     */
    private static void choose(RecyclerView list, int position) {
        tile(list, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For every entry, row 1 must start the mapped screen with chooseSubject 数学 and subjectId 2,
     * and the chooser must not be finishing.
     */
    @Test
    public void eachHomePageEntryOpensItsScreenWithTheChosenSubjectAndItsId() throws Exception {
        login("13800000001", "123456");
        // The "subject_next" values the home page's grids put, and the screen each must open.
        Map<String, Class<?>> next = new LinkedHashMap<>();
        next.put("knowledge_analysis", KnowledgeAnalysisActivity.class);
        next.put("resource_recommend", ResourceRecommendActivity.class);
        next.put("secret_paper", SecretPaperListActivity.class);
        next.put("test_report_list_next", TestReportListActivity.class);
        next.put("test_report_score_info_next", TestScoreInfoActivity.class);
        next.put("test_Knowledge_info_next", TestKnowledgeInfoActivity.class);
        next.put("class_report_list_next", ClassReportListActivity.class);
        next.put("forward_and_back_next", ForwardAndBackwardParsingActivity.class);
        next.put("knowledge_parsing", KnowledgeParsingActivity.class);
        next.put("interactive_practice_list", InteractivePracticeListActivity.class);
        // LinkedHashMap keeps the insertion order. Each key is passed as the assertion message, so
        // a failure names the entry that broke.
        for (Map.Entry<String, Class<?>> e : next.entrySet()) {
            // A fresh chooser is started per entry; each reads its own shadow's next started
            // intent.
            SubjectChooseActivity a = start(chooser().putExtra("subject_next", e.getKey()));
            RecyclerView list = subjects(a, 4);
            assertEquals("选择科目", ((TextView) a.findViewById(R.id.tv_header_center)).getText().toString());
            assertEquals("语文", tile(list, 0).getText().toString());
            assertEquals("物理", tile(list, 3).getText().toString());
            // Row 1 is 数学, whose id in the data is 2: the id, not the row, is handed on.
            choose(list, 1);
            Intent started = shadowOf(a).getNextStartedActivity();
            assertEquals(e.getKey(), e.getValue().getName(), started.getComponent().getClassName());
            assertEquals(e.getKey(), "数学", started.getStringExtra("chooseSubject"));
            assertEquals(e.getKey(), 2, started.getIntExtra("subjectId", -1));
            assertFalse(e.getKey(), a.isFinishing());
        }
    }

    /**
     * Exam 3002 narrows the list to three subjects. Row 2 (英语, id 3) opens
     * TestAnalysisItemActivity, and exam_id and exam_name arrive there with the same values.
     */
    @Test
    public void examAnalysisListsThatExamsSubjectsAndPassesTheExamOn() throws Exception {
        login("13800000001", "123456");
        // As TestAnalysisActivity starts it for exam 3002 (subjects 1-3 only).
        SubjectChooseActivity a = start(chooser().putExtra("subject_next", "test_analysis")
                .putExtra("exam_id", "3002").putExtra("exam_name", "七年级期中考试"));
        RecyclerView list = subjects(a, 3);
        choose(list, 2);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(TestAnalysisItemActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("英语", started.getStringExtra("chooseSubject"));
        assertEquals(3, started.getIntExtra("subjectId", -1));
        assertEquals("3002", started.getStringExtra("exam_id"));
        assertEquals("七年级期中考试", started.getStringExtra("exam_name"));
    }

    /**
     * In result mode the chooser finishes and starts nothing. The result code depends on the mode:
     * RESULT_OK when subject_next is absent, 10 for test_analysis_item.
     */
    @Test
    public void askedForAResultItReturnsTheChosenSubject() throws Exception {
        login("13800000001", "123456");
        // No "subject_next", as the report screens ask (request 101): RESULT_OK with the subject.
        SubjectChooseActivity a = start(chooser());
        choose(subjects(a, 4), 2);
        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("英语", shadow.getResultIntent().getStringExtra("chooseSubject"));
        assertEquals(3, shadow.getResultIntent().getIntExtra("subjectId", -1));
        assertTrue(a.isFinishing());
        // A null here shows that no next screen was launched alongside the result.
        assertEquals(null, shadow.getNextStartedActivity());

        // "test_analysis_item", as the exam screens ask (request 10): result code 10.
        SubjectChooseActivity b = start(chooser().putExtra("subject_next", "test_analysis_item").putExtra("exam_id", "3001"));
        choose(subjects(b, 3), 0);
        shadow = shadowOf(b);
        assertEquals(10, shadow.getResultCode());
        assertEquals("语文", shadow.getResultIntent().getStringExtra("chooseSubject"));
        assertEquals(1, shadow.getResultIntent().getIntExtra("subjectId", -1));
        assertTrue(b.isFinishing());
        assertEquals(null, shadow.getNextStartedActivity());
    }

    /**
     * When loading fails the retry row shows and the list is hidden and empty. After a known
     * account logs in, tapping refresh_tv reloads four subjects and the two visibilities swap
     * back.
     */
    @Test
    public void aFailedRequestShowsTheRetryRowWhichReloads() throws Exception {
        // A child the server does not know: the request fails, the list hides, the retry row shows.
        SharePreferenceUtil.setLoginInfo(new Gson().fromJson(
                "{\"meta\":{\"success\":true},\"data\":{\"studentTeacherId\":\"9999999\"}}", LoginResultBean.class));
        SubjectChooseActivity a = start(chooser().putExtra("subject_next", "class_report_list_next"));
        View retry = a.findViewById(R.id.refresh_ll);
        RecyclerView list = a.findViewById(R.id.list_subject);
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        // Logging in again changes the stored student, so the retry request is made for the known
        // account.
        login("13800000001", "123456");
        a.findViewById(R.id.refresh_tv).performClick();
        subjects(a, 4);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
    }
}
