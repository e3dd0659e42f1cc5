/*
 * Wraps only data, with no meta block; data is null when absent.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * Answer of correct/getHomeworkDetail.
 */
public class TestDetailResultBean {
    public TestDetailListBean data;
}
