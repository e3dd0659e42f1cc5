/*
 * Immutable holder for one piece of comment text, set once through the constructor.
 */
package com.example.administrator.parentsclient.bean.Grouper;

/**
 * 评论弹窗关闭时带回的草稿
 */
public class ContentBean {
    private String content;

    public ContentBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
