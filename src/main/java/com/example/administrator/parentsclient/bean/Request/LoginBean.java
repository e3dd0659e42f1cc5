/*
 * Holds login credentials: a user id, a password and an app flag, each with a getter and a setter.
 */
package com.example.administrator.parentsclient.bean.Request;

public class LoginBean {
    private String userId;
    private String password;
    /**
     * A free-form string; no value is checked or defaulted here.
     */
    private String appFlag;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(String appFlag) {
        this.appFlag = appFlag;
    }

}
