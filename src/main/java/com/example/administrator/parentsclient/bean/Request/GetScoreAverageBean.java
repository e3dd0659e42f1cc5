/*
 * Names the student, exam and subject for the average; because subjectId starts at 0, never
 * calling setSubjectId asks for every subject.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getScoreAverage; subjectId 0 means every subject.
 */
public class GetScoreAverageBean {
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
