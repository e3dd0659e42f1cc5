package com.example.administrator.parentsclient.utils;

import android.widget.Toast;

import com.example.administrator.parentsclient.application.MyApplication;

/**
 * One toast for the whole app: a new text replaces the one on screen.
 */
public class ToastUtils {

    private static Toast toast;

    public static void showSingleToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
