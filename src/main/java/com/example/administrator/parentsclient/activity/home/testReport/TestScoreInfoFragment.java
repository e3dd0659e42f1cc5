package com.example.administrator.parentsclient.activity.home.testReport;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.bean.home.taskReport.TestScoreInfoBean;
import com.example.administrator.parentsclient.utils.LineChartUtil;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 作业成绩走势的一页折线图：type 0 我的分数，1 班级排名，2 年级排名（排名图名次越小越靠上）
 */
public class TestScoreInfoFragment extends Fragment {

    private LineChartView lineChart;
    private ArrayList<TestScoreInfoBean> beans;
    private int max;
    private int type;

    /**
     * May be called before the pager has created this page and with a null list; the data is
     * kept and drawn when the view exists.
     */
    public void setData(ArrayList<TestScoreInfoBean> beans, int max, int type) {
        this.beans = beans;
        this.max = max;
        this.type = type;
        drawChart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_chart, container, false);
        lineChart = view.findViewById(R.id.lineChart);
        drawChart();
        return view;
    }

    private void drawChart() {
        if (lineChart == null) {
            return;
        }
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        float yMax = max;
        if (beans != null) {
            for (TestScoreInfoBean bean : beans) {
                xValues.add(bean.reportName);
                if (type == 0) {
                    yValues.add(bean.totalScore);
                    // The score chart gets no maximum from the screen: it is the best score.
                    yMax = Math.max(yMax, bean.totalScore);
                } else {
                    int rank = type == 1 ? bean.classRank : bean.totalRank;
                    // A missing rank (0) is drawn at the last place.
                    yValues.add((float) (rank == 0 ? max : rank));
                }
            }
        }
        new LineChartUtil(getContext(), lineChart, xValues, yValues, "", "", yMax, null, type != 0).initLineChart();
    }
}
