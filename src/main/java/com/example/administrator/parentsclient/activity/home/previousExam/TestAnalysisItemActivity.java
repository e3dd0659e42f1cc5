/*
 * Shows a per-question breakdown of one student's exam in one subject. Question numbers appear in
 * a horizontal strip and in an expandable grid. For the selected question the screen shows the
 * class and grade score rates and four WebViews of HTML: the question, the right answer, the
 * student's answer and the analysis. onCreate reads the exam name, exam_id, subjectId and subject
 * label from the launching Intent; a count request then picks one of two detail requests, and
 * either one rebuilds the shared noList, selects its first item and fills the views from it.
 * Tapping a number in either list reloads the views from that item, and picking another subject
 * returns through onActivityResult, which restarts the load.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.QuestionNoListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.QuestionNoListBean;
import com.example.administrator.parentsclient.bean.Request.GetCountExamQuestionsContentByStudentBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNBean;
import com.example.administrator.parentsclient.bean.Request.GetExamQuestionAnalysisNewBean;
import com.example.administrator.parentsclient.bean.Response.GetCountExamQuestionsContentByStudentResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNBeanResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNBeanResultDataBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNewResultBean;
import com.example.administrator.parentsclient.bean.Response.GetExamQuestionAnalysisNewResultDataBean;
import com.example.administrator.parentsclient.bean.Response.OptionsInfoWithBLOBsBean;
import com.example.administrator.parentsclient.customview.HorizontalListView;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 类注释：试题解析
 **/

public class TestAnalysisItemActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so they stay null
     * until then and no code may touch them earlier.
     */
    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.hlv_no)
    HorizontalListView hlvNo;
    @BindView(R.id.gv_question)
    GridView gvQuestion;
    /**
     * Shows the selected question's class score rate, a string that already ends in % because the
     * detail callbacks add the suffix when they build the list.
     */
    @BindView(R.id.tv_class_titlt_avg)
    TextView tvClassTitleAvg;
    @BindView(R.id.tv_grade_titlt_avg)
    TextView tvGradeTitleAvg;//年级平均分
    @BindView(R.id.wv_analysis)
    WebView wvAnalysis;
    @BindView(R.id.wv_question)
    WebView wvQuestion;
    @BindView(R.id.wv_right_answer)
    WebView wvRightAnswer;
    /**
     * Placeholder for a subject with no questions; each detail reply sets it and the ll content
     * block to opposite visibilities, so exactly one of the two is shown.
     */
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Header right text, which shows the chosen subject label; tapping it opens the subject
     * picker.
     */
    @BindView(R.id.tv_header_right)
    TextView tvChoiceSubject;
    /**
     * Shows the student's own answer for the selected question, taken from the myAnswer field that
     * both detail paths fill.
     */
    @BindView(R.id.wv_my_answer)
    WebView wvMyAnswer;

    /**
     * Backing list for both the strip and the grid through a single adapter. The detail callbacks
     * clear and refill this same instance and never replace it, so the adapter's reference stays
     * valid and notifyDataSetChanged is enough to redraw both views.
     */
    private List<QuestionNoListBean> noList;
    /**
     * Created once in initView and shared by hlvNo and gvQuestion.
     */
    private QuestionNoListAdapter questionNoListAdapter;
    //详细解析显示的科目号
    private int subjectId;
    //选择科目名称
    private String chooseSubject;

    /**
     * The order here matters. bind must run before initView touches any view, and initView must
     * read subjectId and create noList and the adapter before initData sends the request whose
     * callback fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_analysis_item);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * One handler serves the back button, the subject label and the more button; ButterKnife wires
     * it to those three ids during bind.
     */
    @OnClick({R.id.ll_header_left, R.id.tv_header_right, R.id.btn_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            // Toggles the full grid of question numbers between shown and gone; the item listener
            // hides it again once a number is picked.
            case R.id.btn_more:
                if (gvQuestion.getVisibility() == View.GONE) {
                    gvQuestion.setVisibility(View.VISIBLE);
                } else {
                    gvQuestion.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_header_right:
                // The picker opens only when isFastClick from the base activity returns true.
                // Request code 10 is the value onActivityResult checks for.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, SubjectChooseActivity.class);
                    // The exam id is forwarded unchanged as a string, and subject_next tells the
                    // picker which screen is asking.
                    intent.putExtra("exam_id", getIntent().getStringExtra("exam_id"));
                    intent.putExtra("subject_next", "test_analysis_item");
                    startActivityForResult(intent, 10);
                }
                break;
            default:
        }
    }

    /**
     * subjectId defaults to 0 when the extra is missing, and that value goes into every request
     * until a new subject is picked.
     */
    private void initView() {
        tvTitle.setText(getIntent().getStringExtra("exam_name"));
        subjectId = getIntent().getIntExtra("subjectId", 0);
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        tvChoiceSubject.setText(chooseSubject);
        noList = new ArrayList<>();
        // One adapter instance backs both lists, so a check flag changed through either list shows
        // in both after notifyDataSetChanged.
        questionNoListAdapter = new QuestionNoListAdapter(TestAnalysisItemActivity.this, noList);
        hlvNo.setAdapter(questionNoListAdapter);
        tvChoiceSubject.setVisibility(View.VISIBLE);
        tvChoiceSubject.setTextColor(UiUtil.getColor(R.color.base_orange));

        // noItemClick is a field initializer, so it is already assigned when onCreate calls
        // initView.
        hlvNo.setOnItemClickListener(noItemClick);

        gvQuestion.setAdapter(questionNoListAdapter);
        gvQuestion.setOnItemClickListener(noItemClick);


        wvQuestion.setVerticalScrollBarEnabled(false);
    }

    /**
     * Shared by the strip and the grid. It clears every check flag and then sets only the tapped
     * position; tapping index 2 of five items, for example, leaves only item 2 checked.
     */
    private AdapterView.OnItemClickListener noItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < noList.size(); i++) {
                noList.get(i).setCheck(false);
                if (position == i) {
                    noList.get(i).setCheck(true);
                }
            }
            questionNoListAdapter.notifyDataSetChanged();
            // The rate strings already carry the % suffix that was added when the list was built,
            // so they are shown as they are.
            tvClassTitleAvg.setText(noList.get(position).getClassScoreSumRating());
            tvGradeTitleAvg.setText(noList.get(position).getGradeScoreSumRating());
            // A null field loads an empty page rather than skipping the load, so the previous
            // question's HTML never stays in that view.
            if (noList.get(position).getAnalysis() != null) {
                wvAnalysis.loadDataWithBaseURL("", noList.get(position).getAnalysis(), "text/html", "UTF-8", "");
            } else {
                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }

            if (noList.get(position).getQuestionContent() != null) {
                wvQuestion.loadDataWithBaseURL("", noList.get(position).getQuestionContent(), "text/html", "UTF-8", "");
            } else {
                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }

            if (noList.get(position).getQuestionAnswer() != null) {
                wvRightAnswer.loadDataWithBaseURL("", noList.get(position).getQuestionAnswer(), "text/html", "UTF-8", "");
            } else {
                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }

            if (noList.get(position).getMyAnswer() != null) {
                wvMyAnswer.loadDataWithBaseURL("", noList.get(position).getMyAnswer(), "text/html", "UTF-8", "");
            } else {
                wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            }

            // Collapses the grid after a pick so the detail views are in view again; the strip
            // stays visible.
            gvQuestion.setVisibility(View.GONE);
        }
    };

    /**
     * Starts the single load chain; all later screen data comes from the callbacks of
     * getCountExamQuestionsContentByStudent.
     */
    private void initData() {
        getCountExamQuestionsContentByStudent();
    }

    /**
     * First step of every load, also run again from onActivityResult after a subject change. It
     * sends the stored login's student id, the exam id and subjectId, and uses the reply only to
     * choose the next request.
     */
    private void getCountExamQuestionsContentByStudent() {
        GetCountExamQuestionsContentByStudentBean getCountExamQuestionsContentByStudentBean = new GetCountExamQuestionsContentByStudentBean();
        getCountExamQuestionsContentByStudentBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        // exam_id arrives as a string extra and is parsed here, so "123" gives 123;
        // Integer.valueOf throws NumberFormatException when the extra is null or not a decimal
        // integer.
        getCountExamQuestionsContentByStudentBean.setExamId(Integer.valueOf(getIntent().getStringExtra("exam_id")));
        getCountExamQuestionsContentByStudentBean.setSubjectId(subjectId);

        // Each of the three callbacks calls cancelLoading first, so the loading indicator is
        // dismissed on success, failure and network error alike.
        showLoading();
        new HttpImpl().getCountExamQuestionsContentByStudent(new HttpInterface() {
            @Override
            public void success(String body) {
                cancelLoading();
                GetCountExamQuestionsContentByStudentResultBean getCountExamQuestionsContentByStudentResultBean = null;

                // If Gson cannot parse the body, the result stays null and the null checks below
                // drop the reply without any message.
                try {
                    getCountExamQuestionsContentByStudentResultBean = new Gson().fromJson(body, GetCountExamQuestionsContentByStudentResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (getCountExamQuestionsContentByStudentResultBean != null) {
                    if (getCountExamQuestionsContentByStudentResultBean.getMeta() != null) {
                        if (getCountExamQuestionsContentByStudentResultBean.getMeta().isSuccess()) {
                            // A data value of 0 sends the N request; any other count, for example
                            // 12, sends the New request, whose reply this class reads question
                            // content, options and analysis from.
                            if (getCountExamQuestionsContentByStudentResultBean.getData() == 0) {
                                //判断数据为0调用上一个接口
                                getExamQuestionAnalysisN();
                            } else {
                                //判断数据不为0调用下一个接口
                                getExamQuestionAnalysisNew();
                            }
                        } else {
                            // A reply with success false shows the server's message as a toast,
                            // while a reply with a null meta is ignored and changes nothing.
                            ToastUtil.showText(getCountExamQuestionsContentByStudentResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            // Failures and network errors only dismiss the loading indicator, so the screen keeps
            // whatever it showed before.
            @Override
            public void fail(String msg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getCountExamQuestionsContentByStudentBean);
    }


    /**
     * Fetches the full per-question detail using the same three ids and turns each data entry into
     * a QuestionNoListBean of display strings for the views.
     */
    private void getExamQuestionAnalysisNew() {
        GetExamQuestionAnalysisNewBean getExamQuestionAnalysisNewBean = new GetExamQuestionAnalysisNewBean();
        getExamQuestionAnalysisNewBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamQuestionAnalysisNewBean.setExamId(Integer.valueOf(getIntent().getStringExtra("exam_id")));
        getExamQuestionAnalysisNewBean.setSubjectId(subjectId);

        showLoading();
        new HttpImpl().getExamQuestionAnalysisNew(new HttpInterface() {
            @Override
            public void success(String body) {
                cancelLoading();
                GetExamQuestionAnalysisNewResultBean getExamQuestionAnalysisNewResultBean = null;

                try {
                    getExamQuestionAnalysisNewResultBean = new Gson().fromJson(body, GetExamQuestionAnalysisNewResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getExamQuestionAnalysisNewResultBean != null) {
                    if (getExamQuestionAnalysisNewResultBean.getMeta() != null) {
                        if (getExamQuestionAnalysisNewResultBean.getMeta().isSuccess()) {
                            // Clearing before the rebuild makes a subject change replace the
                            // previous subject's questions instead of appending to them.
                            noList.clear();
                            // An empty data list shows the placeholder and hides the content
                            // block; any entries reverse this.
                            if (getExamQuestionAnalysisNewResultBean.getData().size() == 0) {
                                rlNone.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                            } else {
                                rlNone.setVisibility(View.GONE);
                                ll.setVisibility(View.VISIBLE);
                            }

                            for (int i = 0; i < getExamQuestionAnalysisNewResultBean.getData().size(); i++) {
                                QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                                questionNoListBean.setNo(getExamQuestionAnalysisNewResultBean.getData().get(i).getQuestionNum());
                                // answerType is fixed at 1 on both detail paths, so only the type
                                // field set below differs between items.
                                questionNoListBean.setAnswerType(1);
                                // Rates are turned into display strings with a % suffix, so a rate
                                // of 85.5 shows as 85.5%.
                                questionNoListBean.setClassScoreSumRating(getExamQuestionAnalysisNewResultBean.getData().get(i).getClassScoreSumRating() + "%");
                                questionNoListBean.setGradeScoreSumRating(getExamQuestionAnalysisNewResultBean.getData().get(i).getGradeScoreSumRating() + "%");
                                questionNoListBean.setCheck(false);

                                // Type 1 marks a full score and 2 marks anything else, compared
                                // with equals: questionSco 5 and studentScore 5 give 1, while 5
                                // and 3 give 2. When questionSco is null the type is left unset.
                                if (getExamQuestionAnalysisNewResultBean.getData().get(i).getQuestionSco() != null) {
                                    if (getExamQuestionAnalysisNewResultBean.getData().get(i).getQuestionSco().equals(getExamQuestionAnalysisNewResultBean.getData().get(i).getStudentScore())) {
                                        questionNoListBean.setType(1);//正确
                                    } else {
                                        questionNoListBean.setType(2);//错误
                                    }

                                }
                                questionNoListBean.setAnalysis(getExamQuestionAnalysisNewResultBean.getData().get(i).getQuestionAnalysis());
                                questionNoListBean.setMyAnswer(getExamQuestionAnalysisNewResultBean.getData().get(i).getStudentAnwser());
                                //遍历拼接问题内容和正确答案
                                String questionContent = "";
                                // Collects the right answer of every option entry into one string,
                                // shown in wvRightAnswer when this item is selected.
                                String questionAnswer = "";
                                // The question HTML starts with the question text, and the option
                                // loop below appends to it.
                                questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getQuestionContent();
                                if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs() != null) {
                                    // Option entries are appended in list order: each entry's
                                    // optionInfo first, then each non-null optionA through optionJ
                                    // in letter order, all forming one HTML string for wvQuestion.
                                    for (int j = 0; j < getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().size(); j++) {
                                        questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionInfo();
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionA();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionB();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionC();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionD();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionE();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionF();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionG();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionH();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionI();
                                        }
                                        if (getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ() != null) {
                                            questionContent += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getOptionJ();
                                        }

                                        // Answers from all option entries are joined with commas
                                        // and no trailing comma, so answers A, C and D across
                                        // three entries give A,C,D.
                                        if (j == getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().size() - 1) {
                                            questionAnswer += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer();
                                        } else {
                                            questionAnswer += getExamQuestionAnalysisNewResultBean.getData().get(i).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer() + ",";
                                        }
                                    }
                                }

                                // Without an option list (a written-answer question) the content
                                // is the question text alone and the answer is empty.
                                questionNoListBean.setQuestionAnswer(questionAnswer);
                                questionNoListBean.setQuestionContent(questionContent);

                                noList.add(questionNoListBean);
                            }

                            // Checking index 0 keeps the adapter's highlight in step with the
                            // views that are filled from item 0 just below.
                            for (int i = 0; i < noList.size(); i++) {
                                noList.get(i).setCheck(false);
                                if (i == 0) {
                                    noList.get(i).setCheck(true);
                                }
                            }
                            questionNoListAdapter.notifyDataSetChanged();
                            // Only a non-empty list fills the views; an empty one goes to the
                            // branch that clears them.
                            if (noList.size() > 0) {
                                tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                                tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                                // As in the click handler, a null field loads an empty page, so the
                                // previous subject's HTML never stays on screen.
                                if (noList.get(0).getAnalysis() != null) {
                                    wvAnalysis.loadDataWithBaseURL("", noList.get(0).getAnalysis(), "text/html", "UTF-8", "");
                                } else {
                                    wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getQuestionContent() != null) {
                                    wvQuestion.loadDataWithBaseURL("", noList.get(0).getQuestionContent(), "text/html", "UTF-8", "");
                                } else {
                                    wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getQuestionAnswer() != null) {
                                    wvRightAnswer.loadDataWithBaseURL("", noList.get(0).getQuestionAnswer(), "text/html", "UTF-8", "");
                                } else {
                                    wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                }
                                if (noList.get(0).getMyAnswer() != null) {
                                    wvMyAnswer.loadDataWithBaseURL("", noList.get(0).getMyAnswer(), "text/html", "UTF-8", "");
                                } else {
                                    wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                }
                            } else {
                                // With no questions the rates and the analysis, question and
                                // right-answer views are blanked, so the previous subject's
                                // content does not remain.
                                tvClassTitleAvg.setText("");
                                tvGradeTitleAvg.setText("");
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");

                            }

                        } else {
                            // The server's message is shown when the request is rejected; the list
                            // and views keep their earlier state.
                            ToastUtil.showText(getExamQuestionAnalysisNewResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            // Like the count request, failure only dismisses the loading indicator and shows no
            // message.
            @Override
            public void fail(String msg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getExamQuestionAnalysisNewBean);
    }

    /**
     * 题目内容数为0时调用的接口
     */
    private void getExamQuestionAnalysisN() {
        // Sends the same three ids as the other requests, but builds each item only from the
        // question number, the two rates, the score comparison and the student's answer.
        GetExamQuestionAnalysisNBean getExamQuestionAnalysisNBean = new GetExamQuestionAnalysisNBean();
        getExamQuestionAnalysisNBean.setStudentId(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getExamQuestionAnalysisNBean.setExamId(Integer.valueOf(getIntent().getStringExtra("exam_id")));
        getExamQuestionAnalysisNBean.setSubjectId(subjectId);

        showLoading();
        new HttpImpl().getExamQuestionAnalysisN(new HttpInterface() {
            @Override
            public void success(String body) {
                cancelLoading();
                GetExamQuestionAnalysisNBeanResultBean getExamQuestionAnalysisNBeanResultBean = null;

                try {
                    getExamQuestionAnalysisNBeanResultBean = new Gson().fromJson(body, GetExamQuestionAnalysisNBeanResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getExamQuestionAnalysisNBeanResultBean != null) {
                    if (getExamQuestionAnalysisNBeanResultBean.getMeta() != null) {
                        if (getExamQuestionAnalysisNBeanResultBean.getMeta().isSuccess()) {
                            // Cleared first for the same reason as in the New path, so a subject
                            // change replaces the old list instead of adding to it.
                            noList.clear();
                            if (getExamQuestionAnalysisNBeanResultBean.getData().size() == 0) {
                                rlNone.setVisibility(View.VISIBLE);
                                ll.setVisibility(View.GONE);
                            } else {
                                rlNone.setVisibility(View.GONE);
                                ll.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < getExamQuestionAnalysisNBeanResultBean.getData().size(); i++) {
                                QuestionNoListBean questionNoListBean = new QuestionNoListBean();
                                // Question number, answerType and rate formatting follow the same
                                // rules as the New path, so the strip and grid look alike
                                // whichever endpoint answered.
                                questionNoListBean.setNo(getExamQuestionAnalysisNBeanResultBean.getData().get(i).getQuestionNum());
                                questionNoListBean.setAnswerType(1);
                                questionNoListBean.setClassScoreSumRating(getExamQuestionAnalysisNBeanResultBean.getData().get(i).getClassScoreSumRating() + "%");
                                questionNoListBean.setGradeScoreSumRating(getExamQuestionAnalysisNBeanResultBean.getData().get(i).getGradeScoreSumRating() + "%");
                                questionNoListBean.setCheck(false);
                                // Analysis, content and the right answer stay null on this path, so
                                // clicking an item later loads empty pages into those three views.
                                // getStudentAnwser is the child's own answer, so it goes to myAnswer,
                                // not to the right answer.
                                questionNoListBean.setMyAnswer(getExamQuestionAnalysisNBeanResultBean.getData().get(i).getStudentAnwser());

                                // Same scoring rule as the New path: equal question and student
                                // scores give type 1, unequal give 2, and a null questionSco
                                // leaves the type unset.
                                if (getExamQuestionAnalysisNBeanResultBean.getData().get(i).getQuestionSco() != null) {
                                    if (getExamQuestionAnalysisNBeanResultBean.getData().get(i).getQuestionSco().equals(getExamQuestionAnalysisNBeanResultBean.getData().get(i).getStudentScore())) {
                                        questionNoListBean.setType(1);//正确
                                    } else {
                                        questionNoListBean.setType(2);//错误
                                    }
                                }

                                noList.add(questionNoListBean);
                            }
                            // Checks the first item so the highlight matches the rates and
                            // my-answer page that are loaded from item 0 below.
                            for (int i = 0; i < noList.size(); i++) {
                                noList.get(i).setCheck(false);
                                if (i == 0) {
                                    noList.get(i).setCheck(true);
                                }
                            }
                            questionNoListAdapter.notifyDataSetChanged();
                            if (noList.size() > 0) {
                                tvClassTitleAvg.setText(noList.get(0).getClassScoreSumRating());
                                tvGradeTitleAvg.setText(noList.get(0).getGradeScoreSumRating());
                                // For the first item only the my-answer view is loaded on this path,
                                // from the myAnswer stored above (an empty page when it is null).
                                if (noList.get(0).getMyAnswer() != null) {
                                    wvMyAnswer.loadDataWithBaseURL("", noList.get(0).getMyAnswer(), "text/html", "UTF-8", "");
                                } else {
                                    wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                }
                                // This path has no question, right answer or analysis, so those views
                                // are blanked rather than left showing the previous subject's.
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                            } else {
                                // The empty case blanks all four WebViews and both rate texts.
                                tvClassTitleAvg.setText("");
                                tvGradeTitleAvg.setText("");
                                wvAnalysis.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvQuestion.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvRightAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
                                wvMyAnswer.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");

                            }
                        } else {
                            // A rejected request shows the server's message and leaves the screen
                            // unchanged.
                            ToastUtil.showText(getExamQuestionAnalysisNBeanResultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String msg) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getExamQuestionAnalysisNBean);

    }


    /**
     * Acts only when both the request code and the result code are 10; any other result leaves the
     * subject and views as they were. On a match the new subjectId (0 if the extra is missing) and
     * label replace the current ones, and the whole load restarts from the count request, which
     * may pick the other endpoint for the new subject.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10 && resultCode == 10) {
            subjectId = data.getIntExtra("subjectId", 0);
            tvChoiceSubject.setText(data.getStringExtra("chooseSubject"));
            getCountExamQuestionsContentByStudent();
        }
        // The base class receives every result, whether or not this activity acted on it.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
