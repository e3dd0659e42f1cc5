/*
 * Holds one report list entry; sendTime and answerPublicTime are numeric longs, unlike the string
 * times in the other report beans.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestReportBean {
    public String reportName;
    public int id;
    public int subjectId;
    public long sendTime;
    public long answerPublicTime;
    public float totalScore;
    public int homeworkType;
}
