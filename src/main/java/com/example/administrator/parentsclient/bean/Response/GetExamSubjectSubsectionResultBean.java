/*
 * Envelope of a status part and a list of question-type rows for one subject. Each row holds the
 * child's score, full marks and two averages as boxed Floats, so a missing value reads as null and
 * must be checked before unboxing.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getExamSubjectSubsection: the child's score per question type of one subject against the class and grade averages.
 */
public class GetExamSubjectSubsectionResultBean {

    private MetaBean meta;
    private List<SubsectionBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<SubsectionBean> getData() {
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
     * One question type (选择题, 填空题, 解答题).
     */
    public static class SubsectionBean {
        private String subsectionName;
        /**
         * Read together with fullScore, e.g. 36 out of 45 points on choice questions. If a caller
         * unboxes a null value here, Java throws a NullPointerException.
         */
        private Float myScore;
        private Float fullScore;
        private Float classAverageScore;
        private Float gradeAverageScore;

        public String getSubsectionName() {
            return subsectionName;
        }

        public Float getMyScore() {
            return myScore;
        }

        public Float getFullScore() {
            return fullScore;
        }

        public Float getClassAverageScore() {
            return classAverageScore;
        }

        public Float getGradeAverageScore() {
            return gradeAverageScore;
        }
    }
}
