/*
 * Builds a hellocharts pie from the values and title passed to the constructor. Nothing is drawn
 * until initPieChart runs. It makes one labelled slice per value, colours them by index, puts the
 * title in the centre circle and turns off rotation.
 */
package com.example.administrator.parentsclient.utils;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * Draws a hellocharts pie of [missed, got] points with the title in its centre circle.
 */
public class PieChartUtil {

    private PieChartView pieChart;
    private List<Float> values;
    private String title;

    public PieChartUtil(PieChartView pieChart, List<Float> values, String title) {
        this.pieChart = pieChart;
        this.values = values;
        this.title = title;
    }

    public void initPieChart() {
        // Colours alternate by index through the modulo below: index 0 is gray, 1 is orange, and a
        // third value at index 2 would be gray again.
        int[] colors = {UiUtil.getColor(R.color.exam_gray), UiUtil.getColor(R.color.base_orange)};
        List<SliceValue> slices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Each label is the Float's own text, for example 12.0 becomes "12.0".
            slices.add(new SliceValue(values.get(i), colors[i % colors.length]).setLabel(String.valueOf(values.get(i))));
        }
        PieChartData data = new PieChartData(slices);
        data.setHasLabels(true);
        data.setHasCenterCircle(true);
        data.setCenterText1(title);
        data.setCenterText1FontSize(12);
        pieChart.setPieChartData(data);
        pieChart.setChartRotationEnabled(false);
    }
}
