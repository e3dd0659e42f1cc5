/*
 * Same envelope shape as the N variant, a status part plus a list of rows, but typed to the New
 * row bean. A caller reads meta.isSuccess before walking data.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of examQuestionAnalysis/getExamQuestionAnalysisNew.
 */
public class GetExamQuestionAnalysisNewResultBean {

    private MetaBean meta;
    private List<GetExamQuestionAnalysisNewResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetExamQuestionAnalysisNewResultDataBean> getData() {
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
