/*
 * Holds a parent's card: the outcome comes from ResultBean, then data with the nickname, the
 * child's name, the head image link and the friend flag.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * A parent's card (user/getFriendInfo): who it is and whether we are friends.
 */
public class FriendInfoBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nickname;
        private String childName;
        private String headImgUrl;
        /**
         * An int flag rather than a boolean; when the answer omits it, it reads 0.
         */
        private int friendFlag;

        public String getNickname() {
            return nickname;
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
