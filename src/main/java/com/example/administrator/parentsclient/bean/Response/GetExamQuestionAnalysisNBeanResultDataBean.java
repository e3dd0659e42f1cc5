/*
 * Holds one question's result for a student in eight private fields behind plain getters and
 * setters. No method computes, checks or converts anything, so each getter returns exactly what
 * its setter last stored. Scores are kept as String while the two ratings are boxed Float, so
 * reading a score as a number means parsing it, and a rating may be null.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetExamQuestionAnalysisNBeanResultDataBean {

    private String questionNum;
    /**
     * A primitive int, so an instance that was never set reports 0 and cannot be told apart from a
     * real 0.
     */
    private int questionType;
    private String studentScore;
    private String questionSco;
    private String studentAnwserPath;
    private String studentAnwser;
    /**
     * Boxed Float: null until set, and unboxing a null into a float throws NullPointerException.
     */
    private Float gradeScoreSumRating;
    private Float classScoreSumRating;

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }

    public Float getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Float classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Float getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Float gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public String getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(String studentScore) {
        this.studentScore = studentScore;
    }

    public String getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(String questionSco) {
        this.questionSco = questionSco;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }
}
