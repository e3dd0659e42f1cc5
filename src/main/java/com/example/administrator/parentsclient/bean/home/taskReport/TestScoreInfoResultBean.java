package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of testReportWechat/getTestScoreInfo: the score and ranks of each report in the range.
 */
public class TestScoreInfoResultBean {
    public ArrayList<TestScoreInfoBean> data;
}
