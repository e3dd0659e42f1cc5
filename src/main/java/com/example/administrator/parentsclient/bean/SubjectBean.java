/*
 * Holds the parsed subject list: meta says whether the call worked, and data carries one DataBean
 * per subject. Only getters exist, so callers can read the values but not change them.
 */
package com.example.administrator.parentsclient.bean;

import java.util.List;

/**
 * Answer of homeworkI/getSubjectList: the child's subjects.
 */
public class SubjectBean {

    private MetaBean meta;
    /**
     * Stays null when nothing sets it, since fields start at Java's defaults, so callers must
     * check it before iterating.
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

    /**
     * One subject: its name, its icon number and its id.
     */
    public static class DataBean {
        private String examSubjectName;
        /**
         * An int rather than an object, so when the answer leaves it out it reads 0, not null.
         */
        private int fileBefor;
        private int subjectId;

        public String getExamSubjectName() {
            return examSubjectName;
        }

        public int getFileBefor() {
            return fileBefor;
        }

        public int getSubjectId() {
            return subjectId;
        }
    }
}
