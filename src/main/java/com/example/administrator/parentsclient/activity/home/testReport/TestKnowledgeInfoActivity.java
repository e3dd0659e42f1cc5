/*
 * Lists knowledge-point analysis for homework in one subject over a chosen period, loaded page by
 * page into a pull-to-refresh list. The filter state (id, subjectId, chooseSubject, chooseMonth,
 * reportName) comes first from the launching intent, then from the subject and period pickers, and
 * every picker change resets page to 0 and reloads. getHomeworkKnowledgeInfo turns chooseMonth
 * into a start and end date and sends the current page. On success it replaces the list (page 0)
 * or appends to it, and setUI ends the refresh or load-more and chooses between the list and the
 * error view.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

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
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.home.testReport.TestKnowledgeInfoAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestKnowLedgeInfoResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TestKnowledgeInfoActivity extends BaseActivity {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_knowledge)
    RecyclerView listKnowledge;

    /**
     * Built with the initial empty list; every later list, including replaced ones, reaches it
     * through setData.
     */
    private TestKnowledgeInfoAdapter adapter;
    private List<TestKnowLedgeInfoBean> list = new ArrayList<>();

    private String chooseSubject = "数学";
    private int subjectId = 20;
    /**
     * Period label that DateUtil turns into the request's date range; it is shown with its spaces
     * removed.
     */
    private String chooseMonth = "";
    private String reportName = "全部作业";
    /**
     * page 0 means a fresh load. Pull-to-refresh resets it, and load-more increments it before
     * requesting and steps it back when the request fails.
     */
    private int page;
    /**
     * Homework id sent with every request; a subject change sets it to 0, and the period picker's
     * result sets it otherwise.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_knowledge_info);
        ButterKnife.bind(this);

        // initData has to run before initView, because initView writes chooseSubject and the
        // period into the header.
        initData();
        initView();
        getData();
    }

    private void initData() {
        id = getIntent().getIntExtra("id", 0);
        subjectId = getIntent().getIntExtra("subjectId", 20);
        // Overrides the default subject name; when the extra is missing this becomes null.
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        // The period always starts as the one-month resource string, whatever the launching screen
        // passed.
        chooseMonth = UiUtil.getString(R.string.one_month);
    }

    private void getData() {
        getHomeworkKnowledgeInfo(id);
    }

    private void setMonthUI() {
        tvChooseItem.setText(chooseMonth.replace(" ", ""));
        tvReportName.setText(reportName);
    }

    private void getHomeworkKnowledgeInfo(int id) {
        // dates[0] and dates[1] are sent as the start and end of the range.
        String[] dates = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getHomeworkKnowledgeInfo(new HttpInterface() {
            @Override
            public void success(String response) {
                TestKnowLedgeInfoResultBean bean = gson.fromJson(response, TestKnowLedgeInfoResultBean.class);
                if (bean != null && bean.data != null) {
                    // Page 0 replaces the reference instead of clearing the old list, so setUI
                    // must hand the new list to the adapter.
                    if (page == 0) {
                        list = bean.data.list;
                    } else {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Later pages are appended in arrival order.
                        list.addAll(bean.data.list);
                    }
                }
                setUI();
            }

            @Override
            public void fail(String message) {
                dialog.cancelDialog();
                // A failed load-more steps the page back, so the next one asks for it again.
                if (page > 0) page--;
                // Both are ended because the failing request may have come from either gesture.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                // A failure shows the error view even when earlier pages are already listed.
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                // A failed load-more steps the page back, so the next one asks for it again.
                if (page > 0) page--;
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
                setErrorViewVisibility(View.VISIBLE);
                setNoWifiViewVisibility(View.GONE);
            }
        }, id, subjectId, page, dates[0], dates[1]);
    }

    private void setUI() {
        adapter.setData(list);
        dialog.cancelDialog();
        // Which state to end is decided by page, matching the gesture that set it: refresh sets 0,
        // and load-more raises it.
        if (page == 0)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadmore();
        // A null or empty list shows the error view; the no-network view is hidden on every
        // outcome.
        if (list != null && !list.isEmpty()) {
            setErrorViewVisibility(View.GONE);
            setNoWifiViewVisibility(View.GONE);
        } else {
            setErrorViewVisibility(View.VISIBLE);
            setNoWifiViewVisibility(View.GONE);
        }
    }

    private void initView() {
        tvHeaderCenter.setText(getResources().getText(R.string.knowledge_parsing));

        // Shown at start and again before each picker-driven reload; every request outcome cancels
        // it.
        dialog = new LoadingDialog(this, "加载中", true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getHomeworkKnowledgeInfo(id);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                getHomeworkKnowledgeInfo(id);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listKnowledge.setLayoutManager(manager);
        adapter = new TestKnowledgeInfoAdapter(this, list);
        listKnowledge.setAdapter(adapter);

        setMonthUI();
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(getResources().getColor(R.color.base));
        tvHeaderRight.setVisibility(View.VISIBLE);
        setErrorViewVisibility(View.GONE);
        setNoWifiViewVisibility(View.GONE);
    }

    @OnClick({R.id.rl_choose, R.id.ll_header_left, R.id.ll_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_choose:
                if (isFastClick()) {
                    // The period picker receives the current filters, and its result comes back
                    // under request code 1.
                    Intent intent = new Intent(this, TestMonthChooseActivity.class);
                    intent.putExtra("chooseMonth", chooseMonth);
                    intent.putExtra("name", reportName);
                    intent.putExtra("subjectId", subjectId);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                if (isFastClick()) {
                    // Request code 101 marks the subject picker's result in onActivityResult.
                    Intent subjectIntent = new Intent(this, SubjectChooseActivity.class);
                    startActivityForResult(subjectIntent, 101);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // A subject change clears the picked homework and keeps the period, then reloads
            // from the first page.
            subjectId = data.getIntExtra("subjectId", 0);
            chooseSubject = data.getStringExtra("chooseSubject");
            tvHeaderRight.setText(chooseSubject);
            id = 0;
            reportName = "全部作业";
            setMonthUI();
            dialog.showDialog();
            page = 0;
            getData();
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // The period picker returns the period, report name and homework id together, while
            // the subject stays as it was.
            chooseMonth = data.getStringExtra("chooseMonth");
            reportName = data.getStringExtra("name");
            id = data.getIntExtra("id", 0);
            setMonthUI();
            dialog.showDialog();
            page = 0;
            getData();
        }
    }
}
