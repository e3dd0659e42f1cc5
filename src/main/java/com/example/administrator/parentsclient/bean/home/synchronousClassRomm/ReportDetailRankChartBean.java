package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of correct/getHomeworkClassRank for class reports: the child's class rank in each recent
 * report. classRank is integer text, or empty when the child has no score.
 */
public class ReportDetailRankChartBean {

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
        private String homeworkTitle;
        private String classRank;
        private int totalNum;

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public String getClassRank() {
            return classRank;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
