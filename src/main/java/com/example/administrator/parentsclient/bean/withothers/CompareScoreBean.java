/*
 * Holds one exam's score comparison: a meta part with a success flag and message, and a data part
 * with the exam, the child's score and a list of other students' rows. Every field is private and
 * has only a getter, so values can reach it only through code that writes private fields directly,
 * such as a reflection-based JSON reader. Anything left unset stays null or 0.
 */
package com.example.administrator.parentsclient.bean.withothers;

import java.util.List;

/**
 * Answer of getFriendsScore and getRandomScore: the child's score in one exam and the others'.
 */
public class CompareScoreBean {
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
        private int examCode;
        private String examName;
        private int myScore;
        /**
         * Null when the input has no list. getList returns this same list object.
         */
        private List<ListBean> list;

        public int getExamCode() {
            return examCode;
        }

        public String getExamName() {
            return examName;
        }

        public int getMyScore() {
            return myScore;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String studentNo;
        private String studentName;
        private int score;
        /** The other's score minus the child's. */
        private int difference;

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public int getScore() {
            return score;
        }

        public int getDifference() {
            return difference;
        }
    }
}
