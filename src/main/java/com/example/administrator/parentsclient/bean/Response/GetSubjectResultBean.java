/*
 * Status part plus a list of tab rows whose type is Serializable. Callers check isSuccess before
 * reading data, which stays null when the reply omits it.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getExamSubjectName: the tabs of one exam's report.
 */
public class GetSubjectResultBean {

    private MetaBean meta;
    private List<GetSubjectResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetSubjectResultDataBean> getData() {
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
