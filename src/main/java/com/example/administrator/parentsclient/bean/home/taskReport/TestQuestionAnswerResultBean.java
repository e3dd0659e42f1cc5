package com.example.administrator.parentsclient.bean.home.taskReport;

import java.util.ArrayList;

/**
 * Answer of correct/getItemAnswerDetail for other homework: each question's content, answer and
 * analysis.
 */
public class TestQuestionAnswerResultBean {
    public ArrayList<TestDetailBean> data;
}
