/*
 * Holds the knowledge points answer: meta gives the outcome, and data is a flat list of entries.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * Answer of /api/classicResources/searchClassicKnowledge: the knowledge points of a course.
 */
public class ClassicKnowledgeListBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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
        /**
         * Each entry carries only a name, with no id, so two entries with the same name cannot be
         * told apart.
         */
        private String knowledgeName;

        public String getKnowledgeName() {
            return knowledgeName;
        }
    }
}
