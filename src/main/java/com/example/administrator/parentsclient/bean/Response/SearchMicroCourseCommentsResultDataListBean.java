/*
 * One comment row with author name, text and creation time, all strings. The time is not parsed
 * here, so sorting or formatting it is up to callers.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 一条微课评论
 */
public class SearchMicroCourseCommentsResultDataListBean {
    private String createUserName;
    private String commentContent;
    private String createTime;

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }
}
