package com.example.administrator.parentsclient.bean.Response;

/**
 * One row of the exam list: the exam's name, date, the child's total and the exam id.
 */
public class TestListBean {

    private String name;
    private String date;
    private String point;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
