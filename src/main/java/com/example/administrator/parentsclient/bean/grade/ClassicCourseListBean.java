/*
 * Holds the course search answer: meta gives the outcome, and data wraps a ClassicSearchListBean
 * with the page count and the courses.
 */
package com.example.administrator.parentsclient.bean.grade;

/**
 * Answer of /api/classicResources/searchClassicCourse: one page of class-quality courses.
 */
public class ClassicCourseListBean {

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
         * The courses sit two levels down, as getData().getClassicCourseSearchList().getList(),
         * and each step can be null.
         */
        private ClassicSearchListBean classicCourseSearchList;

        public ClassicSearchListBean getClassicCourseSearchList() {
            return classicCourseSearchList;
        }
    }
}
