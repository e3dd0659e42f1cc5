/*
 * Shows the original questions of one homework with the student's answer, the correct answer and
 * the analysis, one question at a time. Loading is a two-step chain. The homework detail request
 * fills list, and only its success starts the answer request. That result either becomes a picture
 * list (homeworkType 0) or is merged into the items of list by question number. Every end of the
 * chain calls setUI, which hides the loading dialog and shows the first question. One
 * TestDetailAdapter drives both the horizontal number strip and the eight-column grid, and picking
 * a number in either redraws the page through setUI(TestDetailBean).
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.adapter.home.testReport.TestDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerCardResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.utils.URLImageParser;
import com.example.administrator.parentsclient.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 作业原题
 */

public class TestDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.list_question_no)
    RecyclerView listQuestionNo;
    @BindView(R.id.btn_more)
    ImageView btnMore;
    @BindView(R.id.grid_question)
    RecyclerView gridQuestion;
    @BindView(R.id.img_my_answer)
    ImageView imgMyAnswer;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.img_correct_answer)
    ImageView imgCorrectAnswer;
    @BindView(R.id.tv_correct_answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.img_parsing)
    ImageView imgParsing;
    @BindView(R.id.tv_parsing)
    TextView tvParsing;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.sv_test)
    ScrollView svTest;
    @BindView(R.id.fl_questions)
    FrameLayout flQuestions;
    @BindView(R.id.ll_parsing)
    LinearLayout llParsing;

    /**
     * Both the horizontal strip and the grid take their data and chosen number from this single
     * adapter instance.
     */
    private TestDetailAdapter adapter;
    private HttpImpl http;
    private int homeworkId;
    private Context mContext;
    /**
     * 0 selects the answer-card form, with question pictures in the pager and true/false correct
     * answers translated at display time; any other value selects the merged per-question form.
     */
    private int homeworkType;
    /**
     * Null until the detail request succeeds with data; setUI and the number click listener both
     * read items from this same list, so it must stay the list handed to the adapter.
     */
    public ArrayList<TestDetailBean> list;
    /**
     * Picture addresses for homeworkType 0, split from one comma-separated string; it stays null
     * when the answer response carries no questions value.
     */
    private ArrayList<String> questions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        mContext = this;

        tvHeaderCenter.setText("作业原题");

        // The dialog is inherited from BaseActivity and stays up until setUI cancels it at the end
        // of the request chain.
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listQuestionNo.setLayoutManager(manager);
        // list is still null at this point; data reaches the adapter only later through setData in
        // setUI.
        adapter = new TestDetailAdapter(mContext, list);
        listQuestionNo.setAdapter(adapter);

        // Eight question numbers per row in the expandable grid that btnMore shows and hides.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 8, LinearLayoutManager.VERTICAL, false);
        gridQuestion.setLayoutManager(gridLayoutManager);
        gridQuestion.setAdapter(adapter);

        bindListener();
    }

    private void initData() {
        // A missing extra gives 0, which for homeworkType picks the picture-based form.
        homeworkId = getIntent().getIntExtra("homeworkId", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        http = new HttpImpl();
        getTaskDetail();
    }

    /**
     * A failed detail request skips the answer request and goes straight to setUI, which then
     * draws nothing because list is still null.
     */
    private void getTaskDetail() {
        http.getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                TestDetailResultBean resultBean = gson.fromJson(response, TestDetailResultBean.class);
                if (resultBean != null && resultBean.data != null) {
                    list = resultBean.data.homeworkDetailItemList;
                }
                // Called even when parsing gave no data, so every successful detail response is
                // followed by the answer request.
                getQuestionAnswer();
            }

            @Override
            public void fail(String message) {
                setUI();
            }

            @Override
            public void netError() {
                setUI();
            }
        }, homeworkId);
    }

    private void getQuestionAnswer() {
        http.getQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                if (homeworkType == 0) {
                    TestQuestionAnswerCardResultBean resultBean = gson.fromJson(response, TestQuestionAnswerCardResultBean.class);
                    if (resultBean != null && resultBean.data != null && resultBean.data.questions != null) {
                        // For example "a.png,b.png" becomes two pager pages in that order.
                        String[] pictures = resultBean.data.questions.split(",");
                        questions = new ArrayList<>();
                        for (String s : pictures) {
                            questions.add(s);
                        }
                    }
                } else {
                    TestQuestionAnswerResultBean resultBean = gson.fromJson(response, TestQuestionAnswerResultBean.class);
                    if (resultBean != null && resultBean.data != null && list != null) {
                        // Every returned answer is checked against every item; the inner loop does
                        // not stop at the first match, so items sharing a question number all
                        // receive the same data.
                        for (TestDetailBean detailBean: resultBean.data) {
                            for (TestDetailBean answerBean: list) {
                                if (answerBean.questionNo == detailBean.questionNum) {
                                    // Each sub-exercise adds one token plus a trailing space, so
                                    // answers "A", empty and "B" build "A  B "; the lone space for
                                    // an empty answer keeps later answers in their places.
                                    String rightAnswer = "";
                                    if (detailBean.homeworkExerciseInfo != null) {
                                        // Only when sub-exercises exist is the item's content
                                        // replaced by the parent text followed by each
                                        // sub-exercise text in order.
                                        answerBean.questionContent = detailBean.questionContent;
                                        for (TestDetailBean.HomeworkExerciseInfoBean infoBean : detailBean.homeworkExerciseInfo) {
                                            answerBean.questionContent += infoBean.getQuestionContent();

                                            if (TextUtils.isEmpty(infoBean.questionAnswer)) {
                                                rightAnswer = rightAnswer + " ";
                                            // True/false questions (questionTypeId 122 or 52) are answered in words.
                                            } else if (122 == detailBean.questionTypeId || 52 == detailBean.questionTypeId) {
                                                // Any value other than "0" counts as correct, so for
                                                // these types the stored answer is already in words
                                                // when setUI renders it as HTML.
                                                rightAnswer = rightAnswer + ("0".equals(infoBean.questionAnswer) ? "错误 " : "正确 ");
                                            } else {
                                                rightAnswer = rightAnswer + infoBean.questionAnswer + " ";
                                            }
                                        }
                                    }
                                    // Without sub-exercises rightAnswer stays empty, and the item
                                    // keeps whatever right answer the detail response gave it.
                                    if (!StringUtil.isEmpty(rightAnswer))
                                        answerBean.rightAnswer = rightAnswer;

                                    // The analysis is copied on every match, even when it is null.
                                    answerBean.questionAnalysis = detailBean.questionAnalysis;
                                }
                            }
                        }
                    }
                }
                setUI();
            }

            @Override
            public void fail(String message) {
                setUI();
            }

            @Override
            public void netError() {
                setUI();
            }
        }, homeworkId, homeworkType);
    }

    /**
     * Final step of every path through the request chain; with a null or empty list it only hides
     * the dialog and leaves the views as first laid out.
     */
    private void setUI() {
        dialog.cancelDialog();
        if (list != null && !list.isEmpty()) {
            // The first question number is marked as chosen before the data is set, and then that
            // question is drawn.
            adapter.setChoose(list.get(0).questionNo);
            adapter.setData(list);
            setUI(list.get(0));
        }
    }

    /**
     * Redraws every answer area for one question; called for the first item after loading and
     * again for each number picked.
     */
    private void setUI(TestDetailBean bean) {
        if (homeworkType == 0) {
            flQuestions.setVisibility(View.VISIBLE);
            llParsing.setVisibility(View.VISIBLE);
            // A new pager adapter is built on every redraw from the same questions list, so the
            // pictures shown do not depend on which number is picked.
            vpPager.setAdapter(new SecretPagerPictureAdapter(TestDetailActivity.this, questions, true));
        } else {
            llParsing.setVisibility(View.VISIBLE);
            flQuestions.setVisibility(View.GONE);
        }
        // Returns the scroll position to the top so a newly picked question starts at its title.
        svTest.fullScroll(ScrollView.FOCUS_UP);
        // A picture answer takes precedence; the text answer is used only when answerPicture is
        // empty.
        if (StringUtil.isEmpty(bean.answerPicture)) {
            if (StringUtil.isEmpty(bean.studentAnswer)) {
                tvMyAnswer.setText("无");
                tvMyAnswer.setVisibility(View.VISIBLE);
                imgMyAnswer.setVisibility(View.GONE);
            } else {
                if (122 == bean.questionTypeId || 52 == bean.questionTypeId) {
                    // The student's true/false answers arrive comma-separated and are translated
                    // for every homework type; for example "0,1" shows as "错误 正确 ", and empty
                    // pieces are skipped.
                    String[] answers = bean.studentAnswer.split(",");
                    StringBuilder sb = new StringBuilder();
                    for (String s: answers) {
                        if (!TextUtils.isEmpty(s)) {
                            sb.append("0".equals(s) ? "错误 " : "正确 ");
                        }
                    }
                    tvMyAnswer.setText(sb);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    imgMyAnswer.setVisibility(View.GONE);
                } else {
                    tvMyAnswer.setText(bean.studentAnswer);
                    tvMyAnswer.setVisibility(View.VISIBLE);
                    imgMyAnswer.setVisibility(View.GONE);
                }
            }
        } else {
            tvMyAnswer.setVisibility(View.GONE);
            // Splitting drops trailing empty pieces, so a value such as "," yields an empty array
            // and the image is hidden instead of loaded.
            final String[] pics = bean.answerPicture.split(",");
            if (pics != null && pics.length > 0) {
                // Only the first picture is shown inline; the click handler passes the whole array
                // to PictureActivity under the "list" extra.
                Glide.with(TestDetailActivity.this).load(pics[0]).into(imgMyAnswer);
                imgMyAnswer.setVisibility(View.VISIBLE);
                imgMyAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick from BaseActivity gates the launch; the viewer starts only
                        // when it returns true.
                        if (isFastClick()) {
                            Intent intent = new Intent(TestDetailActivity.this, PictureActivity.class);
                            ArrayList<String> picList = new ArrayList<>();
                            for (String s: pics) {
                                picList.add(s);
                            }
                            intent.putExtra("list", picList);
                            startActivity(intent);
                        }
                    }
                });
            } else {
                imgMyAnswer.setVisibility(View.GONE);
            }
        }
        URLImageParser imageGetter = new URLImageParser(tvCorrectAnswer);
        if (StringUtil.isEmpty(bean.rightAnswer)) {
            tvCorrectAnswer.setText("无");
            tvCorrectAnswer.setVisibility(View.VISIBLE);
            imgCorrectAnswer.setVisibility(View.GONE);
        } else {
            // Only the picture form translates the correct answer here, because the other form
            // already stored words while merging answers.
            if (homeworkType == 0 && (122 == bean.questionTypeId || 52 == bean.questionTypeId)) {
                String[] answers = bean.rightAnswer.split(",");
                StringBuilder sb = new StringBuilder();
                for (String s: answers) {
                    if (!TextUtils.isEmpty(s)) {
                        sb.append("0".equals(s) ? "错误 " : "正确 ");
                    }
                }
                tvCorrectAnswer.setText(sb);
                tvCorrectAnswer.setVisibility(View.VISIBLE);
                imgCorrectAnswer.setVisibility(View.GONE);
            } else {
                // The answer may hold HTML with images; this URLImageParser is bound to the
                // correct-answer TextView to supply them.
                tvCorrectAnswer.setText(Html.fromHtml(bean.rightAnswer, imageGetter, null));
                tvCorrectAnswer.setVisibility(View.VISIBLE);
                imgCorrectAnswer.setVisibility(View.GONE);
            }
        }
        URLImageParser questionImageGetter = new URLImageParser(tvQuestionTitle);
        if (!StringUtil.isEmpty(bean.questionContent)) {
            tvQuestionTitle.setText(Html.fromHtml(bean.questionContent, questionImageGetter, null));
            tvQuestionTitle.setVisibility(View.VISIBLE);
        } else {
            tvQuestionTitle.setVisibility(View.GONE);
        }
        URLImageParser parsingImageGetter = new URLImageParser(tvParsing);
        if (!StringUtil.isEmpty(bean.questionAnalysis)) {
            tvParsing.setText(Html.fromHtml(bean.questionAnalysis, parsingImageGetter, null));
            tvParsing.setVisibility(View.VISIBLE);
        } else {
            // With no analysis the text becomes "无" while its visibility is left as it was.
            tvParsing.setText("无");
        }
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        // Picking a number collapses the grid only while the toggle button is showing, then
        // scrolls the strip to that number and redraws from list at the same position.
        adapter.setOnClickListener(new TestDetailAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (btnMore.getVisibility() == View.VISIBLE) {
                    gridQuestion.setVisibility(View.GONE);
                }
                listQuestionNo.scrollToPosition(position);
                setUI(list.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_more:
                // Only GONE counts as hidden here, so a grid in any other state, INVISIBLE
                // included, is set to GONE.
                if (gridQuestion.getVisibility() == View.GONE) {
                    gridQuestion.setVisibility(View.VISIBLE);
                } else {
                    gridQuestion.setVisibility(View.GONE);
                }
                break;
        }
    }

    RequestOptions options;
}
