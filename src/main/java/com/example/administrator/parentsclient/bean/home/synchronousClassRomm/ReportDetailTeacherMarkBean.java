/*
 * Wraps a list of remark rows under a meta block with success and message; each row has the same
 * two fields as HomeworkRemarkBean, here read through getters.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of correct/getHomeworkRemark for a class report: the teacher's comments and pictures.
 */
public class ReportDetailTeacherMarkBean {

    private MetaBean meta;
    /**
     * Null when the answer carries no data.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private String teacherComment;
        private String picUrl;

        public String getTeacherComment() {
            return teacherComment;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
