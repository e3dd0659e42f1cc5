/*
 * Wraps only data; there is no meta block to check for success.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * Answer of correct/getHomeworkStudentScore.
 */
public class HomeworkStudentScoreResultBean {
    public HomeworkStudentScoreBean data;
}
