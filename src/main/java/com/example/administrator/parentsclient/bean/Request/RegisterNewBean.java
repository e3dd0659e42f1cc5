package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/user/register with a child given by ID card number.
 */
public class RegisterNewBean {
    private String phone;
    private String password;
    private String studentIdCard;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setStudentIdCard(String studentIdCard) {
        this.studentIdCard = studentIdCard;
    }
}
