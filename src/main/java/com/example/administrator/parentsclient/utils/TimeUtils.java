package com.example.administrator.parentsclient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time texts of the parents' circle.
 */
public class TimeUtils {

    /**
     * A post's time as the server sends it ("yyyy-MM-dd HH:mm:ss") shown as "MM月dd日 HH:mm";
     * a text in another form comes back as it is.
     */
    public static String parseDate2(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
