package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of /api/user/checkAccountExist: the account (phone number) to look up.
 */
public class CheckAccountExistBean {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
