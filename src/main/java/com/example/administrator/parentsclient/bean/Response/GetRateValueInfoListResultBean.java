/*
 * Status part plus two parallel string lists, subject names and ratings, matched by index. The
 * rating is text, so callers compare or display it as is rather than computing with it.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getRateValueInfoList: a rating per subject (优秀/良好/及格/不及格).
 */
public class GetRateValueInfoListResultBean {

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
        private List<String> subjectNameList;
        /**
         * Entry i rates subject i of subjectNameList, e.g. 数学 at index 1 paired with 良好 at index
         * 1.
         */
        private List<String> rateValueList;

        public List<String> getSubjectNameList() {
            return subjectNameList;
        }

        public List<String> getRateValueList() {
            return rateValueList;
        }
    }
}
