package com.example.administrator.parentsclient.http;

import android.widget.Toast;

import com.example.administrator.parentsclient.application.MyApplication;

public class ToastUtil {

    public static void showText(int resId) {
        Toast.makeText(MyApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
