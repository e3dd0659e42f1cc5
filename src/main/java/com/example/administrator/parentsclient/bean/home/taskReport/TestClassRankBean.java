/*
 * Holds one assessment's class-rank row; classRank is a string while totalNum is an int.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestClassRankBean {
    public String homeworkId;
    public String homeworkTitle;
    public String homeworkTime;
    public int totalNum;
    public String classRank;//班级排名
}
