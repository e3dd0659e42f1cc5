/*
 * Shows five month entries and, when the type extra is non-zero, the tests of the chosen month,
 * then returns the user's pick to the caller with setResult and finishes. onCreate runs initData
 * (reads extras, builds months, sets adapters and refresh listeners), then initView (creates the
 * loading dialog), then getData(true), which finds the index of chooseMonth and loads that month's
 * tests. The load uses one of two HTTP requests depending on the exam_flag extra, fills
 * months.get(position).list and hands it to testAdapter. pageNum is shared by the refresh,
 * load-more and month-click paths, and monthBean records the month whose tests were last
 * requested.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.testReport.TestMonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestChooseMonthBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestReportListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestMonthChooseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.list_month)
    RecyclerView listMonth;
    @BindView(R.id.list_test)
    RecyclerView listTest;
    private TestMonthChooseListAdapter monthAdapter;
    private TestMonthChooseListAdapter testAdapter;
    private int type;//(0)选择年份月份 (1)选择测评
    private Context mContext;
    /**
     * Static, yet initData assigns a fresh list on every onCreate, so each screen starts from the
     * same five entries.
     */
    private static List<TestChooseMonthBean> months = new ArrayList<>();
    private String reportName="";
    private String chooseMonth="";
    private TestChooseMonthBean monthBean;
    private int subjectId;
    @BindView(R.id.smartRefresh_rcy)
    SmartRefreshLayout smartRefreshRcy;
    /**
     * Pull-to-refresh and a month click set it back to 1, and load-more adds one before loading;
     * only the exam_flag request sends it.
     */
    private int pageNum = 1;//页码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_month_choose);
        ButterKnife.bind(this);
        initData();
        initView();
        getData(true);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }
    /**
     * Nothing loads in month mode (type 0), since the test list is hidden there. Otherwise the
     * index of chooseMonth is found by counting the entries before the first whose name matches,
     * and that month is loaded.
     */
    private void getData(boolean clearFlag){
        if(type!=0){
            int position=0;
            for(TestChooseMonthBean bean:months){
                if(chooseMonth.equals(bean.name)){
                    break;
                }else{
                    position++;
                }
            }
            monthBean = months.get(position);
            getData(position,clearFlag);
        }
    }

    private void initData() {
        months=new ArrayList<>();
        // Builds five month entries from indices 0 to 4; their name, startTime and endTime are
        // what the lists show and what is sent back to the caller.
        for (int i = 0; i < 5; i++) {
            months.add(new TestChooseMonthBean(i));
        }
        type = getIntent().getIntExtra("type", 0);
        // Without a subjectId extra, 20 is used for the report-list request.
        subjectId = getIntent().getIntExtra("subjectId",20);
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        reportName = getIntent().getStringExtra("name");
        mContext = TestMonthChooseActivity.this;
        listMonth.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listTest.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        monthAdapter = new TestMonthChooseListAdapter(mContext, months,chooseMonth);
        // The test list starts with no data and is filled through setData once a load succeeds.
        testAdapter = new TestMonthChooseListAdapter(mContext, null,reportName);
        listMonth.setAdapter(monthAdapter);
        listTest.setAdapter(testAdapter);

        smartRefreshRcy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads from page 1 and passes clearFlag true so the month's list is
                // rebuilt instead of appended to.
                pageNum = 1;
                getData(true);
            }
        });
        smartRefreshRcy.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getData(false);
            }
        });
    }

    private void initView() {
        // The dialog has to exist before any load, which is why onCreate calls initView before
        // getData(true).
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        bindListener();
        if (type == 0) {//月份选择
            listTest.setVisibility(View.GONE);
        } else {
            listTest.setVisibility(View.VISIBLE);
        }
    }

    //月份测评列表
    private void getData(final int position,boolean clearFlag) {
        dialog.showDialog();
        // The exam_flag extra picks between a paged exam-history request for the logged-in student
        // and a single report-list request filtered by subject and the month's date range.
        if (getIntent().getBooleanExtra("exam_flag", false)) {
            SelectExamHistoryInfoBean selectExamHistoryInfoBean=new SelectExamHistoryInfoBean();
            selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
            PageQueryBean pageQueryBean=new PageQueryBean();
            pageQueryBean.setPageNum(pageNum);
            pageQueryBean.setPageSize(10);
            selectExamHistoryInfoBean.setPageQuery(pageQueryBean);
            dialog.showDialog();
            new HttpImpl().selectExamHistoryInfo(new HttpInterface() {
                @Override
                public void success(String result) {
                    dialog.cancelDialog();
                    SelectExamHistoryInfoResultBean bean = null;
                    try {
                        bean = new Gson().fromJson(result, SelectExamHistoryInfoResultBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bean != null && bean.getMeta() != null) {
                        if(bean.getMeta().isSuccess()){
                            if(bean.getData()!=null && bean.getData().getList()!=null){
                                // Only a first-page load starts a new list, headed by a 全部 entry
                                // with id 0; later pages append to what is there.
                                if(clearFlag){
                                    months.get(position).list=new ArrayList<>();
                                    TestChooseMonthBean all=new TestChooseMonthBean("全部",0);
                                    months.get(position).list.add(0,all);
                                }
                                for(SelectExamHistoryInfoResultDataListBean exam:bean.getData().getList()){
                                    // Both dates lose their dashes and become plain integers that
                                    // are compared as numbers, so an exam is kept only when it
                                    // lies between startTime and endTime inclusive. A null
                                    // startTime counts as 0, so any exam up to endTime passes.
                                    int startTime=0;
                                    if(months.get(position).startTime!=null){
                                        startTime=Integer.valueOf(months.get(position).startTime.replace("-",""));
                                    }
                                    if(startTime<=Integer.valueOf(DateUtil.longToStr(exam.getExamTime()).replace("-","")) && Integer.valueOf(DateUtil.longToStr(exam.getExamTime()).replace("-",""))<=Integer.valueOf(months.get(position).endTime.replace("-",""))){
                                        // The exam code is parsed to an int to serve as the
                                        // entry's id, which the test click later returns as the id
                                        // extra.
                                        months.get(position).list.add(new TestChooseMonthBean(exam.getExamName(),Integer.valueOf(exam.getExamCode())));
                                    }
                                }
                                // The adapter gets the month's whole list each time, so a
                                // load-more shows earlier pages plus the new rows.
                                testAdapter.setData(months.get(position).list);
                            }
                        }else{
                            // A parsed reply whose meta reports failure shows the server's
                            // message, and the list stays as it was.
                            ToastUtil.showText(bean.getMeta().getMessage());
                        }
                    }
                    // Both finish calls are made, whatever the answer, so that whichever of
                    // refresh or load-more started the request stops its indicator.
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }

                @Override
                public void fail(String result) {
                    dialog.cancelDialog();
                    // A failed load-more steps the page back, so the next one asks for it again.
                    if (pageNum > 1) pageNum--;
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }

                @Override
                public void netError() {
                    dialog.cancelDialog();
                    // A failed load-more steps the page back, so the next one asks for it again.
                    if (pageNum > 1) pageNum--;
                    smartRefreshRcy.finishLoadmore();
                    smartRefreshRcy.finishRefresh();
                }
            }, selectExamHistoryInfoBean);
        }else{
            Map<String, String> headers = new HashMap<>();
            headers.put("uid", SharePreferenceUtil.getUid());
            new HttpImpl().getTestReportList(new HttpInterface() {
                @Override
                public void success(String result) {
                    dialog.cancelDialog();
                    TestReportListResultBean bean = null;
                    try {
                        bean = new Gson().fromJson(result, TestReportListResultBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // On this path the month's list is always replaced, even when parsing fails;
                    // the adapter is updated only when the reply has a list, so after a bad reply
                    // it keeps showing its earlier rows.
                    months.get(position).list = new ArrayList<>();
                    if (bean != null && bean.data != null && bean.data.list != null) {
                        for (TestReportBean report : bean.data.list) {
                            months.get(position).list.add(new TestChooseMonthBean(report.reportName, report.id));
                        }
                        testAdapter.setData(months.get(position).list);
                    }
                    // This path ends the pull/load indicator too.
                    smartRefreshRcy.finishRefresh();
                    smartRefreshRcy.finishLoadmore();
                }

                @Override
                public void fail(String result) {
                    dialog.cancelDialog();
                    // Passing false ends the pull or load indicator in its failed state.
                    smartRefreshRcy.finishRefresh(false);
                    smartRefreshRcy.finishLoadmore(false);
                }

                @Override
                public void netError() {
                    dialog.cancelDialog();
                    smartRefreshRcy.finishRefresh(false);
                    smartRefreshRcy.finishLoadmore(false);
                }
            }, 1, 10000, subjectId, months.get(position).startTime, months.get(position).endTime, headers);
        }
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new TestMonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String data, int id, ArrayList<TestChooseMonthBean> list) {
                // monthBean is set on every month click, so a later test click reports this month
                // back to the caller.
                monthBean = months.get(position);
                // In month mode the pick is returned at once with its name and range; in test mode
                // the click reloads that month's tests from page 1.
                if (type == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("chooseMonth", monthBean.name);
                    intent.putExtra("startTime", monthBean.startTime);
                    intent.putExtra("endTime", monthBean.endTime);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    pageNum=1;
                    getData(position,true);
                    // Storing the clicked name makes a later pull-to-refresh, which looks up
                    // chooseMonth by name, reload this month rather than the one from the extras.
                    chooseMonth=data;
                }
            }
        });
        testAdapter.setOnClickListener(new TestMonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String data, int id, ArrayList<TestChooseMonthBean> list) {
                // Returns the test's id and name together with the name and range of monthBean,
                // the month last requested.
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", data);
                intent.putExtra("chooseMonth", monthBean.name);
                intent.putExtra("startTime", monthBean.startTime);
                intent.putExtra("endTime", monthBean.endTime);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the header-left view uses this listener, and it closes the screen without setting a
        // result.
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }


}
