/*
 * Shows one question at a time from a numbered list. A horizontal number strip and a collapsible
 * grid choose the question, and text views show my answer, the correct answer, the question
 * content and its analysis, plus the class's answers in practice mode. The "id" extra chooses the
 * path. With it, the practice picture pager loads alongside a chain of two answer requests.
 * Without it, student answers are fetched first and then the question contents. Each chain ends in
 * showFirst, which refreshes the shared adapter and displays question 0, or in failed, which shows
 * the error view.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.QuestionSerialNumberAdapter;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeDetailBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.InteractivePracticeDetailResultBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.QuestionStudentAnswerBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.URLImageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题详情：逐题看我的答案、正确答案、题目和解析。
 * From a class report (ReportDetailActivity): extras "homeworkId", "homeworkType".
 * From an interactive practice (InteractivePracticeListActivity): extras "id", "title"; then the
 * practice's question pictures and the class's answers are shown too.
 */
public class QuestionAnswerDetailActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView listQuestionNo;
    private RecyclerView gridQuestion;
    private View btnMore;
    private View flQuestions;
    private ViewPager vpPager;
    /**
     * tvClassAnswer is written only in practice mode; in report mode it keeps its layout text.
     */
    private TextView tvMyAnswer, tvCorrectAnswer, tvQuestionTitle, tvParsing, tvClassAnswer;

    /**
     * One adapter serves both the strip and the grid, so both read the same questions list and one
     * notifyDataSetChanged refreshes both.
     */
    private QuestionSerialNumberAdapter adapter;
    /**
     * In practice mode these items carry only a number and a correctness value, and index i
     * matches practiceQuestions index i; showQuestion relies on that alignment.
     */
    private List<QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean> questions = new ArrayList<>();
    /**
     * Question content and analysis of a class report, by question number.
     */
    private Map<Integer, TestDetailBean> contents = new HashMap<>();
    /**
     * The practice's questions (my answer, right answer) and the class's answers, by question
     * number.
     */
    private List<InteractivePracticeDetailBean.QuestionBean> practiceQuestions = new ArrayList<>();
    /**
     * Keyed by question number. If a number repeats in the response, the last answer list wins.
     */
    private Map<String, List<String>> classAnswers = new HashMap<>();
    /**
     * Zero, the default when "id" is absent, selects class-report mode; any other value selects
     * practice mode and is sent with each practice request.
     */
    private int practiceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_detail);
        TextView tvHeaderCenter = findViewById(R.id.tv_header_center);
        String title = getIntent().getStringExtra("title");
        // Falls back to the string resource when no "title" extra was passed, which is the
        // class-report case.
        tvHeaderCenter.setText(title != null ? title : getResources().getText(R.string.question_answer_detail));
        listQuestionNo = findViewById(R.id.list_question_no);
        gridQuestion = findViewById(R.id.grid_question);
        btnMore = findViewById(R.id.btn_more);
        flQuestions = findViewById(R.id.fl_questions);
        vpPager = findViewById(R.id.vp_pager);
        tvMyAnswer = findViewById(R.id.tv_my_answer);
        tvCorrectAnswer = findViewById(R.id.tv_correct_answer);
        tvQuestionTitle = findViewById(R.id.tv_question_title);
        tvParsing = findViewById(R.id.tv_parsing);
        tvClassAnswer = findViewById(R.id.tv_class_answer);

        listQuestionNo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Eight numbers per row. The grid lists the same items as the strip, just wrapped.
        gridQuestion.setLayoutManager(new GridLayoutManager(this, 8, GridLayoutManager.VERTICAL, false));
        adapter = new QuestionSerialNumberAdapter(this, questions);
        listQuestionNo.setAdapter(adapter);
        gridQuestion.setAdapter(adapter);
        adapter.setOnClickListener(new QuestionSerialNumberAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String questionId) {
                // The grid is collapsed only while the more button is visible, because that button
                // is the shown way to open it again.
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                // Keeps the strip in step with a pick made in the grid.
                listQuestionNo.scrollToPosition(position);
                showQuestion(position);
            }
        });
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        btnMore.setOnClickListener(this);

        practiceId = getIntent().getIntExtra("id", 0);
        // Every path below ends the loading state through showFirst or failed, except
        // getPracticeTitle, which never touches it.
        showLoading();
        if (practiceId != 0) {
            // The pictures and the answers load at the same time; the pager appears on its own
            // whenever its response arrives, with or without the answers.
            getPracticeTitle();
            getPracticeAnswers();
        } else {
            getStudentAnswer();
        }
    }

    // ---- class report ----

    private void getStudentAnswer() {
        // The same id is passed on to getQuestionDetail, so both requests refer to one homework.
        final int homeworkId = getIntent().getIntExtra("homeworkId", 0);
        new HttpImpl().getQuestionStudentAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                QuestionStudentAnswerBean bean = gson.fromJson(response, QuestionStudentAnswerBean.class);
                // Cleared first, so a response with an unsuccessful meta leaves the list empty and
                // showFirst then shows the error view.
                questions.clear();
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getHomeworkDetailItemList() != null) {
                    questions.addAll(bean.getData().getHomeworkDetailItemList());
                }
                // Contents are requested only after the answers arrive, so showFirst runs once,
                // with both maps ready.
                getQuestionDetail(homeworkId);
            }

            @Override
            public void fail(String message) {
                failed();
            }

            @Override
            public void netError() {
                failed();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), homeworkId);
    }

    private void getQuestionDetail(int homeworkId) {
        new HttpImpl().getQuestionDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                TestQuestionAnswerResultBean bean = gson.fromJson(response, TestQuestionAnswerResultBean.class);
                if (bean != null && bean.data != null) {
                    for (TestDetailBean detail : bean.data) {
                        // Keyed by questionNum. showQuestion looks entries up by each answer
                        // item's question number, and a duplicate number keeps the later detail.
                        contents.put(detail.questionNum, detail);
                    }
                }
                showFirst();
            }

            @Override
            public void fail(String message) {
                // A failed content request still shows the answers; questions without a content
                // entry display 无 for the stem and the analysis.
                showFirst();
            }

            @Override
            public void netError() {
                showFirst();
            }
        }, homeworkId, getIntent().getIntExtra("homeworkType", 0));
    }

    // ---- interactive practice ----

    private void getPracticeTitle() {
        new HttpImpl().getPracticeDetailTitleUrl(new HttpInterface() {
            @Override
            public void success(String response) {
                InteractivePracticeDetailResultBean bean = gson.fromJson(response, InteractivePracticeDetailResultBean.class);
                // The pager is filled and made visible only for a successful response with an
                // image list; otherwise fl_questions stays as the layout set it.
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getQuestionImg() != null) {
                    vpPager.setAdapter(new SecretPagerPictureAdapter(QuestionAnswerDetailActivity.this,
                            new ArrayList<>(bean.getData().getQuestionImg()), true));
                    flQuestions.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, practiceId);
    }

    private void getPracticeAnswers() {
        new HttpImpl().getPracticeDetailQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                InteractivePracticeDetailResultBean bean = gson.fromJson(response, InteractivePracticeDetailResultBean.class);
                // Both lists are cleared and filled together to keep their indices aligned.
                questions.clear();
                practiceQuestions.clear();
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getQuestionList() != null) {
                    for (InteractivePracticeDetailBean.QuestionBean question : bean.getData().getQuestionList()) {
                        // Wraps each practice question as an answer item, so the shared adapter
                        // can show its number and correctness.
                        QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean item = new QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean();
                        item.setQuestionNo(question.getQuestionNo());
                        item.setCurrect(question.getQuestionCorrect());
                        questions.add(item);
                        practiceQuestions.add(question);
                    }
                }
                // Class answers are requested only after this list is built, so showFirst never
                // runs on a half-filled list.
                getClassAnswers();
            }

            @Override
            public void fail(String message) {
                // Ends practice mode with the error view; the class answers are never requested.
                failed();
            }

            @Override
            public void netError() {
                failed();
            }
        }, practiceId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
    }

    private void getClassAnswers() {
        new HttpImpl().getPracticeDetailStudentAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                InteractivePracticeDetailResultBean bean = gson.fromJson(response, InteractivePracticeDetailResultBean.class);
                if (bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getQuestionList() != null) {
                    for (InteractivePracticeDetailBean.QuestionBean question : bean.getData().getQuestionList()) {
                        // The same question number is used as the key that showQuestion uses for
                        // lookup.
                        classAnswers.put(question.getQuestionNo(), question.getQuestionAnswerList());
                    }
                }
                showFirst();
            }

            @Override
            public void fail(String message) {
                // Without class answers the questions still show; tvClassAnswer is then set to an
                // empty string.
                showFirst();
            }

            @Override
            public void netError() {
                showFirst();
            }
        }, practiceId);
    }

    // ---- showing ----

    private void failed() {
        cancelLoading();
        setErrorViewVisibility(View.VISIBLE);
    }

    /**
     * Ends both chains. Calling it with an empty list, for example after an unsuccessful meta,
     * shows the error view instead of question 0.
     */
    private void showFirst() {
        cancelLoading();
        // Notified before showQuestion, so the strip and the grid list the same items that are
        // about to be shown.
        adapter.notifyDataSetChanged();
        if (questions.isEmpty()) {
            setErrorViewVisibility(View.VISIBLE);
        } else {
            setErrorViewVisibility(View.GONE);
            showQuestion(0);
        }
    }

    private void showQuestion(int position) {
        String myAnswer;
        String rightAnswer;
        String content = null;
        String analysis = null;
        if (practiceId != 0) {
            // position is an index into questions, which equals the index into practiceQuestions
            // while the two lists stay aligned.
            InteractivePracticeDetailBean.QuestionBean question = practiceQuestions.get(position);
            myAnswer = question.getQuestionMyAnswer();
            rightAnswer = question.getQuestionRightAnswer();
            List<String> answers = classAnswers.get(question.getQuestionNo());
            StringBuilder sb = new StringBuilder();
            if (answers != null) {
                for (String answer : answers) {
                    // One answer per line. For ["A", "B"] this builds "A\nB\n", and trim removes
                    // the final newline, leaving "A\nB".
                    sb.append(answer).append("\n");
                }
            }
            tvClassAnswer.setText(sb.toString().trim());
        } else {
            QuestionStudentAnswerBean.DataBean.HomeworkDetailItemListBean question = questions.get(position);
            myAnswer = question.getStudentAnswer();
            rightAnswer = question.getRightAnswer();
            // For question types 122 and 52, both answers are rewritten by trueOrFalse before
            // display.
            if (question.getQuestionTypeId() == 122 || question.getQuestionTypeId() == 52) {
                myAnswer = trueOrFalse(myAnswer);
                rightAnswer = trueOrFalse(rightAnswer);
            }
            // Content and analysis come from the contents map filled by getQuestionDetail; a
            // missing entry leaves both null.
            TestDetailBean detail = contents.get(Integer.valueOf(question.getQuestionNo()));
            if (detail != null) {
                // The stem, then the options of each sub-item.
                content = detail.questionContent;
                if (detail.homeworkExerciseInfo != null) {
                    for (TestDetailBean.HomeworkExerciseInfoBean info : detail.homeworkExerciseInfo) {
                        // Sub-item texts are appended in list order after the stem, forming one
                        // HTML string.
                        content += info.getQuestionContent();
                    }
                }
                // In practice mode content and analysis stay null, so both text views show 无.
                analysis = detail.questionAnalysis;
            }
        }
        // Any answer that StringUtil.isEmpty reports as empty is shown as 无.
        tvMyAnswer.setText(StringUtil.isEmpty(myAnswer) ? "无" : myAnswer);
        tvCorrectAnswer.setText(StringUtil.isEmpty(rightAnswer) ? "无" : rightAnswer);
        // The content is HTML. URLImageParser is passed as the image getter for its img tags, and
        // the null tag handler leaves unknown tags unhandled.
        tvQuestionTitle.setText(StringUtil.isEmpty(content) ? "无" : Html.fromHtml(content, new URLImageParser(tvQuestionTitle), null));
        tvParsing.setText(StringUtil.isEmpty(analysis) ? "无" : Html.fromHtml(analysis, new URLImageParser(tvParsing), null));
    }

    /** A true/false answer ("1", "0", or several joined by commas) as 正确 / 错误, as the homework screens show it. */
    private static String trueOrFalse(String answer) {
        // Empty input is returned as is, so the caller still shows 无.
        if (StringUtil.isEmpty(answer)) {
            return answer;
        }
        StringBuilder sb = new StringBuilder();
        // "1,0" splits into "1" and "0", builds "正确 错误 " and trims to "正确 错误". Empty pieces, as in
        // "1,,0", are skipped, and any piece other than "0" counts as 正确.
        for (String s : answer.split(",")) {
            if (!s.isEmpty()) {
                sb.append("0".equals(s) ? "错误 " : "正确 ");
            }
        }
        return sb.toString().trim();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                // Toggles the grid; onClick in the adapter listener collapses it again after a
                // pick.
                gridQuestion.setVisibility(gridQuestion.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
