/*
 * Shows a parent the report for one homework. It reads the homework, subject and type ids and the
 * title from the launching Intent, then fires three independent HTTP requests: one fills the score
 * and time texts, one the teacher remark and its picture grid, and one a line chart of rank per
 * homework. initView must run before initData because the callbacks write into the adapter, views
 * and ScrollView set up there. The requests share only the activity's fields and may complete in
 * any order, and each outcome of each request calls cancelLoading. The question-detail button
 * forwards the homework id and type to another screen.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.textReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.activity.home.synchronousClassroom.adapter.ReportTeacherCommentPicAdapter;
import com.example.administrator.parentsclient.base.BaseActivity;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ReportDetailRankChartBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ReportDetailTeacherMarkBean;
import com.example.administrator.parentsclient.bean.home.synchronousClassRomm.ReportDetailTimeBean;
import com.example.administrator.parentsclient.http.HttpImpl;
import com.example.administrator.parentsclient.interfaces.HttpInterface;
import com.example.administrator.parentsclient.utils.DateUtil;
import com.example.administrator.parentsclient.utils.LineChartUtil;
import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 类名：ReportDetailActivity
 * 描述：家长用报告详情
 */

public class ReportDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_header_left)
    ImageView ivheaderLeft;
    @BindView(R.id.tv_header_left)
    TextView tvHeaderLeft;
    @BindView(R.id.ll_header_left)
    LinearLayout llheaderLeft;
    @BindView(R.id.tv_header_center)
    TextView tvheaderCenter;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_score)
    TextView tvReportScore;
    @BindView(R.id.tv_report_total_score)
    TextView tvReportTotalScore;
    @BindView(R.id.tv_report_average_time)
    TextView tvReportAverageTime;
    @BindView(R.id.tv_report_average_score)
    TextView tvReportAverageScore;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.list_comment)
    RecyclerView listComment;
    @BindView(R.id.btn_question_detail)
    Button btnQuestionDetail;
    @BindView(R.id.lineChart)
    LineChartView lineChart;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set to this activity in initView and used as the Context for the adapter, the chart and the
     * next Intent.
     */
    private Context mContext;
    /**
     * Read from the Intent in initData, 0 if absent; sent with the score and remark requests and
     * forwarded by the question-detail button.
     */
    private int homeworkId;
    /**
     * Subject sent with the rank-chart request; defaults to 21 when the Intent carries none.
     */
    private int subjectId;
    private int homeworkType;
    private ReportTeacherCommentPicAdapter adapter;
    /**
     * Picture URLs passed to the adapter in initView and filled by getReportMark; it starts empty,
     * so the grid shows nothing until the remarks arrive.
     */
    private List<String> commentPic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.bind(this);
        // initView runs first so the adapter and views exist before initData starts requests whose
        // callbacks use them.
        initView();
        initData();
    }

    private void initView() {
        mContext = this;
        tvheaderCenter.setText(getIntent().getStringExtra("title"));
        // Five tiles per row; vertical scrolling is switched off so the grid does not scroll on
        // its own inside the ScrollView, which scrolls the whole page.
        GridLayoutManager manager = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listComment.setLayoutManager(manager);
        adapter = new ReportTeacherCommentPicAdapter(mContext, commentPic);
        listComment.setAdapter(adapter);
        //默认滚动条顶
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.requestFocus();
        bindListener();
    }

    private void initData() {
        homeworkId = getIntent().getIntExtra("homeworkId", 0);
        subjectId = getIntent().getIntExtra("subjectId", 21);
        homeworkType = getIntent().getIntExtra("homeworkType", 0);
        // All three requests start together right after showLoading, and none waits for another.
        showLoading();
        getReportTime();
        getReportMark();
        getReportRank();
    }

    //获取报告用时和得分
    private void getReportTime() {
        new HttpImpl().getReportDetailScore(new HttpInterface() {
            @Override
            public void success(String result) {
                // The views are filled only when the meta flag reports success; otherwise they
                // keep whatever the layout shows.
                ReportDetailTimeBean bean = new Gson().fromJson(result, ReportDetailTimeBean.class);
                if (bean.getMeta().isSuccess()) {
                    // Spent times go through DateUtil.ssToHour before display, while the scores
                    // are set as returned.
                    tvReportTime.setText(DateUtil.ssToHour(bean.getData().getStudentSpentTime()));
                    tvReportScore.setText(bean.getData().getStudentTotalScore());
                    tvReportTotalScore.setText(bean.getData().getFullMark());
                    tvReportAverageTime.setText(DateUtil.ssToHour(bean.getData().getAverageSpentTime()));
                    tvReportAverageScore.setText(bean.getData().getAverageScore());
                }
                // cancelLoading is called whether or not meta reports success.
                cancelLoading();
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), homeworkId);
    }

    //获取老师评语和照片
    private void getReportMark() {
        new HttpImpl().getReportDetailMark(new HttpInterface() {
            @Override
            public void success(String result) {
                try {
                    ReportDetailTeacherMarkBean bean = new Gson().fromJson(result, ReportDetailTeacherMarkBean.class);
                    if (bean.getMeta().isSuccess()) {
                        for (ReportDetailTeacherMarkBean.DataBean dataBean : bean.getData()) {
                            // URLs are appended to the list the adapter holds, so
                            // notifyDataSetChanged must follow. A second call would add the URLs
                            // again.
                            // Remarks without a picture add no tile to the grid.
                            if (!TextUtils.isEmpty(dataBean.getPicUrl()))
                            commentPic.add(dataBean.getPicUrl());
                        }
                        adapter.notifyDataSetChanged();
                        // Only the first remark's text is shown; with an empty list the text view
                        // is left unchanged.
                        if (bean.getData().size() > 0) {
                            tvTeacherComment.setText(bean.getData().get(0).getTeacherComment());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    // 数据格式错误时忽略
                }
                // Reached after a parse error too, since the catch swallows JsonSyntaxException.
                cancelLoading();
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), homeworkId);
    }

    //获取折线图数据
    private void getReportRank() {
        new HttpImpl().getReportDetailRankChart(new HttpInterface() {
            @Override
            public void success(String result) {
                ReportDetailRankChartBean bean = new Gson().fromJson(result, ReportDetailRankChartBean.class);
                if (bean.getMeta().isSuccess()) {
                    // xValues and yValues are parallel: index i holds the title and the plotted
                    // value of the i-th entry.
                    List<String> xValues = new ArrayList<String>();
                    List<Float> yValues = new ArrayList<Float>();
                    float maxy = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        ReportDetailRankChartBean.DataBean dataBean = bean.getData().get(i);
                        xValues.add(dataBean.getHomeworkTitle());
                        // An entry with no class rank is plotted at its total count, the same
                        // value as a rank equal to that count; for example, an empty classRank
                        // with totalNum 40 gives 40.0.
                        if (TextUtils.isEmpty(dataBean.getClassRank())) {
                            yValues.add((float) dataBean.getTotalNum());
                        } else {
                            yValues.add(Float.valueOf(dataBean.getClassRank()));
                        }
                        // maxy is overwritten on each pass, so it ends as the last entry's total
                        // count; for example, totals 38 then 40 give 40, and with no entries it
                        // stays 0.
                        maxy = dataBean.getTotalNum();
                    }
                    // The chart is built once per successful response from the two lists, maxy and
                    // the scroll view.
                    new LineChartUtil(mContext, lineChart, xValues, yValues, "", "", maxy, scrollView, true).initLineChart();
                }
                cancelLoading();
            }

            @Override
            public void fail(String error) {
                cancelLoading();
            }

            @Override
            public void netError() {
                cancelLoading();
            }
        }, SharePreferenceUtil.getLoginInfo().getStudentTeacherId(), subjectId, 1);
    }

    private void bindListener() {
        llheaderLeft.setOnClickListener(this);
        btnQuestionDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Handles the two listeners set in bindListener: the header's left area closes the screen,
        // and the question button opens QuestionAnswerDetailActivity carrying the homework id and
        // type read in initData.
        switch (v.getId()) {
            case R.id.ll_header_left:
                finish();
                break;
            case R.id.btn_question_detail:
                Intent intent = new Intent(mContext, QuestionAnswerDetailActivity.class);
                intent.putExtra("homeworkId", homeworkId);
                intent.putExtra("homeworkType", homeworkType);
                startActivity(intent);
                break;
        }
    }
}
