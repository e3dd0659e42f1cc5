/*
 * Holds the reply as a meta status part plus a list of per-subject rows. With getters only, values
 * come in through field-level deserialization, and callers check meta before reading data.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getAllScoreList: one entry per subject of the exam.
 */
public class GetAllScoreListResultBean {

    private MetaBean meta;
    private List<GetAllScoreListResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetAllScoreListResultDataBean> getData() {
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
