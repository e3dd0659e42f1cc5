/*
 * Status part plus one data object shared by two endpoints: exam names with nested class and grade
 * rank lists for the trend, and four boxed score fields. Only the one-subject reply fills those
 * four fields, so they can stay null in the progress reply.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getProgressInfo and getOneSubjectInfo: the exams up to this one with the child's class and grade ranks;
 * getOneSubjectInfo adds the subject's score, full marks and class and grade averages.
 */
public class GetOneSubjectInfoResultBean {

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
        private List<String> examNameList;
        /**
         * Outer list of Float lists, so reaching one value takes two indexes. Ranks arrive as
         * Floats, e.g. 3.0 for third place.
         */
        private List<List<Float>> classRankingList;
        private List<List<Float>> gradeRankingList;
        /**
         * Boxed so the progress reply can leave it null; unboxing it without a check throws a
         * NullPointerException.
         */
        private Float subjectScore;
        private Float fullScore;
        private Float classAverageScore;
        private Float gradeAverageScore;

        public List<String> getExamNameList() {
            return examNameList;
        }

        public List<List<Float>> getClassRankingList() {
            return classRankingList;
        }

        public List<List<Float>> getGradeRankingList() {
            return gradeRankingList;
        }

        public Float getSubjectScore() {
            return subjectScore;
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
