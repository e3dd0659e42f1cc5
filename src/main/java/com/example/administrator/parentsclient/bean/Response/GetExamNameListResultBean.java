package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getExamNameList: the child's exams, oldest first, with the score of one subject (or the total) and the ranks.
 */
public class GetExamNameListResultBean {

    private MetaBean meta;
    private List<ExamBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<ExamBean> getData() {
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
     * One exam: the score, full marks, class and grade rank and the grade's head count.
     */
    public static class ExamBean {
        private String examCode;
        private String examName;
        private String examTime;
        private Float score;
        private Float fullScore;
        private int classRank;
        private int gradeRank;
        private int gradeStudentNumber;

        public String getExamCode() {
            return examCode;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamTime() {
            return examTime;
        }

        public Float getScore() {
            return score;
        }

        public Float getFullScore() {
            return fullScore;
        }

        public int getClassRank() {
            return classRank;
        }

        public int getGradeRank() {
            return gradeRank;
        }

        public int getGradeStudentNumber() {
            return gradeStudentNumber;
        }
    }
}
