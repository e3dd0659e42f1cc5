package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getKnowWellKnowledgePoint: the knowledge points of one subject the child has mastered (scoring rate of 80% or more) and not.
 */
public class GetKnowWellKnowledgePointResultBean {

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
        private List<PointBean> masterList;
        private List<PointBean> unmasterList;

        public List<PointBean> getMasterList() {
            return masterList;
        }

        public List<PointBean> getUnmasterList() {
            return unmasterList;
        }
    }

    /**
     * A knowledge point with the child's and the class's scoring rate in percent.
     */
    public static class PointBean {
        private String knowledgeName;
        private Float myScoreRate;
        private Float classScoreRate;

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public Float getMyScoreRate() {
            return myScoreRate;
        }

        public Float getClassScoreRate() {
            return classScoreRate;
        }
    }
}
