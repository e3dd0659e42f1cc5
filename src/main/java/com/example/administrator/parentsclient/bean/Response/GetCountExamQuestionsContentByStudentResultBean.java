/*
 * Carries a status part and a bare int count as data. An int defaults to 0, so a missing count and
 * a real count of zero look the same to callers.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * Answer of examQuestionAnalysis/getCountExamQuestionsContentByStudent: how many questions have content.
 */
public class GetCountExamQuestionsContentByStudentResultBean {

    private MetaBean meta;
    private int data;

    public MetaBean getMeta() {
        return meta;
    }

    public int getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
