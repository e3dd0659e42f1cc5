/*
 * Shows the logged-in student's exams as a list and a grade-rank line chart, either for one
 * subject or for all subjects when no subject id arrives. onCreate reads the intent extras, wires
 * the header and list, then calls getExamNameList. That method posts the student number and
 * subjectId and, on success, refills the shared list that both the adapter and drawTrend read.
 * drawTrend runs only after that refill and sets the comment text and the chart from the list.
 * Tapping the subject label hands control to SubjectChooseActivity and closes this screen.
 */
package com.example.administrator.parentsclient.activity.home.previousExam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.interactivePractice.SubjectChooseActivity;
import com.example.administrator.parentsclient.adapter.GressExamAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.Request.GetExamNameListBean;
import com.example.administrator.parentsclient.bean.Response.GetExamNameListResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.example.administrator.parentsclient.utils.ToastUtil;
import com.example.administrator.parentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 成绩分析: the child's exams, oldest first, with the score and class and grade rank of one
 * subject ("subjectId" and "chooseSubject" from SubjectChooseActivity) or of the total (no subject,
 * as the home grid opens it), and the grade-rank trend. The subject in the header leads to
 * SubjectChooseActivity, which opens this screen again for the subject picked.
 */
public class GressAnalysisActivity extends BaseActivity implements View.OnClickListener {

    private LineChartView lcv;
    private ScrollView sv;
    private TextView tvExplain;
    private LinearLayout llNone;
    /**
     * Shared by the adapter and drawTrend. It is refilled in place rather than replaced, so the
     * adapter built in onCreate keeps seeing the current contents.
     */
    private List<GetExamNameListResultBean.ExamBean> list = new ArrayList<>();
    private GressExamAdapter adapter;
    /**
     * Set to 0 when the intent carries no "subjectId"; the value is sent unchanged in the request.
     */
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gress_analysis);
        ((TextView) findViewById(R.id.tv_header_center)).setText(R.string.P0205_title_gress_analysis);
        findViewById(R.id.ll_header_left).setOnClickListener(this);
        subjectId = getIntent().getIntExtra("subjectId", 0);
        String chooseSubject = getIntent().getStringExtra("chooseSubject");
        TextView tvSubject = findViewById(R.id.tv_header_right);
        // Without a chosen subject name, the header falls back to the all-subjects label.
        tvSubject.setText(chooseSubject != null ? chooseSubject : getString(R.string.gress_all_subjects));
        tvSubject.setTextColor(UiUtil.getColor(R.color.base_orange));
        tvSubject.setOnClickListener(this);
        lcv = findViewById(R.id.lcv);
        sv = findViewById(R.id.sv);
        tvExplain = findViewById(R.id.tv_explain);
        llNone = findViewById(R.id.ll_none);
        adapter = new GressExamAdapter(this, list);
        ((ListView) findViewById(R.id.lv_exam)).setAdapter(adapter);
        // Runs only after the adapter and views exist, because the success callback touches all of
        // them.
        getExamNameList();
    }

    private void getExamNameList() {
        GetExamNameListBean bean = new GetExamNameListBean();
        bean.setStudentNo(SharePreferenceUtil.getLoginInfo().getStudentTeacherId());
        bean.setSubjectId(subjectId);
        showLoading();
        new HttpImpl().getExamNameList(new HttpInterface() {
            @Override
            public void success(String response) {
                // Loading is cancelled first, so every exit from this callback, early returns
                // included, hides it.
                cancelLoading();
                GetExamNameListResultBean resultBean = null;
                // A parse failure leaves resultBean null. Like a missing meta, it then returns
                // with no message and no change to the list or views.
                try {
                    resultBean = new Gson().fromJson(response, GetExamNameListResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resultBean == null || resultBean.getMeta() == null) {
                    return;
                }
                if (!resultBean.getMeta().isSuccess()) {
                    ToastUtil.showText(resultBean.getMeta().getMessage());
                    return;
                }
                // Cleared before refilling so a reload does not duplicate exams. A null data field
                // leaves the list empty, which shows the empty layout.
                list.clear();
                if (resultBean.getData() != null) {
                    list.addAll(resultBean.getData());
                }
                adapter.notifyDataSetChanged();
                // Exactly one of the scroll content and the empty layout is visible after each
                // successful load.
                sv.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                llNone.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                drawTrend();
            }

            // Failures and network errors only hide the loading view; the list and chart keep
            // whatever they showed before.
            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, bean);
    }

    /**
     * The grade rank of each exam on a reversed axis (first place at the top), and a comment on
     * the last two ranks.
     */
    private void drawTrend() {
        // An empty list has nothing to plot, and the empty layout already covers it.
        if (list.size() == 0) {
            return;
        }
        List<String> xList = new ArrayList<>();
        List<Float> yList = new ArrayList<>();
        for (GetExamNameListResultBean.ExamBean exam : list) {
            String name = exam.getExamName();
            // Labels longer than ten characters are cut to their first ten plus the ellipsis
            // string. For example, a 14-character name becomes 10 characters followed by the
            // ellipsis.
            xList.add(name.length() > 10 ? name.substring(0, 10) + UiUtil.getString(R.string.ellipsis) : name);
            yList.add((float) exam.getGradeRank());
        }
        // Compares the two newest ranks at the end of the list, where a smaller number is a better
        // place. Ranks 12 then 8 pick comment_1_1, 8 then 12 pick comment_1_2, and equal ranks or
        // a single exam pick comment_1_3.
        if (yList.size() > 1) {
            float last = yList.get(yList.size() - 1);
            float before = yList.get(yList.size() - 2);
            tvExplain.setText(last < before ? R.string.P0203_tv_comment_1_1 : last > before ? R.string.P0203_tv_comment_1_2 : R.string.P0203_tv_comment_1_3);
        } else {
            tvExplain.setText(R.string.P0203_tv_comment_1_3);
        }
        // The grade size of the newest exam is handed to LineChartUtil. When it is 0 or less, no
        // chart is drawn, although the comment text above is still set.
        float gradeStudentNumber = list.get(list.size() - 1).getGradeStudentNumber();
        if (gradeStudentNumber > 0) {
            new LineChartUtil(this, lcv, xList, yList, UiUtil.getString(R.string.P0203_tv_test_name),
                    UiUtil.getString(R.string.P0203_tv_rank), gradeStudentNumber, sv, true).initLineChart();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                // Opens the chooser only when isFastClick() returns true. The extra tells
                // SubjectChooseActivity where to go next. finish() closes this copy so the screen
                // it reopens does not stack on top of it.
                if (isFastClick()) {
                    Intent intent = new Intent(this, SubjectChooseActivity.class);
                    intent.putExtra("subject_next", "gress_analysis_next");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
