/*
 * Status part plus a list of per-knowledge-point warning rows. Callers check isSuccess before
 * reading data, and note that the row type mixes a fraction and a percent for its two scoring
 * rates.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getWeChatKnowledgePointWarning: the knowledge points of one subject where the child lost points.
 */
public class GetWeChatKnowledgePointWarningResultBean {

    private MetaBean meta;
    private List<GetWeChatKnowledgePointWarningResultDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<GetWeChatKnowledgePointWarningResultDataBean> getData() {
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
