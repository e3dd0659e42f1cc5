package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/user/sendSmsVerifyCode: the phone number the code is sent to.
 */
public class SendSmsVerifyCodeBean {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
