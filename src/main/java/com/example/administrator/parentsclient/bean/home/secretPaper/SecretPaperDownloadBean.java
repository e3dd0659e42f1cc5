/*
 * Java serialization skips the transient filePath and selected, so they are lost when the object
 * is serialized.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

/**
 * 一份已下载的密卷：filePath 是本地目录，其余三项下载时记下
 */
public class SecretPaperDownloadBean {
    public String path;
    public String paperName;
    public String paperPath;
    public transient String filePath;
    public transient boolean selected;
}
