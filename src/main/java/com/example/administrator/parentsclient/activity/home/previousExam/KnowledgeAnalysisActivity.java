/*
 * Shows a list of knowledge points for one student and subject, each with lost questions, scores,
 * personal and class score rates and difficulty. onCreate binds views, then initView connects the
 * RecyclerView adapter to the shared knowLedgeBeans list and reads the subject from the intent.
 * initData then sets a three-month window before the first request. getWeChatKnowledgePointWarning
 * sends the student number, subjectId, time window and examId, rebuilds knowLedgeBeans from the
 * reply and refreshes the adapter. Choosing a period or report, or another subject, in a child
 * screen comes back through onActivityResult, which updates those fields and requests again.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.KnowLedgeListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.activity.home.testReport.TestMonthChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.parentsclient.bean.Response.GetWeChatKnowledgePointWarningResultBean;
import com.example.administrator.parentsclient.bean.Response.GetWeChatKnowledgePointWarningResultDataBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeAnalysisActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.tv_header_right)
    TextView tvSubject;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;//时间选择项目
    @BindView(R.id.tv_test_name)
    TextView tvTestName;//名字
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_knowledge)
    RecyclerView rvKnowledge;
    /**
     * The same list object is passed to the adapter in initView. The response handler clears and
     * refills this instance, rather than replacing it, before it calls notifyDataSetChanged.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans = new ArrayList<>();
    private KnowLedgeListAdapter adapter;

    /**
     * Bounds of the query window sent with each request. They are first filled from DateUtil for
     * the three-month option and later replaced by the strings returned from
     * TestMonthChooseActivity.
     */
    private String startTime;//开始日期
    private String endTime;//结束日期
    private String chooseMonth;//选择月份
    private String reportName;
    private String subjectName;
    /**
     * Read from the "subjectId" extra in initView, defaulting to 0, and replaced when
     * SubjectChooseActivity returns result code 10.
     */
    private int subjectId;
    /**
     * Sent as examId with every request. It stays 0 until a result from TestMonthChooseActivity
     * supplies an "id" extra, which also falls back to 0 when absent.
     */
    private int examId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_analysis);
        ButterKnife.bind(this);
        // initView must run before initData, because the request started there reads subjectId
        // from the intent and its success handler calls adapter.notifyDataSetChanged, and initView
        // sets up both.
        initView();
        initData();
    }

    private void initData() {//获取数据
        chooseMonth = UiUtil.getString(R.string.three_month);
        tvChooseItem.setText(chooseMonth);//选择最近三个月
        // The chosen label becomes a two-element array, with the start date at index 0 and the end
        // date at index 1.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        startTime = date[0];
        endTime = date[1];
        getWeChatKnowledgePointWarning();
    }

    private void getWeChatKnowledgePointWarning() {
        GetWeChatKnowledgePointWarningBean getWeChatKnowledgePointWarningBean = new GetWeChatKnowledgePointWarningBean();
        getWeChatKnowledgePointWarningBean.setStudentNumber(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getWeChatKnowledgePointWarningBean.setSubjectId(subjectId);
        getWeChatKnowledgePointWarningBean.setStartTime(startTime);
        getWeChatKnowledgePointWarningBean.setEndTime(endTime);
        getWeChatKnowledgePointWarningBean.setExamId(examId);
        showLoading();
        // All three callbacks dismiss the loading indicator. Only success touches the list, so
        // after fail or netError the previous rows and view visibility stay as they were.
        new HttpImpl().getWeChatKnowledgePointWarning(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetWeChatKnowledgePointWarningResultBean getWeChatKnowledgePointWarningResultBean = null;
                // A reply Gson cannot parse is only logged and leaves the bean null, so the check
                // below skips every update without any message.
                try {
                    getWeChatKnowledgePointWarningResultBean = new Gson().fromJson(response, GetWeChatKnowledgePointWarningResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getWeChatKnowledgePointWarningResultBean != null && getWeChatKnowledgePointWarningResultBean.getMeta() != null) {
                    if (getWeChatKnowledgePointWarningResultBean.getMeta().isSuccess()) {
                        // The list is cleared only after a successful meta, so an unsuccessful
                        // reply keeps the old rows and shows the server message instead.
                        knowLedgeBeans.clear();
                        for (GetWeChatKnowledgePointWarningResultDataBean getWeChatKnowledgePointWarningResultDataBean :
                                getWeChatKnowledgePointWarningResultBean.getData()) {
                            // Each warning item is copied into the row bean the adapter displays,
                            // with the lost-points count stored as lost questions and zsdmc as the
                            // knowledge name.
                            KnowledgeParsingBean.DataBean.ListBean listBean = new KnowledgeParsingBean.DataBean.ListBean();
                            listBean.setLostQueNum(getWeChatKnowledgePointWarningResultDataBean.getLostPointsCount());
                            listBean.setKnowledgeName(getWeChatKnowledgePointWarningResultDataBean.getZsdmc());
                            listBean.setTotalScore(getWeChatKnowledgePointWarningResultDataBean.getTotalScore());
                            listBean.setLostScore(getWeChatKnowledgePointWarningResultDataBean.getLostPointsTotalScore());

                            // The personal rate is multiplied by 100 and rounded, e.g. 0.856 × 100
                            // = 85.6, stored as 86. When it is null the setter is skipped and the
                            // row keeps the bean's default.
                            if (getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing() != null) {
                                listBean.setPersonalScoreRate(Math.round(getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing()*100));
                            }
                            // The class rate is copied as received, without the ×100 scaling
                            // applied to the personal rate.
                            listBean.setClassScoreRate(getWeChatKnowledgePointWarningResultDataBean.getClassKnowledgeScoringRate());
                            if (getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree() != null) {
                                listBean.setDifficultyDegree(getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree());
                            }
                            knowLedgeBeans.add(listBean);
                        }
                        // An empty result shows the base class's error view as the no-data state
                        // and hides the llTitle header row. A non-empty result reverses both, and
                        // the no-network view is hidden in either case.
                        if (knowLedgeBeans.size() == 0) {//显示暂无数据
                            setErrorViewVisibility(View.VISIBLE);
                            setNoWifiViewVisibility(View.GONE);
                            llTitle.setVisibility(View.GONE);
                        } else {
                            setErrorViewVisibility(View.GONE);
                            setNoWifiViewVisibility(View.GONE);
                            llTitle.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showText(getWeChatKnowledgePointWarningResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, getWeChatKnowledgePointWarningBean);
    }

    private void initView() {
        tvTitle.setText(getResources().getText(R.string.knowledge_parsing));
        rvKnowledge.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new KnowLedgeListAdapter(this, knowLedgeBeans);
        rvKnowledge.setAdapter(adapter);

        // Subject id and name come from the launching intent. The name is shown in the orange
        // header-right text, which is also the click target for changing subject.
        subjectId = getIntent().getIntExtra("subjectId", 0);
        subjectName = getIntent().getStringExtra("chooseSubject");
        tvSubject.setVisibility(View.VISIBLE);
        tvSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvSubject.setText(subjectName);
    }

    @OnClick({R.id.rl_choose, R.id.ll_header_left, R.id.tv_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                // Both launches happen only when isFastClick() returns true.
                if (isFastClick()) {
                    // Passes the current month label, report name and subject to the chooser, with
                    // type 1 and exam_flag true as fixed values, under request code 1.
                    Intent intent = new Intent(this, TestMonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("name", reportName);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("type", 1);
                    intent.putExtra("exam_flag",true);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, SubjectChooseActivity.class);
                    intent.putExtra("subject_next", "test_analysis_item");
                    // Request code 10 is matched in onActivityResult together with result code 10.
                    startActivityForResult(intent, 10);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request returning RESULT_OK is treated as a period or report choice. The time
        // window, examId and report name are replaced, and the list is reloaded.
        if (resultCode == RESULT_OK) {
            startTime = data.getStringExtra("startTime");
            chooseMonth = data.getStringExtra("chooseMonth");
            endTime = data.getStringExtra("endTime");
            examId=data.getIntExtra("id",0);
            tvChooseItem.setText(data.getStringExtra("chooseMonth"));
            reportName = data.getStringExtra("name");
            tvTestName.setText(reportName);
            tvTestName.setTextColor(UiUtil.getColor(R.color.base_orange));
            getWeChatKnowledgePointWarning();
        }
        // A subject choice is recognised by request code 10 with result code 10, which differs
        // from RESULT_OK (-1). Only subjectId and the header text change, and the time window and
        // examId are kept.
        if (requestCode == 10 && resultCode == 10) {
            subjectId = data.getIntExtra("subjectId", 0);
            tvSubject.setText(data.getStringExtra("chooseSubject"));
            getWeChatKnowledgePointWarning();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
