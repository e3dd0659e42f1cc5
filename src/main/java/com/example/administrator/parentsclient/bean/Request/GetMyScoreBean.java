/*
 * Names the student and exam for the child's own score; examId holds 0 until set.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getMyScore.
 */
public class GetMyScoreBean {
    private String studentNo;
    private int examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
