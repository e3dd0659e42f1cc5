/*
 * Holds a page of class-quality courses, found as data inside ClassicCourseListBean's answer.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * One page of class-quality courses: the page count and the courses of the page.
 */
public class ClassicSearchListBean {

    /**
     * Counts pages, not courses: with pages 3, page 3 is the last; it reads 0 when missing.
     */
    private int pages;
    private List<DataList> list;

    public int getPages() {
        return pages;
    }

    public List<DataList> getList() {
        return list;
    }

    public static class DataList {
        /**
         * Text, the same type as ClassicCourseBean's classicCourseId field.
         */
        private String classicCourseId;
        private String classicCourseName;
        private String pathId;//视频地址
        private String thumbnail;//缩略图

        public String getClassicCourseId() {
            return classicCourseId;
        }

        public String getClassicCourseName() {
            return classicCourseName;
        }

        public String getPathId() {
            return pathId;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
