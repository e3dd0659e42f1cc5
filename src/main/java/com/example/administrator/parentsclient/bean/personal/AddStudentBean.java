package com.example.administrator.parentsclient.bean.personal;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of /api/personal/addChildStudent: data.msg is shown when the child was added.
 */
public class AddStudentBean {

    private ResultBean.MetaBean meta;
    private DataBean data;

    public ResultBean.MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
