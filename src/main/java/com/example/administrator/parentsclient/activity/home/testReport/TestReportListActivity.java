/*
 * Lists homework reports for one subject and one month range, ten at a time, with pull-to-refresh
 * and load-more. The subject and month are chosen on other screens started for a result; either
 * choice resets to page 1 and reloads. Every load goes through getTestReportList, where page 1
 * replaces the list and later pages append to it. The adapter shares that list, so setUI only has
 * to notify it. Tapping a row opens the report detail with the row's id, type and title and the
 * current subject.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.home.testReport.TestReportListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//报告列表页面
public class TestReportListActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.list_test_report)
    ListView listTestReport;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    /**
     * Backing list shared with the adapter; it is changed in place, never replaced.
     */
    private ArrayList<TestReportBean> list = new ArrayList<>();
    private TestReportListAdapter testReportListAdapter;
    /**
     * Overwritten in initData by the intent extra, which may be null.
     */
    private String chooseSubject = "数学";
    /**
     * 20 is the default when neither the intent nor the subject picker supplies one.
     */
    private int subjectId = 20;
    /**
     * Month range label; it is parsed into two dates for each request and shown without spaces.
     */
    private String chooseMonth;
    /**
     * 1-based page of the next request.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report_list);
        ButterKnife.bind(this);
        initData();
        // initData must run first because initView shows chooseMonth and chooseSubject.
        initView();
        getData();
    }

    private void initData() {
        page = 1;
        subjectId = getIntent().getIntExtra("subjectId", 20);
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        chooseMonth = UiUtil.getString(R.string.one_month);
    }

    private void initView() {
        showLoading();
        tvHeaderCenter.setText("作业报告列表");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over, so a successful response clears the list before adding.
                page = 1;
                getTestReportList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request; the fail and netError callbacks step it back.
                page++;
                getTestReportList();
            }
        });
        testReportListAdapter = new TestReportListAdapter(this, list);
        listTestReport.setAdapter(testReportListAdapter);
        listTestReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(TestReportListActivity.this, TestReportDetailActivity.class);
                    // The item is taken from the adapter at the tapped position; its fields become
                    // the detail page's extras, and this page's subjectId goes along for the
                    // class-rank chart.
                    TestReportBean bean = (TestReportBean) testReportListAdapter.getItem(position);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("homeworkType", bean.homeworkType);
                    intent.putExtra("title", bean.reportName);
                    startActivity(intent);
                }
            }
        });
        setMonthUI();
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);
        // Both status views start hidden; the load results show them later.
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    private void getData() {
        getTestReportList();
    }

    private void setMonthUI() {
        // Spaces are stripped for display only; chooseMonth itself keeps them for date parsing.
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
    }

    private void getTestReportList() {
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        // DateUtil.getDayDateFromStr turns the month label into dates, and its first two entries
        // are sent as the request's range.
        String[] dates = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getTestReportList(new HttpInterface() {
            @Override
            public void success(String result) {
                TestReportListResultBean resultBean = gson.fromJson(result, TestReportListResultBean.class);
                if (resultBean != null && resultBean.data != null && resultBean.data.list != null) {
                    // On page 1 the old rows go only once usable data arrives, so a refresh that
                    // returns nothing keeps what was shown.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(resultBean.data.list);
                }

                // A missing or empty page turns load-more off. After page 3 returns nothing, only
                // a refresh remains, and it turns load-more back on when data comes.
                if (resultBean == null || resultBean.data == null
                        || resultBean.data.list == null || resultBean.data.list.size() == 0) {//没有数据
                    refreshLayout.setEnableLoadmore(false);
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                // setUI closes the loading view and shows the error view if the list ended up
                // empty.
                setUI();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String msg) {
                cancelLoading();
                // The page of a failed load-more is stepped back, so the next one asks for it
                // again.
                if (page > 1) page--;
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
                // Rows already loaded stay visible with load-more still on, so the user can retry;
                // with no rows it is turned off.
                if (list.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // false marks the refresh or load-more as failed.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                cancelLoading();
                // The page of a failed load-more is stepped back, so the next one asks for it
                // again.
                if (page > 1) page--;
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
                if (list.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        }, page, 10, subjectId, dates[0], dates[1], headers);
    }

    @OnClick({R.id.ll_header_left, R.id.rl_choose, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(this, MonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(this, SubjectChooseActivity.class);
                    startActivityForResult(intent, 101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The subject picker answers with 101 and RESULT_OK; a missing subjectId extra becomes 0.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            showLoading();
            page = 1;
            getData();
        } else if (requestCode == 1 && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            setMonthUI();
            showLoading();
            // Both choices restart at page 1 so that success replaces the list instead of
            // appending to it.
            page = 1;
            getData();
        }

    }

    private void setUI() {
        testReportListAdapter.notifyDataSetChanged();
        cancelLoading();
        // The error view doubles as the no-data view here.
        if (list == null || list.isEmpty()) {
            //无数据
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        }
    }
}
