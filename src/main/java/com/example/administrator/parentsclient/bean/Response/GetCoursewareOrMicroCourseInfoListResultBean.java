/*
 * Unwraps a status part and a data object whose only member is the list of courseware or
 * micro-course items. Callers go through meta, then getData, then getList, and any level the reply
 * omits stays null.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

public class GetCoursewareOrMicroCourseInfoListResultBean {
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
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
        private List<GetCoursewareOrMicroCourseInfoListResultDataListBean> list;

        public List<GetCoursewareOrMicroCourseInfoListResultDataListBean> getList() {
            return list;
        }
    }
}
