/*
 * Carries one exam question together with a student's result on it: question text, answer,
 * analysis, scores, three Double ratings, a knowledge list and an options list. Every member is a
 * field with a matching getter and setter and no logic, so values pass through unchanged. Unlike
 * the similar bean with String scores, questionSco and studentScore here are boxed Float and the
 * ratings are boxed Double. Arithmetic therefore needs no parsing, but each value may be null.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetExamQuestionAnalysisNewResultDataBean {
    private String questionNum;
    /**
     * Float here, while the three ratings below are Double; combining them widens the Float to
     * double.
     */
    private Float questionSco;
    private Float studentScore;
    private String questionBankId;
    private String anwser;
    private String difficultyLevel;
    private String studentAnwser;
    private String studentAnwserPath;
    /**
     * int fields such as this and subjectId default to 0 when never set, unlike the boxed fields,
     * which default to null.
     */
    private int questionType;
    /**
     * Boxed Double; callers unboxing to double must check for null first or get a
     * NullPointerException.
     */
    private Double classScoreSumRating;
    private Double gradeScoreSumRating;
    private Double studentScoreSumRating;
    /**
     * KnowledgeListBean resolves within this package since nothing is imported; the list may be
     * null.
     */
    private List<KnowledgeListBean> knowledgeList;
    private String questionContent;
    private String questionAnalysis;
    private int subjectId;
    /**
     * With no import, this OptionsInfoWithBLOBsBean is the type in this package, not the nested
     * class of the same name inside KonwledgeIdBean in the error package.
     */
    private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public Float getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(Float questionSco) {
        this.questionSco = questionSco;
    }

    public Float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(Float studentScore) {
        this.studentScore = studentScore;
    }

    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public String getAnwser() {
        return anwser;
    }

    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public Double getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Double classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Double getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Double gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public Double getStudentScoreSumRating() {
        return studentScoreSumRating;
    }

    public void setStudentScoreSumRating(Double studentScoreSumRating) {
        this.studentScoreSumRating = studentScoreSumRating;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean.
     */
    public List<KnowledgeListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
        return optionsInfoWithBLOBs;
    }

    /**
     * Stores the caller's list reference without copying, so later changes by the caller are
     * visible here.
     */
    public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
    }


}
