/*
 * Lists schools under the shared ResultBean meta block; each row is an int school id with its
 * name.
 */
package com.example.administrator.parentsclient.bean.personal;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * Answer of /api/user/getSchoolList: every school a child can be added from.
 */
public class SchoolListBean {

    private ResultBean.MetaBean meta;
    private List<DataBean> data;

    public ResultBean.MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing id reads as 0 rather than null.
         */
        private int schoolId;
        private String schoolName;

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
