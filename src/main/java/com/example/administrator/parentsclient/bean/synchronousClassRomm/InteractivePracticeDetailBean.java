/*
 * Groups one practice view's content: a title, a list of image strings and a list of QuestionBean
 * entries. Each entry carries a question number, a correctness string, the given answer, the right
 * answer, an answer list and an int type id. Values are set either all at once through the
 * three-argument constructor or one by one through setters on an empty instance, and nothing is
 * computed or checked.
 */
package com.example.administrator.parentsclient.bean.synchronousClassRomm;

import java.util.List;

/**
 * Unlike LosePointListBean, neither this class nor QuestionBean implements Serializable, so Java
 * serialization of an instance throws NotSerializableException.
 */
public class InteractivePracticeDetailBean {

    private String title;
    private List<String> questionImg;
    private List<QuestionBean> questionList;

    public InteractivePracticeDetailBean() {
    }

    /**
     * Stores the three references as given, without copying or null checks, so a null list stays
     * null and later edits to a passed list show through the getters.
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

    public static class QuestionBean {

        private List<String> questionAnswerList;
        private String questionNo;
        private String questionCorrect;
        private String questionMyAnswer;
        private String questionRightAnswer;
        /**
         * A primitive int, so an unset type id reads 0 and cannot be told apart from an explicit
         * 0.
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
