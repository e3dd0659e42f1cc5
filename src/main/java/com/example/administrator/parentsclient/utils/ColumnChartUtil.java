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
 * Draws one group of columns per name: the first value of a group (the average) in blue, the
 * second (the child's score) in orange.
 */
public class ColumnChartUtil {

    private ColumnChartView columnChart;
    private List<String> names;
    private List<List<Float>> groups;
    private String xName;
    private String yName;

    public ColumnChartUtil(ColumnChartView columnChart, List<String> names, List<List<Float>> groups, String xName, String yName) {
        this.columnChart = columnChart;
        this.names = names;
        this.groups = groups;
        this.xName = xName;
        this.yName = yName;
    }

    public void initColumnChart() {
        int[] colors = {UiUtil.getColor(R.color.base_blue), UiUtil.getColor(R.color.base_orange)};
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int j = 0; j < groups.get(i).size(); j++) {
                Float value = groups.get(i).get(j);
                values.add(new SubcolumnValue(value == null ? 0f : value, colors[j % colors.length]));
            }
            Column column = new Column(values);
            column.setHasLabels(true);
            columns.add(column);
            axisValues.add(new AxisValue(i).setLabel(i < names.size() ? names.get(i) : ""));
        }
        ColumnChartData data = new ColumnChartData(columns);
        Axis axisX = new Axis(axisValues);
        axisX.setName(xName);
        axisX.setTextColor(UiUtil.getColor(R.color.base_text_black));
        Axis axisY = new Axis().setHasLines(true);
        axisY.setName(yName);
        axisY.setTextColor(UiUtil.getColor(R.color.base_text_black));
        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);
        columnChart.setZoomEnabled(false);
        columnChart.setColumnChartData(data);
    }
}
