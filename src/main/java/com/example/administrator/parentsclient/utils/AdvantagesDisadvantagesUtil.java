package com.example.administrator.parentsclient.utils;

import com.example.administrator.parentsclient.R;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Draws one column per subject at its rating level: 40 excellent, 30 good, 20 pass, 10 fail. The
 * y axis names the four levels.
 */
public class AdvantagesDisadvantagesUtil {

    private ColumnChartView columnChart;
    private List<String> xValues;
    private List<Float> yValues;

    public AdvantagesDisadvantagesUtil(ColumnChartView columnChart, List<String> xValues, List<Float> yValues) {
        this.columnChart = columnChart;
        this.xValues = xValues;
        this.yValues = yValues;
    }

    public void initColumnChart() {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValuesX = new ArrayList<>();
        for (int i = 0; i < yValues.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            float level = yValues.get(i);
            int color = level >= 30 ? UiUtil.getColor(R.color.base_green) : level >= 20 ? UiUtil.getColor(R.color.base_blue) : UiUtil.getColor(R.color.base_red);
            values.add(new SubcolumnValue(level, color));
            columns.add(new Column(values));
            axisValuesX.add(new AxisValue(i).setLabel(xValues != null && i < xValues.size() ? xValues.get(i) : ""));
        }
        List<AxisValue> axisValuesY = new ArrayList<>();
        axisValuesY.add(new AxisValue(10).setLabel(UiUtil.getString(R.string.P0203_tv_fail)));
        axisValuesY.add(new AxisValue(20).setLabel(UiUtil.getString(R.string.P0203_tv_pass)));
        axisValuesY.add(new AxisValue(30).setLabel(UiUtil.getString(R.string.P0203_tv_good)));
        axisValuesY.add(new AxisValue(40).setLabel(UiUtil.getString(R.string.P0203_tv_excellent)));
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis(axisValuesX);
        axisX.setTextColor(UiUtil.getColor(R.color.base_text_black));
        Axis axisY = new Axis(axisValuesY).setHasLines(true).setMaxLabelChars(4);
        axisY.setTextColor(UiUtil.getColor(R.color.base_text_black));
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        columnChart.setZoomEnabled(false);
        columnChart.setColumnChartData(data);
    }
}
