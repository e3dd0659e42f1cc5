package com.example.administrator.parentsclient.bean.Other;

import java.util.List;

/**
 * The model of a line chart: the x labels, the y values and the two axis names.
 */
public class LineChartBean {

    private List<String> xList;
    private List<Float> yList;
    private String xName;
    private String yName;

    public List<String> getxList() {
        return xList;
    }

    public void setxList(List<String> xList) {
        this.xList = xList;
    }

    public List<Float> getyList() {
        return yList;
    }

    public void setyList(List<Float> yList) {
        this.yList = yList;
    }

    public String getxName() {
        return xName;
    }

    public void setxName(String xName) {
        this.xName = xName;
    }

    public String getyName() {
        return yName;
    }

    public void setyName(String yName) {
        this.yName = yName;
    }
}
