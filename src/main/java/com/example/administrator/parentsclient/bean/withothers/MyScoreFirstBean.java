/*
 * Holds a list of exams with the child's score in each, behind a meta part that carries a success
 * flag and a message. Fields have only getters, so values come only from code that writes private
 * fields directly. Unset ints read 0 and unset strings read null.
 */
package com.example.administrator.parentsclient.bean.withothers;

import java.util.List;

/**
 * Answer of getMyScoreFirst: the child's exams with its score (subjectType 0 = all subjects summed).
 */
public class MyScoreFirstBean {
    private MetaBean meta;
    /**
     * One row per exam. It is null if the input had none, and getData returns this same list.
     */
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
        private int examCode;
        private String examName;
        private String examDate;
        private int gradeId;
        private int subjectType;
        private int score;
        /**
         * Kept separately from score, so a ratio is left to the caller: 90 of 150 gives 0.6, and a
         * caller that divides must handle a fullScore of 0.
         */
        private int fullScore;

        public int getExamCode() {
            return examCode;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamDate() {
            return examDate;
        }

        public int getGradeId() {
            return gradeId;
        }

        public int getSubjectType() {
            return subjectType;
        }

        public int getScore() {
            return score;
        }

        public int getFullScore() {
            return fullScore;
        }
    }
}
