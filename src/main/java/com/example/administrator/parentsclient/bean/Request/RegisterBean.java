package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/user/register with a child given by student number and password.
 */
public class RegisterBean {
    private String phone;
    private String password;
    private String studentNo;
    private String studentPwd;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentPwd(String studentPwd) {
        this.studentPwd = studentPwd;
    }
}
