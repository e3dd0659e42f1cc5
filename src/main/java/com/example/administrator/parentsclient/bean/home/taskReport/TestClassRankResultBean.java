package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of correct/getHomeworkClassRank: the class rank of each recent homework.
 */
public class TestClassRankResultBean {
    public ArrayList<TestClassRankBean> data;
}
