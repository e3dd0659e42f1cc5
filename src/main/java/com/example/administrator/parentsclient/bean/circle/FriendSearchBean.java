/*
 * Holds the search result: the outcome comes from ResultBean, and data is a flat list with one
 * DataBean per parent found, without the page wrapper the circle lists use.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * The parents found by a search (huanxin/getUserList).
 */
public class FriendSearchBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String name;
        private String childName;
        private String headImgUrl;
        /**
         * The same kind of int flag as FriendInfoBean's friendFlag; it reads 0 when omitted.
         */
        private int friendFlag;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getChildName() {
            return childName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getFriendFlag() {
            return friendFlag;
        }
    }
}
