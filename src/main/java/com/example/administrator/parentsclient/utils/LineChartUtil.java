/*
 * Draws one series of float values as a filled line chart in a hellocharts LineChartView, with one
 * x label for each string. The constructor stores its inputs and fills the axis-label and point
 * lists at once. initLineChart reads those lists to build the line, both axes and the viewport,
 * and sets a touch listener when a ScrollView is given. In reverse mode each value is drawn at
 * yMax minus the value and labelled as a percentage of yMax, so smaller values sit higher. A
 * static helper tells whether a list holds exactly one distinct value.
 */
package com.example.administrator.parentsclient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.example.administrator.parentsclient.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class LineChartUtil {

	private LineChartView lineChart ;
	/**
	 * Filled once by the constructor and kept for the life of this object.
	 */
	private List<PointValue> mPointValues = new ArrayList<PointValue>();
	private List<AxisValue> mAxisValues = new ArrayList<AxisValue>();
	private Context mContext;
	private List<String> xValues;
	private List<Float> yValues;
	private String xName;
	private String yName;
	private Float yMax;
	/**
	 * Optional; when it is null no touch listener is set.
	 */
	private ScrollView sv;
	private boolean isReverse;

	public LineChartUtil(Context mContext, LineChartView lineChart, List<String> xValues, List<Float> yValues,
						 String xName, String yName, Float yMax, ScrollView sv,boolean isReverse) {
		super();
		this.mContext = mContext;
		this.lineChart = lineChart;
		this.xValues = xValues;
		this.yValues = yValues;
		this.xName = xName;
		this.yName = yName;
		this.yMax = yMax;
		this.sv = sv;
		this.isReverse = isReverse;
		// Both lists are built here, so xValues and yValues must not be null.
		getAxisLables();
		getAxisPoints();
	}

	@SuppressLint("ClickableViewAccessibility")
	public void initLineChart() {
		lineChart.setVisibility(View.VISIBLE);
		Line line = new Line(mPointValues).setColor(UiUtil.getColor(R.color.base_orange)).setCubic(false);
		List<Line> lines = new ArrayList<Line>();
		line.setShape(ValueShape.CIRCLE);
		line.setCubic(false);
		line.setFilled(true);
		line.setHasLabels(true);
		line.setHasLabelsOnlyForSelected(false);
		line.setHasLines(true);
		line.setHasPoints(true);
		line.setPointRadius(5);
		line.setPointColor(UiUtil.getColor(R.color.base_orange));
		lines.add(line);
		LineChartData data = new LineChartData();
		data.setLines(lines);
		Axis axisX = new Axis(); // X 轴
		axisX.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
		axisX.setTextSize(10);// 设置字体大小
		axisX.setValues(mAxisValues); // 填充X轴的坐标名称
		axisX.setMaxLabelChars(getMaxXLength());
		axisX.setHasTiltedLabels(true);// 字體傾斜
		data.setAxisXBottom(axisX);
		ArrayList<AxisValue> axisValuesY = new ArrayList<>();
		if( isReverse) {
			// Each tick labelled p sits at (1 - p) times yMax, the height where a value of p times
			// yMax is drawn in reverse mode, so 80% sits at 0.2 times yMax. The 100% tick uses
			// 0.01 instead of 0, and the top tick is labelled 1%.
			axisValuesY.add(new AxisValue(0.01f*yMax).setLabel("100%"));
			axisValuesY.add(new AxisValue(0.2f*yMax).setLabel("80%"));
			axisValuesY.add(new AxisValue(0.4f*yMax).setLabel("60%"));
			axisValuesY.add(new AxisValue(0.6f*yMax).setLabel("40%"));
			axisValuesY.add(new AxisValue(0.8f*yMax).setLabel("20%"));
			axisValuesY.add(new AxisValue(1f*yMax).setLabel("1%"));
		}else {
			// One tick for each whole number from 1 to yMax: a yMax of 4.5 gives ticks 1 to 4.
			for (float i = 1; i <=  yMax; i+=1) {
				axisValuesY.add(new AxisValue(i).setLabel((int) i+""));
			}
		}
		Axis axisY = new Axis();
		axisY.setValues(axisValuesY);
		axisY.setTextSize(10);
		axisY.setName(yName);
		axisY.setMaxLabelChars(6);
		axisY.setTextColor(mContext.getResources().getColor(R.color.base_text_black));
		data.setAxisYLeft(axisY);//将Y轴属性设置到左边

		//设置行为属性，支持滑动以及平移
		lineChart.setInteractive(true);
		lineChart.setZoomEnabled(false);
		lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
		lineChart.setLineChartData(data);
		lineChart.setVisibility(View.VISIBLE);
		// With no data the axes are set, but the viewport and touch handling are skipped.
		if (xValues.size() == 0 && yValues.size() == 0) {
			return;
		}
		// A sorted copy gives the smallest and largest values without reordering yValues.
		List<Float> sortList = new ArrayList<Float>();
		for (Float value : yValues) {
			sortList.add(value);
		}
		Collections.sort(sortList);
            if (yMax!=null) {
                //动态设置
                Viewport maxViewport = lineChart.getMaximumViewport();
                Viewport v=new Viewport(maxViewport);
						// Leaves headroom of a quarter of yMax above the top tick.
						v.top = yMax*1.25f;
                v.left = 0;
                // The right edge sits 0.1 past the last x index, so 5 labels give 4.1; a single
                // label, drawn at 0.5, gets 1.1.
                v.right = mAxisValues.size() == 1 ? 1.1f : mAxisValues.size()-0.9f;
                v.bottom = 0;
                lineChart.setMaximumViewport(v);
                //手动移动值
                float defSizeMax = lineChart.getMaximumViewport().height();
                // The visible height grows as the data range shrinks: yMax 10, a maximum height of
                // 12.5 and values from 2 to 7 give 10 × 12.5 / 5 = 25.
                float valueSizeMax = yMax*defSizeMax/(sortList.get(sortList.size()-1)-sortList.get(0));
                // At most two x units are shown at once, so longer series are reached by
                // scrolling.
                float valueRightMax = mAxisValues.size() >2 ? 2: mAxisValues.size();
                Viewport v1 = new Viewport(0, valueSizeMax, valueRightMax, 0);
                lineChart.setCurrentViewport(v1);
                lineChart.moveTo(mAxisValues.size(), 0);


            }



		// Runs after the move above, so the chart ends up at its left edge.
		lineChart.moveTo(0,0);
		//解决折线图与ScrollView冲突
		if (sv!=null) {
			lineChart.setOnTouchListener(new View.OnTouchListener() {
				// Horizontal movement is weighted by 1.8 before it is compared with vertical
				// movement.
				float ratio = 1.8f;
				float x0 = 0, y0 = 0;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:// 按下時紀錄座標
							x0 = event.getX();
							y0 = event.getY();
							break;
						case MotionEvent.ACTION_MOVE:
							// The deltas are per move event, because the reference point is
							// updated each time. A step of 10 across and 15 down gives 18 > 15, so
							// the ScrollView is told not to intercept and the chart keeps the
							// gesture.
							float x1 = Math.abs(event.getX() - x0);
							float y1 = Math.abs(event.getY() - y0);
							x0 = event.getX();
							y0 = event.getY();
							sv.requestDisallowInterceptTouchEvent(x1 * ratio > y1);

					}
					// Returning false lets the chart's own touch handling run as well.
					return false;
				}
			});
		}
	}

	private void getAxisLables() {
		for (int i = 0; i < xValues.size(); i++) {
			// A single value is centred at 0.5 so it is not drawn on the axis; the same check on
			// yValues in getAxisPoints shifts the point to match.
			if(yValues.size() == 1){
				mAxisValues.add(new AxisValue(i+0.5f).setLabel(xValues.get(i)));
			}else {
				mAxisValues.add(new AxisValue(i).setLabel(xValues.get(i)));
			}
		}
	}
	private void getAxisPoints() {
		NumberFormat nf = NumberFormat.getNumberInstance();
		// Labels keep at most two decimal places and are formatted for the default locale.
		nf.setMaximumFractionDigits(2);
		for (int i = 0; i < yValues.size(); i++) {
			if (isReverse) {
				// When yMax is 1, every point is drawn at 0.01 and only the label carries the
				// value: 0.35 shows as 35%.
				if(yMax == 1){
					mPointValues.add(new PointValue(i, 0.01f).setLabel(nf.format(yValues.get(i)*100.0)+"%"));
				}else if(yValues.size() == 1){
					mPointValues.add(new PointValue(i+0.5f, yMax-yValues.get(i)).setLabel(nf.format(yValues.get(i)*100.0/yMax)+"%"));
				}else {
					// With yMax 50, a value of 40 is drawn at y 10 and labelled 80%.
					mPointValues.add(new PointValue(i, yMax-yValues.get(i)).setLabel(nf.format(yValues.get(i)*100.0/yMax)+"%"));
				}
			} else {
				if(yValues.size() == 1){
					mPointValues.add(new PointValue(i+0.5f, yValues.get(i)).setLabel(String.valueOf(yValues.get(i))));
				}else {
					mPointValues.add(new PointValue(i, yValues.get(i)).setLabel(String.valueOf(yValues.get(i))));
				}
			}

		}
	}
	public static boolean hasOneDistinctValue(List list){
		// Relies on the elements' equals and hashCode; an empty list gives false, and [3, 3, 3]
		// gives true.
		Set set = new HashSet(list);
		if(set.size() == 1){
			return true;
		}
		return false;
	}

	/**
	 * Returns the length of the longest x label (the first one on ties), or 3 when there are no
	 * labels; this sets the room given to the tilted x labels.
	 */
	private int getMaxXLength() {
		int index = 0;
		for (int i = 0; i < xValues.size(); i++) {
			if (xValues.get(i).length() > xValues.get(index).length()) {
				index = i;
			}
		}
		if (xValues.size() > 0) {
			return xValues.get(index).length();
		}
		return 3;
	}
}
