/*
 * Names the student, exam and subject for the scoring-rate request; examId and subjectId hold 0
 * until set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getSubjectScoringRate.
 */
public class GetSubjectScoringRateBean {
    private String studentNo;
    private int examId;
    private int subjectId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
