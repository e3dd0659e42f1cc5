/*
 * Read-only holder for a server answer: meta carries the success flag and message, and data
 * carries the two head counts. With no setters, fields keep Java defaults (false, null, 0) unless
 * filled by reflection-based parsing.
 */
package com.example.administrator.parentsclient.bean;

/**
 * Answer of subjectsReport/getClassAndGradeTotleNum: how many students the child's class and
 * grade have.
 */
public class ClassGradeNumBean {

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
         * A count stays 0 when the answer omits it, which reads the same as an empty class or
         * grade.
         */
        private int classStudentNumber;
        private int gradeStudentNumber;

        public int getClassStudentNumber() {
            return classStudentNumber;
        }

        public int getGradeStudentNumber() {
            return gradeStudentNumber;
        }
    }
}
