package com.example.administrator.parentsclient.bean.Response;

/**
 * One subject of an exam: the child's score, the full marks, the class average, and the class average of the totals.
 */
public class GetAllScoreListResultDataBean {

    private String subjectName;
    private Float subjectScores;
    private Float examScore;
    private Float classAverageScore;
    private float allAvgScore;

    public String getSubjectName() {
        return subjectName;
    }

    public Float getSubjectScores() {
        return subjectScores;
    }

    public Float getExamScore() {
        return examScore;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public float getAllAvgScore() {
        return allAvgScore;
    }
}
