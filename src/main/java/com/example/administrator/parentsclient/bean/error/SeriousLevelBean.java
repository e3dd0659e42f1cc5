/*
 * Holds the severity levels: meta gives the outcome, and data has one DataBean per level with its
 * name and its rate bounds.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * Answer of HttpImpl.getSeriousLevel: the class scoring-rate ranges that wrong questions can be
 * filtered by; empty bounds mean no bound.
 */
public class SeriousLevelBean {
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
        private String levelName;
        /**
         * The bounds are text, so they must be parsed before comparing with a rate such as
         * ListBean's classScoreRate. "60" gives 60, while "" cannot be parsed by Integer.parseInt
         * and stands for no bound.
         */
        private String minClassDfl;
        private String maxClassDfl;

        public String getLevelName() {
            return levelName;
        }

        public String getMinClassDfl() {
            return minClassDfl;
        }

        public String getMaxClassDfl() {
            return maxClassDfl;
        }
    }
}
