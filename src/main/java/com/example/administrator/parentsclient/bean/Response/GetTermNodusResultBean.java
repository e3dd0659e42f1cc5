package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getTermNodus: the (at most ten) knowledge points of one subject where the child lost most points.
 */
public class GetTermNodusResultBean {

    private MetaBean meta;
    private List<NodusBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<NodusBean> getData() {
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

    /**
     * A knowledge point with the points lost on it and its full marks.
     */
    public static class NodusBean {
        private String knowledgeName;
        private Float lostScore;
        private Float totalScore;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public Float getLostScore() {
            return lostScore;
        }

        public Float getTotalScore() {
            return totalScore;
        }
    }
}
