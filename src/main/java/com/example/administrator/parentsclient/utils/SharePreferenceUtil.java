/*
 * Keeps the app's login state in one private SharedPreferences file and stores the login record as
 * JSON through Gson. Methods without a Context reach the file through the application instance.
 * The Context-taking ones switch to the application context, so both routes use the same file. A
 * session counts only after setLoginInfo has stored a record and login() has set the flag. logout
 * clears both, together with the password.
 */
package com.example.administrator.parentsclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.parentsclient.application.MyApplication;
import com.example.administrator.parentsclient.bean.Response.LoginResultBean;
import com.google.gson.Gson;

/**
 * The app's stored state: first start, login flag, login record and password.
 */
public class SharePreferenceUtil {

    private static final String FILE = "parents_client";
    private static final String KEY_FIRST = "first";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_LOGIN_INFO = "loginInfo";
    private static final String KEY_PWD = "pwd";

    /**
     * Any Context is reduced to its application context, so a caller's Activity reaches the same
     * file as the no-argument route.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(MyApplication.getInstance());
    }

    public static boolean isFirst() {
        return prefs().getBoolean(KEY_FIRST, true);
    }

    public static void setFirst(boolean first) {
        prefs().edit().putBoolean(KEY_FIRST, first).apply();
    }

    public static boolean isLogin() {
        // Both must hold: a flag left true without a stored record still reads as logged out.
        return prefs().getBoolean(KEY_LOGIN, false) && getLoginInfo() != null;
    }

    public static void login() {
        prefs().edit().putBoolean(KEY_LOGIN, true).apply();
    }

    public static void setLoginInfo(LoginResultBean bean) {
        // Only the response's data part is stored; a null bean throws here.
        setLoginInfo(bean.getData());
    }

    public static void setLoginInfo(LoginResultBean.DataBean info) {
        prefs().edit().putString(KEY_LOGIN_INFO, new Gson().toJson(info)).apply();
    }

    /**
     * Forgets the login: the flag, the record, the password and the values kept for the profile page.
     */
    public static void logout() {
        prefs().edit().remove(KEY_LOGIN).remove(KEY_LOGIN_INFO).remove(KEY_PWD).remove("headimageurl").remove("sex").apply();
    }

    public static LoginResultBean.DataBean getLoginInfo() {
        String json = prefs().getString(KEY_LOGIN_INFO, null);
        // The JSON is decoded again on every call, so getUid, getSchoolId and getStudentNo each
        // parse it once per call.
        return json == null ? null : new Gson().fromJson(json, LoginResultBean.DataBean.class);
    }

    public static String getPwd(Context context) {
        return getValue(context, KEY_PWD);
    }

    public static void setPwd(Context context, String pwd) {
        setValue(context, KEY_PWD, pwd);
    }

    /**
     * Shares one key space with the fixed keys above, so the key "pwd" given here is the password
     * slot.
     */
    public static void setValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getUid() {
        LoginResultBean.DataBean info = getLoginInfo();
        return info == null ? null : info.getUid();
    }

    public static String getSchoolId() {
        LoginResultBean.DataBean info = getLoginInfo();
        return info == null ? null : info.getSchoolId();
    }

    public static String getStudentNo() {
        LoginResultBean.DataBean info = getLoginInfo();
        return info == null ? null : info.getStudentTeacherId();
    }
}
