/*
 * Subjects arrive in data as rows of an int id and a name, beside a meta block with a success flag
 * and message; nothing in these classes assigns a field, so each keeps its Java default unless
 * filled from outside.
 */
package com.example.administrator.parentsclient.bean.grade;

import java.util.List;

/**
 * Answer of /api/questionsManagement/getAllSubjectInfo: the subjects of the school.
 */
public class SubjectListBean {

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
        /**
         * A missing id reads as 0.
         */
        private int subjectId;
        private String subjectName;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
