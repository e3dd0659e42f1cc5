package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/user/checkSmsVerifyCode: the phone number and the code typed.
 */
public class CheckSmsVerifyCodeBean {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
