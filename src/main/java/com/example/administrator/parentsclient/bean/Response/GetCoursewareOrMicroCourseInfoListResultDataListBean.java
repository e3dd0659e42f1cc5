/*
 * Describes one courseware or micro-course item: an int id, display names, media paths and like
 * state. Every field except id is a string, so counts and flags need parsing before any
 * arithmetic.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * 一个微课或课件
 */
public class GetCoursewareOrMicroCourseInfoListResultDataListBean {
    private int id;
    private String coursewareName;
    private String knowledgeName;
    private String videoPath;
    private String picPath;
    // "0" 没有点赞，"1" 已点赞
    private String videoLikeFlag;
    /**
     * Like count kept as a string, so adding one after a like means parsing it to a number first.
     */
    private String videoLikeNum;
    private String pathId;

    public int getId() {
        return id;
    }

    public String getCoursewareName() {
        return coursewareName;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getVideoLikeFlag() {
        return videoLikeFlag;
    }

    public String getVideoLikeNum() {
        return videoLikeNum;
    }

    public String getPathId() {
        return pathId;
    }
}
