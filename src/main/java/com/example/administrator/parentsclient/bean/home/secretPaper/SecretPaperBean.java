package com.example.administrator.parentsclient.bean.home.secretPaper;

/**
 * 一份密卷：path 是下载地址（也是下载状态的键），paperPath 用来取试卷图片
 */
public class SecretPaperBean {
    public String path;
    public String paperName;
    public String paperPath;
    // 0 未下载，1 下载中，2 已下载（本地状态，不来自服务器）
    public transient int downloadState;
}
