/*
 * Holds one data block with the child's and the class average time and score under a meta block;
 * it has the same five fields as HomeworkStudentScoreBean, here read through getters.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * Answer of correct/getHomeworkStudentScore for a class report. Every value is text: the scores
 * go to TextView.setText and the times (seconds) to DateUtil.ssToHour.
 */
public class ReportDetailTimeBean {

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
        /**
         * Seconds as text: "3700" parsed is 3700 s, that is 1 h 1 min 40 s; a null or empty value
         * cannot be parsed as a number.
         */
        private String studentSpentTime;
        private String averageSpentTime;
        /**
         * The scores stay text, so a value such as "92.5" is set on a view exactly as it arrived.
         */
        private String studentTotalScore;
        private String fullMark;
        private String averageScore;

        public String getStudentSpentTime() {
            return studentSpentTime;
        }

        public String getAverageSpentTime() {
            return averageSpentTime;
        }

        public String getStudentTotalScore() {
            return studentTotalScore;
        }

        public String getFullMark() {
            return fullMark;
        }

        public String getAverageScore() {
            return averageScore;
        }
    }
}
