/*
 * Resource and unit helpers; the string and colour lookups go through the application instance.
 */
package com.example.administrator.parentsclient.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.example.administrator.parentsclient.application.MyApplication;

public class UiUtil {

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getInstance(), resId);
    }

    public static int dip2Px(Context context, float dip) {
        // Adds 0.5 before truncating so the result rounds: 10dip at density 1.5 gives 15.5, so 15;
        // 3dip gives 5.0, so 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
