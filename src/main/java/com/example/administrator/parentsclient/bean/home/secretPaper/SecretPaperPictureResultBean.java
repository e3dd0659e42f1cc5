/*
 * Picture addresses sit in data as plain strings; check meta.success first, as data may be null.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

import java.util.ArrayList;

/**
 * 一份密卷的图片地址
 */
public class SecretPaperPictureResultBean {
    public MetaBean meta;
    public ArrayList<String> data;

    public static class MetaBean {
        public boolean success;
        public String message;
    }
}
