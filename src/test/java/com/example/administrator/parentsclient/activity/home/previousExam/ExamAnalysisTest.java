/*
 * Checks the past-exam analysis screens against a StubServer: original papers, knowledge-point
 * warnings, question-by-question analysis, score growth and the empty cases. Each test logs in and
 * builds a screen with Robolectric from the intent its caller would send. It waits for the loaded
 * data, then reads it through adapter-built rows, bound holders (row) or the last HTML loaded into
 * a WebView (web). Clicks the screens guard against fast repeats are preceded by pass, and answers
 * from chooser screens come back through receiveResult. Tests that reroute a server path start a
 * new default server at the end.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import static com.example.administrator.parentsclient.activity.home.previousExam.ExamReportTest.pass;
import static com.example.administrator.parentsclient.activity.home.previousExam.ExamReportTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.parentsclient.http.OkHttpUtils;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.ServerTestBase;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Original papers, knowledge-point warnings, question-by-question analysis and score growth.
 */
public class ExamAnalysisTest extends ServerTestBase {

    private static String web(Activity activity, int id) {
        // Only content loaded with loadDataWithBaseURL is seen here. A WebView never loaded that
        // way gives null, while a load of "" gives "", and the tests tell those apart.
        org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) activity.findViewById(id)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    /** Picking an exam (its id as text) shows each subject's scanned paper, score and ranks. */
    @Test
    public void pickedExamShowsItsOriginalPapers() throws Exception {
        login("13800000001", "123456");
        // This screen is built without extras and lists the logged-in child's exams.
        CheckOriginalActivity list = Robolectric.buildActivity(CheckOriginalActivity.class).setup().get();
        final ListView lv = list.findViewById(R.id.lv_test);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // pass comes right before the row click, or BaseActivity.isFastClick could drop it.
        pass();
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent item = shadowOf(list).getNextStartedActivity();
        // Row 0 is the newest exam, and its id travels as a string extra here.
        assertEquals("3003", item.getStringExtra("exam_id"));

        // The item screen is built from the very intent the list started, so it gets the same exam
        // id.
        CheckOriginalItemActivity papers = Robolectric.buildActivity(CheckOriginalItemActivity.class, item).setup().get();
        final ListView rows = papers.findViewById(R.id.lv_original);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        // getView with a null convert view builds a fresh row, so its values can be read without
        // the list being laid out.
        View chinese = rows.getAdapter().getView(0, null, rows);
        assertEquals("语文", text(chinese, R.id.tv_subject_name));
        assertEquals("得分：91", text(chinese, R.id.tv_score));
        assertEquals("班级排名：1", text(chinese, R.id.tv_class_rank));
        View english = rows.getAdapter().getView(2, null, rows);
        assertEquals("得分：60", text(english, R.id.tv_score));
        assertEquals("年级排名：3", text(english, R.id.tv_grade_rank));
        // getChildAt needs rows that are laid out, so the picture check waits for at least one
        // child.
        waitFor(() -> rows.getChildCount() > 0);
        waitForPicture((ImageView) rows.getChildAt(0).findViewById(R.id.iv_paper));
    }

    /** Knowledge points of a subject with lost points, over three months, then for one exam. */
    @Test
    public void knowledgeWarningsOverPeriodThenForOneExam() throws Exception {
        login("13800000001", "123456");
        Intent intent = chooseSubject("knowledge_analysis", "数学");
        KnowledgeAnalysisActivity activity = Robolectric.buildActivity(KnowledgeAnalysisActivity.class, intent).setup().get();
        final RecyclerView rv = activity.findViewById(R.id.rv_knowledge);
        // The default period covers three months and yields two knowledge points for this subject.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("三 个 月", text(activity.getWindow().getDecorView(), R.id.tv_choose_item));
        View row = row(rv, 0);
        assertEquals("1.几何图形初步", text(row, R.id.tv_question_title));
        assertEquals("3", text(row, R.id.tv_loss_num));
        // The own and class rates are percentages; the lost marks keep one decimal.
        assertEquals("11.0", text(row, R.id.tv_loss_mark));
        assertEquals("88%", text(row, R.id.tv_own_have_mark));
        assertEquals("76.11%", text(row, R.id.tv_class_have_mark));

        // This stands for the answer of the exam chooser: exam id and name, a period label and a
        // time range wide enough to take in the exam.
        Intent exam = new Intent().putExtra("id", 3003).putExtra("name", "七年级第二次月考").putExtra("chooseMonth", "一 个 月")
                .putExtra("startTime", "1970-01-01").putExtra("endTime", "2999-01-01");
        pass();
        activity.findViewById(R.id.rl_choose).performClick();
        // The chooser is started with the current period label, so it can mark the active choice.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("三 个 月", chooser.getStringExtra("chooseMonth"));
        // RESULT_OK with the exam extras switches the screen from the period view to that single
        // exam.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, exam);
        // Only the first character of the lost marks is checked, so "2" matches values such as
        // "2.0".
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && "2".equals(text(row(rv, 0), R.id.tv_loss_mark).substring(0, 1)));
        assertEquals("七年级第二次月考", text(activity.getWindow().getDecorView(), R.id.tv_test_name));
    }

    /** A subject with no exam data: the table's title row is hidden. */
    @Test
    public void subjectWithoutExamsShowsNoWarnings() throws Exception {
        login("13800000001", "123456");
        Intent intent = chooseSubject("knowledge_analysis", "物理");
        final KnowledgeAnalysisActivity activity = Robolectric.buildActivity(KnowledgeAnalysisActivity.class, intent).setup().get();
        // For a subject with no exams the title row is hidden, and the wait runs until that has
        // happened.
        waitFor(() -> activity.findViewById(R.id.ll_title).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_knowledge)).getAdapter().getItemCount());
    }

    private static View row(RecyclerView rv, int position) {
        // Builds and binds a holder of view type 0 by hand, so a row can be read whether or not
        // the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Question by question (a subject with content): question, right and own answer, rates.
     * Another subject without content goes the short way: only the child's answer, nothing stale.
     */
    @Test
    public void questionByQuestionAnalysisOfAnExamSubject() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent().putExtra("exam_id", "3003").putExtra("exam_name", "七年级第二次月考")
                .putExtra("subjectId", 2).putExtra("chooseSubject", "数学");
        TestAnalysisItemActivity activity = Robolectric.buildActivity(TestAnalysisItemActivity.class, intent).setup().get();
        final AdapterView<?> strip = activity.findViewById(R.id.hlv_no);
        // The question-number strip has no adapter until the analysis has loaded, hence the null
        // check before counting its four questions.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() == 4);
        // On opening, the first question is the one shown, with its class scoring rate.
        assertEquals("95.0%", text(activity.getWindow().getDecorView(), R.id.tv_class_titlt_avg));
        assertTrue(web(activity, R.id.wv_question).contains("-3的相反数"));
        assertEquals("A", web(activity, R.id.wv_right_answer));
        // Position 3 is the fourth question; clicking it reloads the answers and the rate for that
        // question.
        strip.performItemClick(strip.getChildAt(3), 3, 3);
        assertEquals("45°", web(activity, R.id.wv_right_answer));
        // A partly right answer is shown with a prefix before the child's own answer.
        assertEquals("（部分正确）45°", web(activity, R.id.wv_my_answer));
        assertEquals("73.33%", text(activity.getWindow().getDecorView(), R.id.tv_class_titlt_avg));

        Intent english = new Intent().putExtra("subjectId", 3).putExtra("chooseSubject", "英语");
        pass();
        // pass lets this header click through to the subject choice, which is tagged through
        // subject_next.
        activity.findViewById(R.id.tv_header_right).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("test_analysis_item", chooser.getStringExtra("subject_next"));
        // Result code 10 with the new subject id and name makes the screen load that subject's
        // first question.
        shadowOf(activity).receiveResult(chooser, 10, english);
        waitFor(() -> "D".equals(web(activity, R.id.wv_my_answer)));
        // The right answer and the question are loaded as "", so the maths content from before
        // does not stay on screen.
        assertEquals("", web(activity, R.id.wv_right_answer));
        assertEquals("", web(activity, R.id.wv_question));
        assertEquals("93.33%", text(activity.getWindow().getDecorView(), R.id.tv_grade_titlt_avg));
    }

    /**
     * Another subject whose first question is written (no option list), without analysis or
     * answer: its own text shows, and no analysis or answer of the subject before stays.
     */
    @Test
    public void writtenQuestionWithoutAnalysisAfterASubjectChange() throws Exception {
        login("13800000001", "123456");
        Intent intent = new Intent().putExtra("exam_id", "3003").putExtra("exam_name", "七年级第二次月考")
                .putExtra("subjectId", 2).putExtra("chooseSubject", "数学");
        TestAnalysisItemActivity activity = Robolectric.buildActivity(TestAnalysisItemActivity.class, intent).setup().get();
        // Waits until the maths analysis and own answer have loaded once, so the empty loads after
        // the switch are known to replace real content.
        waitFor(() -> web(activity, R.id.wv_analysis) != null && web(activity, R.id.wv_my_answer) != null);
        // Rerouted only after the first loads: maths keeps the default data, and the next subject
        // gets one question with content and rates only.
        server.route("examQuestionAnalysis/getExamQuestionAnalysisNew", request -> StubServer.ok(new JsonParser().parse(
                "[{questionNum:'1',questionContent:'<p>简述作者的观点。</p>',classScoreSumRating:50,gradeScoreSumRating:60}]")));
        try {
            pass();
            activity.findViewById(R.id.tv_header_right).performClick();
            Intent chinese = new Intent().putExtra("subjectId", 1).putExtra("chooseSubject", "语文");
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 10, chinese);
            // Worked: classScoreSumRating 50 is shown as "50.0%", so this text marks the new
            // subject as loaded.
            waitFor(() -> "50.0%".equals(text(activity.getWindow().getDecorView(), R.id.tv_class_titlt_avg)));
            assertEquals("<p>简述作者的观点。</p>", web(activity, R.id.wv_question));
            assertEquals("", web(activity, R.id.wv_analysis));
            assertEquals("", web(activity, R.id.wv_my_answer));
        } finally {
            // Starting a new default server drops the route set above, and the property follows
            // the new address.
            server.stop();
            server = StubServer.startDefault();
            System.setProperty(OkHttpUtils.SERVER_PROPERTY, server.url());
        }
    }

    /** The home entry lists exams and sends the picked one on to the subject choice. */
    @Test
    public void questionAnalysisEntryPassesExamToSubjectChoice() throws Exception {
        login("13800000001", "123456");
        TestAnalysisActivity activity = Robolectric.buildActivity(TestAnalysisActivity.class).setup().get();
        final ListView lv = activity.findViewById(R.id.lv_test);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        pass();
        // Row 1 is the second exam, id "3002", and its name goes on together with the id.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectChooseActivity.class.getName(), next.getComponent().getClassName());
        // The subject choice is told through subject_next which analysis to open next.
        assertEquals("test_analysis", next.getStringExtra("subject_next"));
        assertEquals("3002", next.getStringExtra("exam_id"));
        assertEquals("七年级期中考试", next.getStringExtra("exam_name"));
    }

    /** Score growth: totals from the home grid, one subject from the subject choice. */
    @Test
    public void scoreGrowthAcrossExams() throws Exception {
        login("13800000001", "123456");
        // Only the subject_next tag and no subject: the screen shows totals over all subjects.
        Intent home = new Intent().putExtra("subject_next", "gress_analysis_next");
        GressAnalysisActivity all = Robolectric.buildActivity(GressAnalysisActivity.class, home).setup().get();
        final ListView lv = all.findViewById(R.id.lv_exam);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("七年级第一次月考", text(first, R.id.tv_exam_name));
        // Each row shows score over full marks.
        assertEquals("230.0/300.0", text(first, R.id.tv_score));
        assertEquals("3", text(first, R.id.tv_grade_rank));
        assertEquals("1", text(lv.getAdapter().getView(2, null, lv), R.id.tv_grade_rank));
        assertEquals(all.getString(R.string.P0203_tv_comment_1_1), text(all.getWindow().getDecorView(), R.id.tv_explain));
        // The header's right control is labelled for all subjects while no subject is picked.
        assertEquals("全科", text(all.getWindow().getDecorView(), R.id.tv_header_right));
        pass();
        // The click starts the subject choice with the same tag and finishes this screen, so the
        // choice opens a new one.
        all.findViewById(R.id.tv_header_right).performClick();
        assertEquals("gress_analysis_next", shadowOf(all).getNextStartedActivity().getStringExtra("subject_next"));
        assertTrue(all.isFinishing());

        // With a subject id the same screen shows that subject only: 92 of 100 in the first exam.
        Intent math = new Intent().putExtra("subjectId", 2).putExtra("chooseSubject", "数学");
        GressAnalysisActivity one = Robolectric.buildActivity(GressAnalysisActivity.class, math).setup().get();
        final ListView rows = one.findViewById(R.id.lv_exam);
        waitFor(() -> rows.getAdapter().getCount() == 3);
        assertEquals("92.0/100.0", text(rows.getAdapter().getView(0, null, rows), R.id.tv_score));
        assertEquals("2", text(rows.getAdapter().getView(0, null, rows), R.id.tv_grade_rank));
    }

    /** A child without exams gets the empty view; an unknown exam gets the server's message. */
    @Test
    public void emptyListAndUnknownExam() throws Exception {
        // This account has no exams, so the list shows its empty view and hides the list area.
        login("13800000003", "abcdef");
        final AchievementActivity list = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.ll).getVisibility());

        Intent intent = new Intent().putExtra("exam_id", "3003").putExtra("exam_name", "七年级第二次月考");
        // For this account exam 3003 has no scores; the screen shows the server's message as a
        // toast.
        Robolectric.buildActivity(CheckOriginalItemActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有这次考试的成绩", ShadowToast.getTextOfLatestToast());
    }
}
