/*
 * Lets the user pick a time range and then one report from that range, and returns the report to
 * the caller. initData reads the caller's month, report label and subject, fills the five fixed
 * range labels and starts the report request. initView then builds one adapter over months and
 * another over reports. Tapping a range clears reports and refetches for that range without
 * leaving. Tapping a report returns its id, label and the current range with code 200, and the
 * back header finishes without a result.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.MonthChooseListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ClassReportListBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.SubjectChooseBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParsingReportChooseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_left)
    LinearLayout llHeaderLeft;
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.iv_header_center)
    ImageView ivHeaderCenter;
    @BindView(R.id.ll_header_center)
    LinearLayout llHeaderCenter;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;

    private Context mContext;
    private String chooseMonth = "";
    private String chooseTest = "";

    private MonthChooseListAdapter monthAdapter;

    @BindView(R.id.list_month)
    RecyclerView listMonth;
    @BindView(R.id.list_report)
    RecyclerView listReport;


    private MonthChooseListAdapter reportAdapter;

    private List<SubjectChooseBean> months = new ArrayList<>();
    /**
     * Filled only by getClassReportList; positions here match the adapter's rows, so the report
     * tap can look up the id by index.
     */
    private List<SubjectChooseBean> reports = new ArrayList<>();
    /**
     * Subject whose reports are fetched; falls back to 21 if the caller sent none, the same
     * default the caller uses.
     */
    private int subjectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parsing_report_choose);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        chooseTest = getIntent().getStringExtra("chooseTest");
        subjectId = getIntent().getIntExtra("subjectId",21);
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.three_month)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.half_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.one_year)));
        months.add(new SubjectChooseBean(UiUtil.getString(R.string.beyond_one_year)));

        //初始化考试列表
        getClassReportList();
    }

    private void initView() {
        mContext = this;
        tvHeaderCenter.setText(getResources().getText(R.string.find_month));
        chooseMonth = getIntent().getStringExtra("chooseMonth");
        listMonth.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        listReport.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        monthAdapter = new MonthChooseListAdapter(mContext, months, chooseMonth);
        // Both lists use MonthChooseListAdapter; each gets its list and the current label, the
        // caller's range for months and the caller's report label for reports.
        reportAdapter = new MonthChooseListAdapter(mContext, reports, chooseTest);
        listMonth.setAdapter(monthAdapter);
        listReport.setAdapter(reportAdapter);
        bindListener();
    }

    /**
     * 获取考试列表
     */
    private void getClassReportList() {
        Map<String,String> headers = new HashMap<>();
        // The uid header and the two date strings derived from the current chooseMonth go with
        // each request, so a range tap must set chooseMonth before calling this.
        headers.put("uid",SharePreferenceUtil.getUid());
        String[] date = DateUtil.getDayDateFromStr(chooseMonth);
        // schoolId from the login info is sent as 0 when empty and is otherwise parsed as an int,
        // so a nonnumeric value would throw NumberFormatException before the request is made.
        new HttpImpl().getClassReportList(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassReportListBean data =  new Gson().fromJson(response, ClassReportListBean.class);
                if (data.getMeta().isSuccess()){
                    // The list is replaced only on success. A new range has cleared it before the
                    // request, so on fail or netError no report of the old range stays on screen.
                    reports.clear();
                    // Copies every report in response order, so a tapped row's position equals its
                    // index in the response list.
                    for (int i = 0; i <data.getData().getList().size();i++){
                        ClassReportListBean.DataBean.listDateBean bean = data.getData().getList().get(i);
                        reports.add(new SubjectChooseBean(bean.getReportName(),0,bean.getId()));//这里把subjectId字段用于成绩单的id
                    }
                    reportAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String message) {
                // Both failure paths only show the same toast and leave reports and the adapter as
                // they are.
                ToastUtil.showText(R.string.net_err_content);
            }

            @Override
            public void netError() {
                ToastUtil.showText(R.string.net_err_content);
            }
        },subjectId,  TextUtils.isEmpty(SharePreferenceUtil.getLoginInfo().getSchoolId()) ? 0 : Integer.parseInt(SharePreferenceUtil.getLoginInfo().getSchoolId()),
                SharePreferenceUtil.getLoginInfo().getStudentTeacherId(),
                date[0],date[1],-1,headers);
    }

    private void bindListener() {
        llHeaderLeft.setOnClickListener(this);
        monthAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String month) {
                // A range tap stays on this screen: it records the range, empties the report list
                // at once and refetches, and the caller learns of the range only when a report is
                // tapped afterwards.
                chooseMonth = month;
                reports.clear();
                reportAdapter.notifyDataSetChanged();
                getClassReportList();
            }
        });
        reportAdapter.setOnClickListener(new MonthChooseListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, String reportName) {
                chooseTest = reportName;
                Intent intent = getIntent();
                // position indexes reports, whose bean keeps the report id in its subjectId field;
                // KnowledgeParsingActivity stores this value as reportId.
                intent.putExtra("id",reports.get(position).getSubjectId());
                intent.putExtra("chooseTest",chooseTest);
                intent.putExtra("chooseMonth",chooseMonth);
                // Returns code 200 on the launching intent, like the month screen, so the caller's
                // original extras come back too, with these three keys overwritten.
                setResult(200,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                // Leaving by the header sets no result, so KnowledgeParsingActivity's 200 branch
                // does not run and its filters stay unchanged.
                finish();
                break;
            default:
                break;
        }
    }
}
