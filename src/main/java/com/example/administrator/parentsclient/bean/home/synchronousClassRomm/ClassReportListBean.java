package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of testReportWechat/getTestReportList for the class reports (useDis 1).
 */
public class ClassReportListBean {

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
        private List<listDateBean> list;

        public List<listDateBean> getList() {
            return list;
        }

        /**
         * One class report: the homework id that the detail calls take, its type and name, when it
         * was sent (epoch ms) and the child's score.
         */
        public static class listDateBean {
            private int id;
            private int homeworkType;
            private String reportName;
            private long sendTime;
            private String totalScore;

            public int getId() {
                return id;
            }

            public int getHomeworkType() {
                return homeworkType;
            }

            public String getReportName() {
                return reportName;
            }

            public long getSendTime() {
                return sendTime;
            }

            public String getTotalScore() {
                return totalScore;
            }
        }
    }
}
