package com.example.administrator.parentsclient.bean.home.taskReport;

/**
 * One remark of the teacher: a comment and a picture.
 */
public class HomeworkRemarkBean {
    public String teacherComment;//老师评语
    public String picUrl;//批改图片
}
