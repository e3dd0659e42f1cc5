/*
 * Shows the child's learning and exercise statistics for a three-month period next to the class
 * average, and opens the report and error-book screens. onCreate builds two lists, each backed by
 * its own IndividualAdapter, and wires the header and five entry buttons to onClick. It then calls
 * getStatistics once. getStatistics reads the stored login info and fires two independent
 * requests, each pushing its parsed result into the matching adapter; nothing orders the two, so
 * either list may fill first. onClick routes each entry to a target activity, three of them
 * through PaperChooseSubjectActivity with extras naming the entry point.
 */
package com.example.administrator.parentsclient.activity.individualstudy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.papers.PaperChooseSubjectActivity;
import com.example.administrator.parentsclient.adapter.individualstudy.IndividualAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.example.administrator.parentsclient.bean.individualinfo.IndiExerciseStatisticsBean;
import com.example.administrator.parentsclient.bean.individualinfo.IndiLearnStatisticsBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.http.ToastUtil;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人学习：the child's learning and exercise counts of the last three months against its
 * class's average, and the way to the self-detection, error-export, parent test and self-test
 * reports and to the error book.
 */
public class IndividualStudyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled only by the learning-statistics request. The second constructor argument (0 here, 1
     * for exerciseAdapter) is the only other difference between the two adapters.
     */
    private IndividualAdapter learnAdapter;
    private IndividualAdapter exerciseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_study);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getString(R.string.individualStudy));
        learnAdapter = new IndividualAdapter(this, 0);
        exerciseAdapter = new IndividualAdapter(this, 1);
        // The generic findViewById lets the result be passed as a RecyclerView without a cast; a
        // layout lacking either id would fail inside initList on the first call to the list.
        initList(findViewById(R.id.learn_rcy), learnAdapter);
        initList(findViewById(R.id.exercise_rcy), exerciseAdapter);
        // Header back plus the five report and error-book entries. Every id here must either have
        // a case in onClick or be handled before its switch; any other id would reach
        // startActivity with an Intent that names no activity.
        int[] clickable = {R.id.ll_header_left, R.id.myself_report_tv, R.id.error_export_report_tv, R.id.parent_test_report_tv,
                R.id.self_test_report_tv, R.id.wrong_book_tv};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        getStatistics();
    }

    private void initList(RecyclerView recyclerView, IndividualAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not consume scroll gestures itself and moves
        // with its enclosing view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    // 学习统计和练习统计（近三个月）
    private void getStatistics() {
        LoginResultBean.DataBean login = SharePreferenceUtil.getLoginInfo();
        // The first two entries of the returned array are passed to both requests as the two ends
        // of the period.
        String[] date = DateUtil.getDayDateFromStr("三个月");
        // Class and school ids are stored as strings. parseInt throws NumberFormatException if
        // either is not a decimal integer, and it does so before any request is sent.
        int classId = Integer.parseInt(login.getClassId());
        int schoolId = Integer.parseInt(login.getSchoolId());
        // Only the learning request's callbacks cancel this indicator, so it closes when that
        // request ends even if the exercise request is still running.
        showLoading();
        new HttpImpl().getLearnStatistics(login.getStudentTeacherId(), classId, schoolId, date[0], date[1], new HttpInterface() {
            @Override
            public void success(String result) {
                cancelLoading();
                // A reply that arrives but has meta.success false is shown as the server's message
                // and leaves the list untouched.
                IndiLearnStatisticsBean bean = gson.fromJson(result, IndiLearnStatisticsBean.class);
                if (bean.getMeta().isSuccess()) {
                    learnAdapter.setLearnStatisticsBean(bean);
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String result) {
                cancelLoading();
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void netError() {
                cancelLoading();
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        });
        // Only the exercise request carries the uid header, read from shared preferences at the
        // moment of the call.
        Map<String, String> headers = new HashMap<>();
        headers.put("uid", SharePreferenceUtil.getUid());
        new HttpImpl().getExerciseStatistics(login.getStudentTeacherId(), classId, schoolId, date[0], date[1], headers, new HttpInterface() {
            @Override
            public void success(String result) {
                IndiExerciseStatisticsBean bean = gson.fromJson(result, IndiExerciseStatisticsBean.class);
                if (bean.getMeta().isSuccess()) {
                    exerciseAdapter.setExerciseStatisticsBean(bean);
                } else {
                    ToastUtil.showText(bean.getMeta().getMessage());
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showText(getString(R.string.net_err_content));
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.no_wifi));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Back is checked first, so it closes the screen without passing the fast-click check.
        if (view.getId() == R.id.ll_header_left) {
            finish();
            return;
        }
        // When isFastClick returns false the tap is dropped and no screen opens.
        if (!isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.myself_report_tv:
                intent.setClass(this, PaperChooseSubjectActivity.class);
                intent.putExtra("from", "IndividualStudyActivity");
                intent.putExtra("target", "MyselfDetectionReportAct");
                break;
            case R.id.error_export_report_tv:
                intent.setClass(this, PaperChooseSubjectActivity.class);
                intent.putExtra("from", "IndividualStudyActivity");
                intent.putExtra("target", "ErrorExportReportAct");
                break;
            case R.id.parent_test_report_tv:
                intent.setClass(this, ParentTestReportAct.class);
                break;
            case R.id.self_test_report_tv:
                intent.setClass(this, SelfTestReportActivity.class);
                break;
            case R.id.wrong_book_tv:
                intent.setClass(this, PaperChooseSubjectActivity.class);
                // This is the same activity as the two report entries; it differs only by another
                // "from" value and by having no "target" extra.
                intent.putExtra("from", "wantToSingleSubjectListActivity");
                break;
        }
        startActivity(intent);
    }
}
