/*
 * Null-safe emptiness checks; with trim set, isNotEmpty treats "  " as empty, without it as not
 * empty.
 */
package com.example.administrator.parentsclient.utils;

public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s, boolean trim) {
        return s != null && (trim ? s.trim() : s).length() > 0;
    }
}
