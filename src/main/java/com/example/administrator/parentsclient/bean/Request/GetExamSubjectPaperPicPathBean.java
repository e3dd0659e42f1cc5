/*
 * Names the student and exam whose paper images are requested; this body carries no subject field.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of scoreReport/getExamSubjectPaperPicPath.
 */
public class GetExamSubjectPaperPicPathBean {
    private String studentNo;
    private int examId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
