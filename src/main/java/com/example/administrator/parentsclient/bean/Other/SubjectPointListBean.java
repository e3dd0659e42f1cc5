/*
 * Carries one subject's name, a total score, an exam score and the class average for the report
 * grid, all held as boxed values.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * One cell of the overall report's subject grid; the padding cell has every field null.
 */
public class SubjectPointListBean {

    private String subjectName;
    /**
     * Boxed Float fields let a padding cell hold null, and unboxing a null getter result into a
     * float throws NullPointerException, so check for null first.
     */
    private Float totalScore;
    private Float examScore;
    private Float classAvg;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Float totalScore) {
        this.totalScore = totalScore;
    }

    public Float getExamScore() {
        return examScore;
    }

    public void setExamScore(Float examScore) {
        this.examScore = examScore;
    }

    public Float getClassAvg() {
        return classAvg;
    }

    public void setClassAvg(Float classAvg) {
        this.classAvg = classAvg;
    }
}
