/*
 * Shows per-question score rates for one exam and subject, with the student's own rate beside
 * class and grade averages. initView creates the row list and gives it to
 * SubjectScoringRateListAdapter. initData then starts a single request built from the logged-in
 * student number and the "exam_id" and "subject_id" intent extras, each defaulting to 0. The reply
 * carries parallel lists indexed by question, which are combined into one row object per question
 * title before the adapter is refreshed. Either the list container or the empty-state container is
 * shown, depending on whether any rows were built.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.SubjectScoringRateListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Other.SubjectScoringRateListBean;
import com.example.administrator.parentsclient.bean.Request.GetSubjectScoringRateBean;
import com.example.administrator.parentsclient.bean.Response.GetSubjectScoringRateResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 得分率详情界面
 */

public class ScoringRateDetailActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.lv)
    ListView lvScore;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Created in initView and handed to the adapter, then cleared and refilled in place on each
     * successful reply.
     */
    private List<SubjectScoringRateListBean> subjectScoringRateList;
    private SubjectScoringRateListAdapter subjectScoringRateListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoring_rate_detail);
        ButterKnife.bind(this);
        // initView must come before initData, because the success handler clears
        // subjectScoringRateList and notifies the adapter, and both are created there.
        initView();
        initData();
    }

    private void initView() {
        //标题
        tvTitle.setText(UiUtil.getString(R.string.P0204_title_score_point_detail));
        //listview
        subjectScoringRateList = new ArrayList<>();
        subjectScoringRateListAdapter = new SubjectScoringRateListAdapter(this, subjectScoringRateList);
        lvScore.setAdapter(subjectScoringRateListAdapter);
        //详情说明
        tvExplain.setText(UiUtil.getString(R.string.P0204_tv_explain2));
    }

    private void initData() {
        getSubjectScoringRate();
    }

    private void getSubjectScoringRate() {
        GetSubjectScoringRateBean getSubjectScoringRateBean = new GetSubjectScoringRateBean();
        getSubjectScoringRateBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        getSubjectScoringRateBean.setExamId(getIntent().getIntExtra("exam_id", 0));
        getSubjectScoringRateBean.setSubjectId(getIntent().getIntExtra("subject_id", 0));
        showLoading();
        new HttpImpl().getSubjectScoringRate(new HttpInterface() {
            @Override
            public void success(String response) {
                cancelLoading();
                GetSubjectScoringRateResultBean getSubjectScoringRateResultBean = null;
                try {
                    // JSON that cannot be parsed is only logged. The null bean then fails the
                    // check below, and the screen stays as it was.
                    getSubjectScoringRateResultBean = new Gson().fromJson(response, GetSubjectScoringRateResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Nothing changes when meta is missing or unsuccessful or data is null, and no
                // message is shown. Only a successful reply with data clears and rebuilds the
                // rows.
                if (getSubjectScoringRateResultBean != null && getSubjectScoringRateResultBean.getMeta() != null &&
                        getSubjectScoringRateResultBean.getMeta().isSuccess()) {
                    if (getSubjectScoringRateResultBean.getData() != null) {
                        subjectScoringRateList.clear();
                        // The title list alone sets the row count. A null title list counts as 0
                        // and leads to the empty state.
                        int titleSize = getSubjectScoringRateResultBean.getData().getTitleNumName() != null
                                ? getSubjectScoringRateResultBean.getData().getTitleNumName().size() : 0;
                        for (int num = 0; num < titleSize; num++) {
                            SubjectScoringRateListBean subjectScoringRateListBean = new SubjectScoringRateListBean();
                            // Each of the four lists is read at index num only when it is non-null
                            // and long enough, so shorter lists leave later rows partly unset.
                            // Example: 3 titles but 2 personal rates give 3 rows, and
                            // setMyScoreingRate is never called for the third.
                            if (getSubjectScoringRateResultBean.getData().getTitleNumName() != null && getSubjectScoringRateResultBean.getData().getTitleNumName().size() > num) {
                                subjectScoringRateListBean.setTitleNumName(getSubjectScoringRateResultBean.getData().getTitleNumName().get(num));
                            }
                            if (getSubjectScoringRateResultBean.getData().getMyScoreingRate() != null && getSubjectScoringRateResultBean.getData().getMyScoreingRate().size() > num) {
                                subjectScoringRateListBean.setMyScoreingRate(getSubjectScoringRateResultBean.getData().getMyScoreingRate().get(num));
                            }
                            if (getSubjectScoringRateResultBean.getData().getClassTitltAvgList() != null && getSubjectScoringRateResultBean.getData().getClassTitltAvgList().size() > num) {
                                subjectScoringRateListBean.setClassTitltAvg(getSubjectScoringRateResultBean.getData().getClassTitltAvgList().get(num));
                            }
                            if (getSubjectScoringRateResultBean.getData().getGradeTitltAvgList() != null && getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().size() > num) {
                                subjectScoringRateListBean.setGradeTitltAvg(getSubjectScoringRateResultBean.getData().getGradeTitltAvgList().get(num));
                            }
                            subjectScoringRateList.add(subjectScoringRateListBean);
                        }
                        // ll holds the list and llNone the empty message, and exactly one of them
                        // is visible after each successful load.
                        if(titleSize>0){
                            ll.setVisibility(View.VISIBLE);
                            llNone.setVisibility(View.GONE);
                        }else {
                            ll.setVisibility(View.GONE);
                            llNone.setVisibility(View.VISIBLE);
                        }
                        subjectScoringRateListAdapter.notifyDataSetChanged();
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
        }, getSubjectScoringRateBean);
    }

    /**
     * Only the header back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.ll_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }
}
