package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of testReportWechat/getHomeworkKnowledgeInfo: one page of knowledge points.
 */
public class TestKnowLedgeInfoResultBean {
    public DataBean data;

    public static class DataBean {
        public ArrayList<TestKnowLedgeInfoBean> list;
    }
}
