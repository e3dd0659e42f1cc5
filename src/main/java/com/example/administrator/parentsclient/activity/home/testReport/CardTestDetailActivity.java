/*
 * Shows a card homework: a pager of question pictures above a list with my answer for each
 * question. Two requests start together after showLoading. Only getHomeworkDetail fills the list
 * and ends the loading state, choosing among the list, the error view and the no-network view.
 * getQuestions fills and reveals the picture pager on success and otherwise changes nothing. Both
 * requests use the "homeworkId" extra; only the picture request also sends "homeworkType".
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.adapter.home.secretPaper.SecretPagerPictureAdapter;
import com.example.administrator.parentsclient.adapter.home.testReport.CardTestDetailAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestDetailResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestQuestionAnswerCardResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 答题卡作业（homeworkType 0）的详情：题目图片和每题我的答案。
 * Extras: "homeworkId", "homeworkType", "title".
 */
public class CardTestDetailActivity extends BaseActivity {

    /**
     * Owned by the activity and shared with the adapter, which is why it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<TestDetailBean> list = new ArrayList<>();
    private CardTestDetailAdapter adapter;
    private ViewPager vpPager;
    private int homeworkId;
    private int homeworkType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_test_detail);
        ((TextView) findViewById(R.id.tv_header_center)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_header_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vpPager = findViewById(R.id.vp_pager);
        adapter = new CardTestDetailAdapter(this, list);
        ((ListView) findViewById(R.id.list_answer)).setAdapter(adapter);
        homeworkId = getIntent().getIntExtra("homeworkId", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        // The loading state is ended only by the homework-detail callbacks, not by getQuestions.
        showLoading();
        getHomeworkDetail();
        getQuestions();
    }

    private void getHomeworkDetail() {
        new HttpImpl().getHomeworkDetail(new HttpInterface() {
            @Override
            public void success(String response) {
                TestDetailResultBean resultBean = gson.fromJson(response, TestDetailResultBean.class);
                // Cleared before refilling, so a response without an item list leaves the list
                // empty and shows the error view.
                list.clear();
                if (resultBean != null && resultBean.data != null && resultBean.data.homeworkDetailItemList != null) {
                    list.addAll(resultBean.data.homeworkDetailItemList);
                }
                adapter.notifyDataSetChanged();
                cancelLoading();
                // An empty list shows the error view even when the request itself succeeded.
                setErrorViewVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(String message) {
                cancelLoading();
                setErrorViewVisibility(View.VISIBLE);
            }

            @Override
            public void netError() {
                cancelLoading();
                // A network error shows the no-network view rather than the generic error view.
                setNoWifiViewVisibility(View.VISIBLE);
            }
        }, homeworkId);
    }

    private void getQuestions() {
        new HttpImpl().getQuestionAnswer(new HttpInterface() {
            @Override
            public void success(String response) {
                TestQuestionAnswerCardResultBean resultBean = gson.fromJson(response, TestQuestionAnswerCardResultBean.class);
                // The null checks also cover Gson returning null for an empty response body.
                if (resultBean != null && resultBean.data != null && resultBean.data.questions != null) {
                    vpPager.setAdapter(new SecretPagerPictureAdapter(CardTestDetailActivity.this,
                            new ArrayList<>(Arrays.asList(resultBean.data.questions.split(","))), true));
                    vpPager.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String message) {
            }

            @Override
            public void netError() {
            }
        }, homeworkId, homeworkType);
    }
}
