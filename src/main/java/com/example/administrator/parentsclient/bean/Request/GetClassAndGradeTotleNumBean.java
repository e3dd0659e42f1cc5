/*
 * Carries only the student number; this body names no exam or subject.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getClassAndGradeTotleNum.
 */
public class GetClassAndGradeTotleNumBean {
    private String studentNo;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }
}
