/*
 * Mutable holder for one question of a per-question analysis: its number, answer type, class and
 * grade rating texts, a check flag, and the question's content, answer, analysis and the child's
 * answer. It has no logic, and each field has a plain getter and setter. Until set, the strings
 * are null, the ints 0 and check false.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * One question of the question-by-question analysis. type 1 is right, 2 is wrong.
 */
public class QuestionNoListBean {

    /**
     * The number is kept as text, so a value such as "1" is stored and returned as given, never
     * parsed.
     */
    private String no;
    private int answerType;
    /**
     * Both ratings are stored as text, so no number formatting happens here.
     */
    private String classScoreSumRating;
    private String gradeScoreSumRating;
    private boolean check;
    /**
     * type carries the right or wrong code, and a value left at 0 is neither.
     */
    private int type;
    private String analysis;
    private String myAnswer;
    private String questionContent;
    private String questionAnswer;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public String getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(String classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public String getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(String gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }
}
