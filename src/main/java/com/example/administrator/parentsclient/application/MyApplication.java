/*
 * Keeps the running Application in a static field for app-wide access, reads the app's version
 * name, and logs the parent into the chat service.
 */
package com.example.administrator.parentsclient.application;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.administrator.parentsclient.utils.SharePreferenceUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null, and getAppVersionName cannot work, before the
     * Application is created.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static String getAppVersionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package info cannot be read.
            return "";
        }
    }

    /**
     * Logs the parent into the chat service with the chat account of the login record.
     */
    public void Loginhuanxin() {
        String user = SharePreferenceUtil.getLoginInfo().getHuanxinUser();
        // The login runs asynchronously, and the callback only logs the outcome, so nothing is
        // retried and the caller is never told the result.
        EMClient.getInstance().login(user, SharePreferenceUtil.getPwd(this), new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.d("MyApplication", "chat login done");
            }

            @Override
            public void onError(int code, String error) {
                Log.e("MyApplication", "chat login failed: " + error);
            }
        });
    }
}
