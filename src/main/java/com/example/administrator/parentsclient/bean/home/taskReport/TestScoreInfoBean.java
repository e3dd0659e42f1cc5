/*
 * Holds a student's score and ranks for one report; the ranks are ints that read 0 when never set.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestScoreInfoBean {
    public String reportName;
    public int id;
    public float totalScore;    //我的得分
    public int classRank;           //班级排名
    public int totalRank;           //总排名

}
