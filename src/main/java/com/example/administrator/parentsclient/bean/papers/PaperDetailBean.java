/*
 * Holds a paper's title, status, score, full marks and question list under a meta block; the
 * scores are boxed Float, so an unfinished paper can leave them null instead of zero. Each
 * question carries its content, answer, analysis and knowledge point as text, and its own score
 * beside the child's answer and score.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * Answer of parentTestAssembly/getParentTestAssemblyDetail: a paper with its questions and, once done, the child's answers and score.
 */
public class PaperDetailBean {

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
        private String paperTitle;
        /**
         * An int, so a missing status reads as 0, which is not the done value 1.
         */
        private int paperStatus;
        /**
         * Boxed Float: unboxing it into a float while it is null throws NullPointerException, so
         * check for null first.
         */
        private Float score;
        private Float fullMarks;
        /**
         * Null when data lacks the list.
         */
        private List<QuestionBean> questionList;

        public String getPaperTitle() {
            return paperTitle;
        }

        public int getPaperStatus() {
            return paperStatus;
        }

        public Float getScore() {
            return score;
        }

        public Float getFullMarks() {
            return fullMarks;
        }

        public List<QuestionBean> getQuestionList() {
            return questionList;
        }

        /**
         * One question of the paper; the child's answer and score are null until it is done.
         */
        public static class QuestionBean {
            private String questionNum;
            private String knowledgeName;
            private String questionContent;
            private String questionAnswer;
            private String questionAnalysis;
            private Float questionScore;
            private String studentAnswer;
            /**
             * To get the marks lost, subtract this from questionScore (5.0 minus 3.0 gives 2.0),
             * guarding both against null before unboxing.
             */
            private Float studentScore;

            public String getQuestionNum() {
                return questionNum;
            }

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public String getQuestionAnalysis() {
                return questionAnalysis;
            }

            public Float getQuestionScore() {
                return questionScore;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public Float getStudentScore() {
                return studentScore;
            }
        }
    }
}
