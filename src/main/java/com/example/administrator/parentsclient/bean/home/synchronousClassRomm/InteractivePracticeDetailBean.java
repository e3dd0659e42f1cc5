/*
 * Holds one interactive practice detail: a title, a list of question image strings, and a list of
 * per-question records in the nested QuestionBean. It has no logic; each getter returns the stored
 * reference and each setter replaces it. Lists are therefore shared with callers rather than
 * copied, and a field never set stays null.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

public class InteractivePracticeDetailBean {
    private String title;
    private List<String> questionImg;
    private List<QuestionBean> questionList;

    public InteractivePracticeDetailBean() {
    }

    /**
     * Stores the three arguments as given, including null; the no-argument constructor above
     * leaves all three null.
     */
    public InteractivePracticeDetailBean(String title, List<String> questionImg, List<QuestionBean> questionList) {
        this.title = title;
        this.questionImg = questionImg;
        this.questionList = questionList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getQuestionImg() {
        return questionImg;
    }

    public void setQuestionImg(List<String> questionImg) {
        this.questionImg = questionImg;
    }

    public List<QuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    /**
     * One question's record; the number, correctness flag and both answers are all kept as
     * strings, so any comparison between the student's answer and the right answer is left to the
     * caller.
     */
    public static class QuestionBean {
        private List<String> questionAnswerList;
        private String questionNo;
        private String questionCorrect;
        private String questionMyAnswer;
        private String questionRightAnswer;
        /**
         * A primitive int, so it reads 0 when never set rather than null.
         */
        private int questionTypeId;

        public int getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(int questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public List<String> getQuestionAnswerList() {
            return questionAnswerList;
        }

        public void setQuestionAnswerList(List<String> questionAnswerList) {
            this.questionAnswerList = questionAnswerList;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(String questionNo) {
            this.questionNo = questionNo;
        }

        public String getQuestionCorrect() {
            return questionCorrect;
        }

        public void setQuestionCorrect(String questionCorrect) {
            this.questionCorrect = questionCorrect;
        }

        public String getQuestionMyAnswer() {
            return questionMyAnswer;
        }

        public void setQuestionMyAnswer(String questionMyAnswer) {
            this.questionMyAnswer = questionMyAnswer;
        }

        public String getQuestionRightAnswer() {
            return questionRightAnswer;
        }

        public void setQuestionRightAnswer(String questionRightAnswer) {
            this.questionRightAnswer = questionRightAnswer;
        }
    }
}
