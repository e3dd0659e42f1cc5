/*
 * Carries a homework title and its question rows beneath a meta block; each row keeps answers,
 * scores and full mark as text, with only the question type as int. Only questionNo and currect
 * have setters, so a caller can relabel a row or change its right/wrong state while every other
 * field stays as filled from outside.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of correct/getHomeworkDetail as the question-by-question screen reads it: one row per
 * question with the child's answer. currect is "1" (right), "0" (wrong) or "-1" (not answered).
 */
public class QuestionStudentAnswerBean {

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
        private String homeworkTitle;
        /**
         * Null when data has no item list.
         */
        private List<HomeworkDetailItemListBean> homeworkDetailItemList;

        public String getHomeworkTitle() {
            return homeworkTitle;
        }

        public List<HomeworkDetailItemListBean> getHomeworkDetailItemList() {
            return homeworkDetailItemList;
        }

        public static class HomeworkDetailItemListBean {
            private String questionNo;
            /**
             * Compare with equals, not ==: the three states are text, and a missing value gives
             * null.
             */
            private String currect;
            private int questionTypeId;
            private String studentAnswer;
            private String rightAnswer;
            /**
             * Score and full mark are text, so arithmetic needs parsing first:
             * Float.parseFloat("2.5") gives 2.5, while an empty value throws NumberFormatException
             * and null throws NullPointerException.
             */
            private String studentScore;
            private String fullMark;

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public String getCurrect() {
                return currect;
            }

            public void setCurrect(String currect) {
                this.currect = currect;
            }

            public int getQuestionTypeId() {
                return questionTypeId;
            }

            public String getStudentAnswer() {
                return studentAnswer;
            }

            public String getRightAnswer() {
                return rightAnswer;
            }

            public String getStudentScore() {
                return studentScore;
            }

            public String getFullMark() {
                return fullMark;
            }
        }
    }
}
