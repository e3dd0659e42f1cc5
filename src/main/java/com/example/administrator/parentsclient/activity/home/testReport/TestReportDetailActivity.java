/*
 * Shows one homework report: the student's score and time spent beside the class averages, the
 * teacher's remark with its pictures, and a line chart of class rank across homework. onCreate
 * binds the views, reads the launching intent, shows a loading dialog, then fires three
 * independent requests through one HttpImpl. Each callback fills its own part of the screen, on
 * success or failure, and then cancels the shared dialog, so the first response to arrive closes
 * it. A button opens the per-question detail page, choosing the screen by homeworkType.
 */
package com.example.administrator.parentsclient.activity.home.testReport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.ReportTeacherCommentPicAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkRemarkBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkRemarkResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkStudentScoreBean;
import com.example.administrator.parentsclient.bean.home.taskReport.HomeworkStudentScoreResultBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankBean;
import com.example.administrator.parentsclient.bean.home.taskReport.TestClassRankResultBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.GlideRoundTransform;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.StringUtil;
import com.example.administrator.parentsclient.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

//作业报告详情
public class TestReportDetailActivity extends BaseActivity {

    @BindView(R.id.tv_header_center)
    TextView tvHeaderCenter;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.tv_junshi)
    TextView tvJunshi;
    @BindView(R.id.tv_junfen)
    TextView tvJunfen;
    @BindView(R.id.tv_teacher_say)
    TextView tvTeacherSay;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    /**
     * Homework id from the intent; it keys both the score and remark requests and is passed on as
     * "homeworkId" to the detail page.
     */
    private int id;
    /**
     * 0 sends the detail button to CardTestDetailActivity; any other value goes to
     * TestDetailActivity.
     */
    private int homeworkType;
    /**
     * Subject for the class-rank request; it is 20 when the intent does not carry it.
     */
    private int subjectId;
    /**
     * Picture URLs shown by the comment grid; the adapter is built on this same list, so it is
     * appended to and then notified, never replaced.
     */
    private List<String> commentPic = new ArrayList<>();
    private ReportTeacherCommentPicAdapter adapter;
    private HttpImpl http;
    /**
     * Glide options built in initData: centre crop, the default icon as placeholder and error
     * image, high priority and corners rounded by 5.
     */
    RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_report_detail);
        // Binding must come before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        // Runs last because the requests read id and subjectId, which initData sets.
        getData();
    }

    private void initView() {
        tvHeaderCenter.setText(getIntent().getStringExtra("title"));
        // Five pictures per row; vertical scrolling is switched off so the grid does not scroll on
        // its own inside the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listComment.setLayoutManager(gridLayoutManager);
        adapter = new ReportTeacherCommentPicAdapter(this, commentPic);
        listComment.setAdapter(adapter);
        // Opened here and cancelled by whichever of the three responses returns first.
        dialog = new LoadingDialog(this, "加载中",true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showDialog();
    }

    private void initData() {
        id = getIntent().getIntExtra("id", 0);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        // 20 is the fallback subject, the same default the list page uses.
        subjectId = getIntent().getIntExtra("subjectId", 20);
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(this, 5));
    }

    private void getData() {
        http = new HttpImpl();
        getHomeworkStudentScore();
        getHomeworkRemark();
        getHomeworkClassRank();
    }

    private void getHomeworkStudentScore() {
        http.getHomeworkStudentScore(new HttpInterface() {
            @Override
            public void success(String result) {
                // A null parse result, a failure or a network error all call the same setter with
                // null, which leaves the fields as laid out and only closes the dialog.
                HomeworkStudentScoreResultBean resultBean = gson.fromJson(result, HomeworkStudentScoreResultBean.class);
                if (resultBean != null) {
                    setHomeworkStudentScoreUI(resultBean.data);
                } else {
                    setHomeworkStudentScoreUI(null);
                }
            }

            @Override
            public void fail(String msg) {
                setHomeworkStudentScoreUI(null);
            }

            @Override
            public void netError() {
                setHomeworkStudentScoreUI(null);
            }
        }, id);
    }

    private void setHomeworkStudentScoreUI(HomeworkStudentScoreBean data) {
        if (data != null) {
            // Scores are shown as received; the two time values go through DateUtil.ssToHour
            // before display.
            tvDefen.setText(data.studentTotalScore);
            tvJunfen.setText(data.averageScore);
            tvJunshi.setText(DateUtil.ssToHour(data.averageSpentTime));
            tvUseTime.setText(DateUtil.ssToHour(data.studentSpentTime));
            tvZongfen.setText(data.fullMark);
        }
        dialog.cancelDialog();
    }

    private void getHomeworkRemark() {
        http.getHomeworkRemark(new HttpInterface() {
            @Override
            public void success(String result) {
                HomeworkRemarkResultBean resultBean = gson.fromJson(result, HomeworkRemarkResultBean.class);
                if (resultBean != null) {
                    setHomeworkRemarkUI(resultBean.data);
                } else {
                    setHomeworkRemarkUI(null);
                }
            }

            @Override
            public void fail(String msg) {
                setHomeworkRemarkUI(null);
            }

            @Override
            public void netError() {
                setHomeworkRemarkUI(null);
            }
        }, id);
    }

    private void setHomeworkRemarkUI(ArrayList<HomeworkRemarkBean> data) {
        if (data != null) {
            if (data.size() > 0) {
                // Only the first remark's text is shown, while pictures are gathered from every
                // remark.
                tvTeacherSay.setText(data.get(0).teacherComment);
            }
            for (HomeworkRemarkBean bean : data) {
                // Null remarks and blank picUrl values add nothing; three remarks with one picture
                // between them give a one-cell grid.
                if (bean != null && !StringUtil.isEmpty(bean.picUrl)) {
                    commentPic.add(bean.picUrl);
                }
            }
            adapter.notifyDataSetChanged();
        }
        dialog.cancelDialog();
    }

    private void getHomeworkClassRank() {
        http.getHomeworkClassRank(new HttpInterface() {
            @Override
            public void success(String result) {
                TestClassRankResultBean resultBean = gson.fromJson(result, TestClassRankResultBean.class);
                if (resultBean != null) {
                    setHomeworkClassRankUI(resultBean.data);
                } else {
                    setHomeworkClassRankUI(null);
                }
            }

            @Override
            public void fail(String msg) {
                setHomeworkClassRankUI(null);
            }

            @Override
            public void netError() {
                setHomeworkClassRankUI(null);
            }
        }, subjectId);
    }

    private void setHomeworkClassRankUI(ArrayList<TestClassRankBean> data) {
        if (data != null) {
            List<String> xlist = new ArrayList<>();
            List<Float> ylist = new ArrayList<>();
            // The loop overwrites this with each bean's totalNum, so the last entry's value is
            // what the chart gets, and 40 survives only for an empty list.
            float maxY = 40;
            for (TestClassRankBean bean : data) {
                // One x label per homework, in the order the server returns them.
                xlist.add(bean.homeworkTitle);
                // A missing rank is plotted as totalNum, the last place: totalNum 45 with an empty
                // classRank gives 45f. A non-numeric rank makes Float.valueOf throw
                // NumberFormatException.
                if (TextUtils.isEmpty(bean.classRank)) {
                    ylist.add((float) bean.totalNum);
                } else {
                    ylist.add(Float.valueOf(bean.classRank));
                }
                maxY = bean.totalNum;
            }
            // The chart is built from the two parallel lists; an empty data list still builds it,
            // with maxY at 40.
            new LineChartUtil(this, lineChart, xlist, ylist, "", "", maxY, null, true).initLineChart();
        }
        dialog.cancelDialog();
    }

    @OnClick({R.id.ll_header_left, R.id.btn_test_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_test_detail:
                // The click goes through only when BaseActivity.isFastClick() returns true.
                if (BaseActivity.isFastClick()) {
                    Intent intent = new Intent(this, TestDetailActivity.class);
                    intent.putExtra("homeworkId", id);
                    intent.putExtra("homeworkType", homeworkType);
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    // setClass swaps only the target class, so the extras set above still travel
                    // with the intent.
                    if (homeworkType == 0) {
                        intent.setClass(this, CardTestDetailActivity.class);
                    }
                    startActivity(intent);
                }
                break;
        }
    }
}
