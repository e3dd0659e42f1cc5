/*
 * Shows the logged-in student's exam history as a score list and opens the per-subject report for
 * a tapped exam. initView attaches the adapter to an empty list before initData requests the first
 * page. The success callback then refills that same list in place and calls notifyDataSetChanged,
 * so neither the list nor the adapter may be replaced. Depending on whether any exam came back,
 * either ll with the list or the llNone placeholder is shown. Each response path hides the loading
 * indicator shown before the request.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.TestListAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.PageQueryBean;
import com.example.administrator.parentsclient.bean.Request.SelectExamHistoryInfoBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultBean;
import com.example.administrator.parentsclient.bean.Response.SelectExamHistoryInfoResultDataListBean;
import com.example.administrator.parentsclient.bean.Response.TestListBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 分数反馈
 */

public class AchievementActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvTitle;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.lv_test)
    ListView lvTest;

    private TestListAdapter testListAdapter;
    private List<TestListBean> list;

    /**
     * Only page 1, with up to 10 exams, is requested. Nothing in this class changes PAGE_NUM, so
     * exams beyond the first ten are not loaded.
     */
    private int PAGE_NUM = 1;
    private int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_test_list layout as CheckOriginalActivity; only the title and the
        // tap target differ.
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText(UiUtil.getString(R.string.P0201_title_achievement_report));
        list = new ArrayList<>();
        testListAdapter = new TestListAdapter(this,list);
        lvTest.setAdapter(testListAdapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The report opens only when isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(AchievementActivity.this, SubjectReportActivity.class);
                    // exam_id is sent as an int, so the tag on the row's tv_name must be a decimal
                    // string; "42" gives 42. A non-numeric tag throws NumberFormatException, and a
                    // missing tag throws on toString().
                    intent.putExtra("exam_id", Integer.valueOf(view.findViewById(R.id.tv_name).getTag().toString()));
                    intent.putExtra("exam_name", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
                    startActivity(intent);
                }
            }
        });

        initData();
    }

    private void initData()
    {
        SelectExamHistoryInfoBean selectExamHistoryInfoBean = new SelectExamHistoryInfoBean();
        // The request is keyed by the student id stored with the login info, so a login must have
        // been saved first.
        selectExamHistoryInfoBean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(PAGE_NUM);
        pageQueryBean.setPageSize(PAGE_SIZE);
        selectExamHistoryInfoBean.setPageQuery(pageQueryBean);

        showLoading();
        new HttpImpl().selectExamHistoryInfo(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                // Unparseable JSON is logged and leaves resultBean null, which the checks below
                // turn into a silent no-op.
                SelectExamHistoryInfoResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(result,SelectExamHistoryInfoResultBean.class);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (resultBean != null) {
                    if(resultBean.getMeta()!=null)
                    {
                        // When meta reports failure, the server's message is shown as a toast. A
                        // missing meta shows nothing.
                        if(resultBean.getMeta().isSuccess())
                        {
                            // With no data or no list, the previous rows and visibility stay as
                            // they were.
                            if(resultBean.getData()!=null&&resultBean.getData().getList()!=null)
                            {
                                TestListBean testListBean = null;
                                // Clearing first makes a reload replace the rows rather than
                                // append to them.
                                list.clear();
                                for(SelectExamHistoryInfoResultDataListBean exam : resultBean.getData().getList())
                                {
                                    testListBean = new TestListBean();
                                    testListBean.setName(exam.getExamName());
                                    testListBean.setDate(DateUtil.longToStr(exam.getExamTime()));
                                    // A null score leaves the point unset rather than storing the
                                    // text "null".
                                    if(exam.getExamScore()!=null)
                                    {
                                        testListBean.setPoint(exam.getExamScore().toString());
                                    }
                                    testListBean.setId(exam.getExamCode());
                                    list.add(testListBean);
                                }
                                // An empty result, such as a successful reply with zero exams,
                                // hides ll and shows the llNone placeholder.
                                if(list.size()>0)
                                {
                                    ll.setVisibility(View.VISIBLE);
                                    llNone.setVisibility(View.GONE);
                                }else
                                {
                                    ll.setVisibility(View.GONE);
                                    llNone.setVisibility(View.VISIBLE);
                                }
                                testListAdapter.notifyDataSetChanged();
                            }
                        }
                        else{
                            ToastUtil.showText(resultBean.getMeta().getMessage());
                        }
                    }
                }
            }

            @Override
            public void fail(String Message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, selectExamHistoryInfoBean);
    }

    @OnClick({R.id.ll_header_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
        }
    }

    /**
     * Hides the loading indicator when the screen leaves the foreground. A reply that arrives
     * later still refills the list.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelLoading();
    }
}
