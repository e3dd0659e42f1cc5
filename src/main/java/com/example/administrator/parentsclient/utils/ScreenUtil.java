/*
 * Reads the platform status bar height in pixels from the system "status_bar_height" dimension, or
 * 0 when it is not found.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;

public class ScreenUtil {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
