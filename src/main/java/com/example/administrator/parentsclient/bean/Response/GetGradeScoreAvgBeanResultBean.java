/*
 * Status part plus a data object with two parallel lists: subject names and, at the same index,
 * the ratio of the child's score to the grade average.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getGradeScoreAvg: per subject the child's score divided by the grade average.
 */
public class GetGradeScoreAvgBeanResultBean {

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
        private List<String> subjectNameList;
        /**
         * Index i matches subjectNameList index i. For example, a score of 90 against a grade
         * average of 75 gives 1.2, and a value above 1 means above average.
         */
        private List<Float> gradeScoreAvgLt;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<Float> getGradeScoreAvgLt() {
            return gradeScoreAvgLt;
        }
    }
}
