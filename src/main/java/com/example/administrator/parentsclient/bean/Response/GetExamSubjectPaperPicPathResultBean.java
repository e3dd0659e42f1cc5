/*
 * Pairs a status part with a list of paper-image rows. Callers check isSuccess and then walk data,
 * which stays null rather than empty when the reply omits it.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of scoreReport/getExamSubjectPaperPicPath: one scanned paper per subject.
 */
public class GetExamSubjectPaperPicPathResultBean {

    private MetaBean meta;
    private List<GetExamSubjectPaperPicPathResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetExamSubjectPaperPicPathResultDataBean> getData() {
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
