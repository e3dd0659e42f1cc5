/*
 * No meta block here: only data, a list of remarks that is null when absent.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of correct/getHomeworkRemark.
 */
public class HomeworkRemarkResultBean {
    public ArrayList<HomeworkRemarkBean> data;
}
