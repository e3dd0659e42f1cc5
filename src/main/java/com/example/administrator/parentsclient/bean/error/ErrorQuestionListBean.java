/*
 * Holds a page of wrong questions: meta says whether the call worked, and data holds the page
 * number, the total and the list. ListBean is nested directly in this class, not inside DataBean,
 * so it is referred to as ErrorQuestionListBean.ListBean. Each entry gives the question, its exam,
 * the child's score against the full score, and the class rate.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * Answer of getExamWrong / getHomeworkWrong: one page of the child's wrong questions.
 */
public class ErrorQuestionListBean {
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
         * pageNum and total are ints, so a missing value reads 0.
         */
        private int pageNum;
        private int total;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        /**
         * Ids here are ints, while ClassicCourseBean keeps its subjectId as text, so moving a
         * value between them needs a conversion.
         */
        private int questionBankId;
        private int subjectId;
        private String examName;
        private String examDate;
        private String questionNo;
        private String knowledgeName;
        private String questionContent;
        /**
         * score and fullScore are whole numbers, so a ratio needs floating division: 3 / 5 in ints
         * gives 0, while 3f / 5 gives 0.6.
         */
        private int score;
        private int fullScore;
        /** The class's scoring rate on the question, in percent. */
        private int classScoreRate;

        public int getQuestionBankId() {
            return questionBankId;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public int getScore() {
            return score;
        }

        public int getFullScore() {
            return fullScore;
        }

        public int getClassScoreRate() {
            return classScoreRate;
        }
    }
}
