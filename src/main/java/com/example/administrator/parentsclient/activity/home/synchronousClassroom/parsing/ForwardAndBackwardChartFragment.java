/*
 * Draws one page of line chart from the x labels, y values and maximum handed in through
 * setChartValues. Drawing needs both the view from onCreateView and the values, so each of those
 * two calls tries to draw and whichever comes second succeeds. setFragmentType returns the
 * fragment so it can be set up in one chained expression.
 */
package com.example.administrator.parentsclient.activity.home.synchronousClassroom.parsing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.parentsclient.R;
import com.example.administrator.parentsclient.utils.LineChartUtil;

import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * 前后对比的一页折线图："score" 为分数，"class"/"grade" 为班级/年级排名（名次越小越靠上）
 */
public class ForwardAndBackwardChartFragment extends Fragment {

    private String fragmentType;
    private LineChartView lineChart;
    private List<String> xValues;
    private List<Float> yValues;
    /**
     * Passed to LineChartUtil as given; this class does not compute it.
     */
    private float max;

    public ForwardAndBackwardChartFragment setFragmentType(String fragmentType) {
        this.fragmentType = fragmentType;
        return this;
    }

    /**
     * The values may arrive before the pager has created this page; they are kept and drawn when
     * the view exists.
     */
    public void setChartValues(List<String> xValues, List<Float> yValues, float max) {
        this.xValues = xValues;
        this.yValues = yValues;
        this.max = max;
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
        // Returns without drawing until the view exists and both lists are set.
        if (lineChart == null || xValues == null || yValues == null) {
            return;
        }
        // The last argument is true for any type other than "score", including a type that was
        // never set.
        new LineChartUtil(getContext(), lineChart, xValues, yValues, "", "", max, null,
                !"score".equals(fragmentType)).initLineChart();
    }
}
