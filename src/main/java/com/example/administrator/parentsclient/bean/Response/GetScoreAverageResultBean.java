/*
 * Status part plus six boxed scores split by difficulty. The all* fields give the points available
 * on easy, middle and hard questions, and the my* fields give the child's points on each, paired
 * by level.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * Answer of subjectsReport/getScoreAverage: full marks and the child's points on easy, middle and hard questions.
 */
public class GetScoreAverageResultBean {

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
        private Float allEasyScore;
        private Float allMidScore;
        private Float allHardScore;
        /**
         * Read together with allEasyScore, e.g. 24 of 30 easy points means 6 were lost. Both are
         * boxed, so either can be null and needs a check.
         */
        private Float myEasyScore;
        private Float myMidScore;
        private Float myHardScore;

        public Float getAllEasyScore() {
            return allEasyScore;
        }

        public Float getAllMidScore() {
            return allMidScore;
        }

        public Float getAllHardScore() {
            return allHardScore;
        }

        public Float getMyEasyScore() {
            return myEasyScore;
        }

        public Float getMyMidScore() {
            return myMidScore;
        }

        public Float getMyHardScore() {
            return myHardScore;
        }
    }
}
