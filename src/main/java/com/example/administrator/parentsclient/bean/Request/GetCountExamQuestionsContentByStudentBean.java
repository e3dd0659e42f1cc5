/*
 * Identifies the student, exam and subject for the per-student question count, keyed by studentId
 * rather than the studentNo of GetMyScoreBean.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of examQuestionAnalysis/getCountExamQuestionsContentByStudent.
 */
public class GetCountExamQuestionsContentByStudentBean {
    private String studentId;
    private int examId;
    private int subjectId;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
