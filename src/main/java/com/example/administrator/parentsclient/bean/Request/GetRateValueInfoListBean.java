/*
 * Names the exam and student for the rate value list, through setters only and no getters.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getRateValueInfoList.
 */
public class GetRateValueInfoListBean {
    private int examId;
    private String studentNo;

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
