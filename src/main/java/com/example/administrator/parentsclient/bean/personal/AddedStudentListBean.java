/*
 * Lists the parent's children under the shared ResultBean meta block; each row gives the student
 * number, name, school and class as text, with a current flag.
 */
package com.example.administrator.parentsclient.bean.personal;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * Answer of /api/personal/getAddPersonalInformationParent: the parent's children, the current one
 * marked.
 */
public class AddedStudentListBean {

    private ResultBean.MetaBean meta;
    private List<DataBean> data;

    public ResultBean.MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String studentNo;
        private String studentName;
        private String schoolName;
        private String className;
        /**
         * A primitive boolean, so a row missing the flag reads as false; nothing here checks that
         * exactly one row is current.
         */
        private boolean current;

        public String getStudentNo() {
            return studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getClassName() {
            return className;
        }

        public boolean isCurrent() {
            return current;
        }
    }
}
