package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Summary of one test with its per-question items. answerPublicTime is a String here, while
 * TestReportBean holds it as a long.
 */
public class TestDetailListBean {
    public int score;//得分
    public String endTime;//作业结束时间
    public String homeworkTitle;//测试名称
    public String teacherName;//老师名称
    public String headUrl;//老师头像路径
    public int fullMark;//满分
    public int rightItemNum;//答对题数
    public ArrayList<TestDetailBean> homeworkDetailItemList;//测试列表
    public String answerPublicTime;//答案公布时间
}
