/*
 * Wraps a status part and a list of question-analysis rows. Its shape matches the New variant
 * except for the row type, so callers pick the class that fits the endpoint they called.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of examQuestionAnalysis/getExamQuestionAnalysisN.
 */
public class GetExamQuestionAnalysisNBeanResultBean {

    private MetaBean meta;
    private List<GetExamQuestionAnalysisNBeanResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetExamQuestionAnalysisNBeanResultDataBean> getData() {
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
