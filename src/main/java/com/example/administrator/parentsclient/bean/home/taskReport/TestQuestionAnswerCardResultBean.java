package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * Answer of correct/getItemAnswerDetail for an answer card (homeworktype 0): the question
 * pictures, comma-separated.
 */
public class TestQuestionAnswerCardResultBean {
    public DataBean data;

    public static class DataBean {
        public String questions;
    }
}
