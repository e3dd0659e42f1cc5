package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtil {

    public static void toActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
