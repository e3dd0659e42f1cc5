package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of testReportWechat/getTestReportList: one page of homework reports.
 */
public class TestReportListResultBean {
    public DataBean data;

    public static class DataBean {
        public ArrayList<TestReportBean> list;
    }
}
