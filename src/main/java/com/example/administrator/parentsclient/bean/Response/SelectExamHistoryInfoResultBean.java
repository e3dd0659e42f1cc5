/*
 * Status part plus a data object whose only member is the list of exam rows for one page. The bean
 * carries no page number or total count, so paging state must live with the caller.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of examScoreHistory/selectExamHistoryInfo: one page of the child's exams.
 */
public class SelectExamHistoryInfoResultBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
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

    public static class DataBean {
        private List<SelectExamHistoryInfoResultDataListBean> list;

        public List<SelectExamHistoryInfoResultDataListBean> getList() {
            return list;
        }
    }
}
