package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * What is new for me in the circle (huanxin/getAccessCount): open friend requests, unread
 * comments and unread likes on my posts.
 */
public class MessageCountBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int friendAskCount;
        private int reviewsCount;
        private int praiseCount;

        public int getFriendAskCount() {
            return friendAskCount;
        }

        public int getReviewsCount() {
            return reviewsCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }
    }
}
