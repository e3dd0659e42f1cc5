/*
 * Lists the student's past exams and lets a parent pick one to analyse. onCreate wires the list
 * and its item listener, then calls selectExamHistoryListInfo to request the first page of
 * history. Each returned exam is mapped into a TestListBean (name, formatted date, exam code as
 * id), and the results refill the shared list the adapter shows. Tapping an item passes that
 * exam's id and name to SubjectChooseActivity, and this screen stays open beneath it.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 试题分析: the child's past exams; picking one goes on to the subject choice and then to the
 * question-by-question analysis (TestAnalysisItemActivity).
 */
public class TestAnalysisActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll;
    private LinearLayout llNone;
    /**
     * Filled only by the success callback. Both the adapter and the item listener read it, the
     * listener by position.
     */
    private List<TestListBean> list = new ArrayList<>();
    private TestListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.P0207_title_test_analysis);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        ll = findViewById(R.id.ll);
        llNone = findViewById(R.id.ll_none);
        ListView lvTest = findViewById(R.id.lv_test);
        adapter = new TestListAdapter(this, list);
        lvTest.setAdapter(adapter);
        lvTest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tap is acted on only when isFastClick() returns true.
                if (isFastClick()) {
                    Intent intent = new Intent(TestAnalysisActivity.this, SubjectChooseActivity.class);
                    // The routing extra tells SubjectChooseActivity to continue to the question
                    // analysis. exam_id carries the exam code that was mapped into the bean's id.
                    intent.putExtra("subject_next", "test_analysis");
                    intent.putExtra("exam_id", list.get(i).getId());
                    intent.putExtra("exam_name", list.get(i).getName());
                    startActivity(intent);
                }
            }
        });
        selectExamHistoryListInfo();
    }

    private void selectExamHistoryListInfo() {
        SelectExamHistoryInfoBean bean = new SelectExamHistoryInfoBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        PageQueryBean pageQueryBean = new PageQueryBean();
        // Asks for the first ten exams; no later page is requested anywhere in this screen.
        pageQueryBean.setPageNum(1);
        pageQueryBean.setPageSize(10);
        bean.setPageQuery(pageQueryBean);
        showLoading();
        new HttpImpl().selectExamHistoryListInfo(new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                SelectExamHistoryInfoResultBean resultBean = null;
                try {
                    resultBean = new Gson().fromJson(result, SelectExamHistoryInfoResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A parse failure or a missing meta returns silently and leaves the previous list
                // in place.
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                // Cleared before refilling so a reload does not duplicate rows. Null data or a
                // null inner list ends with an empty list and the empty layout.
                list.clear();
                if (resultBean.getData() != null && resultBean.getData().getList() != null) {
                    for (SelectExamHistoryInfoResultDataListBean exam : resultBean.getData().getList()) {
                        TestListBean testListBean = new TestListBean();
                        testListBean.setName(exam.getExamName());
                        // The raw exam time is turned into display text by DateUtil.longToStr
                        // before it reaches the adapter.
                        testListBean.setDate(DateUtil.longToStr(exam.getExamTime()));
                        testListBean.setId(exam.getExamCode());
                        list.add(testListBean);
                    }
                }
                adapter.notifyDataSetChanged();
                ll.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }

            // Errors only hide the loading view; the list keeps its previous contents.
            @Override
            public void fail(String message) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, bean);
    }

    @Override
    public void onClick(View view) {
        // The header back area is the only view registered with this listener.
        if (view.getId() == R.id.ll_header_left) {
            finish();
        }
    }
}
