package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of testReportWechat/getTestScoreInfo for class reports: the child's score, class rank
 * and grade rank in each report of the range. The ranks are integer text, or empty.
 */
public class ForwardBackParsingChartBean {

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
        private String reportName;
        private float totalScore;
        private String classRank;
        private String totalRank;

        public String getReportName() {
            return reportName;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public String getClassRank() {
            return classRank;
        }

        public String getTotalRank() {
            return totalRank;
        }
    }
}
