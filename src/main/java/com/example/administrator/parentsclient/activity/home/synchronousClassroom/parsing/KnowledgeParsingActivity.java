/*
 * Shows a subject's knowledge-parsing list for the logged-in student and lets the user narrow it
 * by time range and report, or switch subject. onCreate builds the views and then loads data.
 * Every load goes through getTextReportDetail, which clears and refills knowLedgeBeans in place
 * for the adapter. The filter screen (request 100, result 200) and the subject screen (request
 * 101, RESULT_OK) report back through onActivityResult. It updates the shared filter fields
 * chooseMonth, chooseTest, reportId and subjectId and then reloads. Pull-to-refresh reloads with
 * the current filters and no loading dialog.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.KnowLedgeListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.KnowledgeParsingBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * des:知识解析
 */
public class KnowledgeParsingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    private Context mContext;
    @BindView(R.id.list_knowledge)
    RecyclerView listKnowledge;
    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.tv_choose_test)
    TextView tvChooseTest;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.img_next)
    ImageView imgNext;
    /**
     * Request code for the report filter screen; the subject screen uses the literal 101, so
     * onActivityResult tells the two results apart by these values.
     */
    private final int REQUEST_CODE = 100;
    private String chooseMonth; //用于筛选时间
    private String chooseTest; //用于选择具体内容
    private KnowLedgeListAdapter adapter;
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans = new ArrayList<>();
    /**
     * 0 is the only value for which getTextReportDetail computes a date range from chooseMonth; it
     * is reset to 0 whenever the subject changes.
     */
    private int reportId = 0; //默认为0，表示考试列表不做具体项目的筛选
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private String chooseSubject = "";
    private int subjectId; //科目id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_parsing);
        ButterKnife.bind(this);

        // initView must run first: it sets chooseMonth and creates the adapter, and the load that
        // initData starts relies on both.
        initView();
        initData();

    }

    private void initData() {
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        // Falls back to 21 when the caller sends no subjectId; the filter screen applies the same
        // fallback when it receives none.
        subjectId = getIntent().getIntExtra("subjectId",21);
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);
        //第一次初始化默认为一个月内的全部考试
        getTextReportDetail(false);
    }

    private void initView() {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.knowledge_parsing));

        // The same default label is written back when the subject changes in onActivityResult, so
        // both paths show an unfiltered report choice.
        chooseTest = "\u5168\u90e8";
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseTest.setText(chooseTest);
        tvChooseTest.setTextColor(getResources().getColor(R.color.base_orange));
        // chooseMonth keeps its spaces because that exact text goes to DateUtil.getDayDateFromStr
        // and to the filter screen; only the displayed copy drops them.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        listKnowledge.setLayoutManager(manager);
        // knowLedgeBeans is handed to the adapter, and each load clears and refills that same list
        // before notifyDataSetChanged instead of assigning a new list.
        adapter = new KnowLedgeListAdapter(mContext, knowLedgeBeans);
        listKnowledge.setAdapter(adapter);
        refresh.setEnableLoadmore(false);//取消上拉加载
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // true skips showLoading; the refresh header is closed by finishRefresh in
                // whichever callback runs.
                getTextReportDetail(true);
            }
        });
        bindListener();
    }

    /**
     * 获取试卷中项目的知识解析
     */
    private void getTextReportDetail(boolean isRefresh) {
        if (!isRefresh) {
            showLoading();
        }
        // Dates stay two empty strings unless no specific report is chosen: with reportId 0 and
        // the one-month label, the two strings from getDayDateFromStr become the request's date
        // arguments, while after picking a report both stay empty.
        String[] date = {"", ""};
        if (reportId == 0) {
            date = DateUtil.getDayDateFromStr(chooseMonth);
        }
        new HttpImpl().getTextReportDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                KnowledgeParsingBean data = new Gson().fromJson(response, KnowledgeParsingBean.class);
                // A reply whose meta is not successful leaves the current list untouched, yet the
                // refresh still finishes as successful and the dialog is dismissed.
                if (data.getMeta().isSuccess()) {
                    knowLedgeBeans.clear();
                    knowLedgeBeans.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                }
                refresh.finishRefresh();
                cancelLoading();
            }

            @Override
            public void fail(String message) {
                // Both error paths keep the old list and end the refresh as failed; cancelLoading
                // is called even after a pull-to-refresh, for which showLoading was not called.
                refresh.finishRefresh(false);
                cancelLoading();
            }

            @Override
            public void netError() {
                refresh.finishRefresh(false);
                cancelLoading();
            }
        }, reportId, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),
                subjectId, date[0], date[1], 1);
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                if (isFastClick()) {
                    // The filter screen receives the current range label, report label and
                    // subject, so it can show the current choices and fetch reports for the same
                    // subject.
                    Intent intent = new Intent(mContext, ParsingReportChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("chooseTest", chooseTest);
                    intent.putExtra("subjectId",subjectId);
                    startActivityForResult(intent, REQUEST_CODE);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                //科目选择
                if (isFastClick()){
                    Intent subjectIntent = new Intent(mContext, SubjectChooseActivity.class);
                    // The result is matched by the literal 101 and RESULT_OK in onActivityResult,
                    // unlike the filter screen, which answers with code 200.
                    startActivityForResult(subjectIntent, 101);
                }
                break;
                default:break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The filter screen finishes with code 200 rather than RESULT_OK, so this branch checks
        // for 200; leaving that screen by its back header matches neither branch and keeps the
        // current filters.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseTest = data.getStringExtra("chooseTest");
            chooseMonth = data.getStringExtra("chooseMonth");
            // A missing id yields -1, which, like any nonzero id, makes getTextReportDetail send
            // empty date strings.
            reportId = data.getIntExtra("id", -1);


            tvChooseTest.setText(chooseTest);
            tvChooseItem.setText(chooseMonth.replace(" ", ""));
            getTextReportDetail(false);
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            chooseSubject = data.getStringExtra("chooseSubject");
            // Changing subject clears the picked report and keeps the time filter.
            subjectId = data.getIntExtra("subjectId",0);
            tvHeaderRight.setText(chooseSubject);
            reportId = 0;
            chooseTest = "\u5168\u90e8";
            tvChooseTest.setText(chooseTest);
            getTextReportDetail(false);
        }
        // super runs after the handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
