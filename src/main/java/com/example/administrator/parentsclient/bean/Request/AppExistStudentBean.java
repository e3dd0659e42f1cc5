/*
 * Carries the credentials used to check whether a student exists, filled by one of two routes.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/personal/appExistStudent (number and password) and appExistStudentByIdCard (ID card).
 */
public class AppExistStudentBean {
    private String studentNo;
    private String studentPwd;
    /**
     * Set only on the ID-card route and left null when number and password are used, and the other
     * way round.
     */
    private String studentIdCard;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }
}
