/*
 * Shows a paged, pull-to-refresh list of class reports filtered by subject and month range, and
 * opens a report's detail screen when a row is tapped. onCreate binds the views, then initView
 * connects the RecyclerView adapter to the shared reportData list and sets up the refresh and
 * load-more listeners. initData then reads the subject from the launching Intent and starts the
 * first load. getClassReportList is the single loader: a refresh resets pageNum to 1 and replaces
 * reportData, while load-more appends to it. The subject and month pickers are started for a
 * result, and their replies update the filters and reload from page one.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.ClassReportListAdapter;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.MonthChooseActivity;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//课堂报告列表
public class ClassReportListActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;//返回
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;//title
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;//科目
    @BindView(R.id.iv_header_right)
    ImageView ivHeaderRight;
    @BindView(R.id.ll_header_right)
    LinearLayout llHeaderRight;

    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;

    @BindView(R.id.refreshLayout)//下拉刷新控件
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_choose)
    RelativeLayout tvChoose;
    @BindView(R.id.tv_choose_item)
    TextView tvChooseItem;//选择的月份
    @BindView(R.id.img_next)
    ImageView imgNext;

    @BindView(R.id.list_report)
    RecyclerView listReport;
    /**
     * Holds a reference to reportData itself, so the list is updated by mutating that list and
     * calling notifyDataSetChanged; assigning a new list to reportData would leave the adapter
     * showing the old one.
     */
    ClassReportListAdapter reportAdapter;

    private Context mContext;
    private List<ClassReportListBean.DataBean.listDateBean> reportData =new ArrayList<>();
    /**
     * The month picker uses this code and the subject picker uses REQUEST_CODE+1 (101), which is
     * how onActivityResult tells their replies apart.
     */
    private final int REQUEST_CODE =100;
    private String chooseSubject ="";
    /**
     * Passed to DateUtil.getDayDateFromStr to derive the start and end dates of the request, and
     * shown with its spaces removed.
     */
    private String chooseMonth ="";
    /**
     * The next page to request: 1 after a refresh, then incremented once per successful response.
     */
    private int pageNum = 1;
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report_list);
        // Must run before initView, because the @BindView fields stay null until they are bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        mContext =this;
        tvheaderCenter.setText(getResources().getText(R.string.report_detail_list));

        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        listReport.setLayoutManager(manager);
        reportAdapter = new ClassReportListAdapter(mContext,reportData);
        listReport.setAdapter(reportAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getClassReportList(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getClassReportList(false);
            }
        });
        // Runs after the adapter is created, since bindListener registers a listener on
        // reportAdapter.
        bindListener();
    }

    private void initData(){
        chooseSubject = getIntent().getStringExtra("chooseSubject");
        // Falls back to 21 when the Intent carries no subjectId.
        subjectId = getIntent().getIntExtra("subjectId",21);
        tvHeaderRight.setText(chooseSubject);
        tvHeaderRight.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvHeaderRight.setVisibility(View.VISIBLE);
        // The first load always covers the one-month range from the string resource, whatever the
        // Intent holds.
        chooseMonth = UiUtil.getString(R.string.one_month);
        tvChooseItem.setText(chooseMonth.replace(" ",""));
        getClassReportList(true);
        reportAdapter.notifyDataSetChanged();
    }

    private void getClassReportList(final boolean isRefresh){
        Map<String,String> headers =new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        // Load-more keeps the current pageNum, so it requests the page after the last one that
        // loaded.
        if (isRefresh)
            pageNum = 1;
        // date[0] and date[1] become the start and end date arguments of the request.
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data = new Gson().fromJson(response, ClassReportListBean.class);
                // The list changes only when meta reports success, and it is cleared only on
                // refresh so that load-more appends. For example, a refresh loads page 1 and
                // leaves pageNum at 2, so the next load-more asks for page 2.
                if (data.getMeta().isSuccess()) {
                    if (isRefresh)
                        reportData.clear();
                    pageNum++;
                    reportData.addAll(data.getData().getList());
                    reportAdapter.notifyDataSetChanged();
                }
                // An empty page, or missing data, is treated as the end of the list, so load-more
                // is switched off until a later response brings items again.
                if (data.getData() ==null ||data.getData().getList().size() ==0) {
                    refreshLayout.setEnableLoadmore(false);
                }else {
                    refreshLayout.setEnableLoadmore(true);
                }
                reportAdapter.notifyDataSetChanged();
                // The same callback serves both gestures, so both the refresh and the load-more
                // indicators are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void fail(String message) {
                // Load-more is disabled only when nothing has loaded yet; otherwise the rows
                // already shown stay and the user can retry.
                if (reportData.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                // Passing false ends the indicators in their failed state.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }

            @Override
            public void netError() {
                if (reportData.size() == 0) {
                    refreshLayout.setEnableLoadmore(false);
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadmore(false);
            }
        },subjectId,TextUtils.isEmpty(SharePreferenceUtil.getLoginInfo().getSchoolId())?0:Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()), SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),date[0],date[1],pageNum,headers);

    }

    private void bindListener(){
        llheaderLeft.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        llHeaderRight.setOnClickListener(this);
        reportAdapter.setOnClickListener(new ClassReportListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String id) {
                // Taps are ignored when isFastClick() returns false.
                if (!isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext,ReportDetailActivity.class);
                // The detail screen's extras come from the row at the tapped position in
                // reportData, plus the list's current subjectId.
                intent.putExtra("homeworkId",reportData.get(position).getId());
                intent.putExtra("subjectId",subjectId);
                intent.putExtra("homeworkType",reportData.get(position).getHomeworkType());
                intent.putExtra("title",reportData.get(position).getReportName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.ll_header_right:
                if (!isFastClick()) {
                    return;
                }
                Intent subjectIntent = new Intent(mContext, SubjectChooseActivity.class);
                // REQUEST_CODE+1 routes the reply to the subject branch of onActivityResult.
                startActivityForResult(subjectIntent, REQUEST_CODE+1);
                break;
            case R.id.tv_choose:
                if (!isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mContext, MonthChooseActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The month picker's reply counts only with result code 200, not RESULT_OK. A new month
        // reloads from page one.
        if (requestCode == REQUEST_CODE && resultCode == 200) {
            chooseMonth = data.getStringExtra("chooseMonth");
            tvChooseItem.setText(chooseMonth.replace(" ",""));
            getClassReportList(true);
        } else if (requestCode == REQUEST_CODE+1 && resultCode == RESULT_OK) {
            chooseSubject =data.getStringExtra("chooseSubject");
            // Falls back to 0 when the reply has no subjectId, and the header then shows the new
            // subject name.
            subjectId =data.getIntExtra("subjectId",0);
            tvHeaderRight.setText(chooseSubject);
            getClassReportList(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
