/*
 * Carries the contacts answer: the success flag and message come from ResultBean, and data holds
 * one DataBean per contact, joining the app uid with the chat id.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * My contacts, the friends I can chat with (huanxin/getAllContacts).
 */
public class AddressListBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String huanxinId;
        private String memoName;
        private String nickname;
        private String name;
        private String headImgUrl;

        public String getUid() {
            return uid;
        }

        public String getHuanxinId() {
            return huanxinId;
        }

        /**
         * Three separate name fields are kept, and the bean prefers none of them, so the screen
         * decides which to show and which to fall back to.
         */
        public String getMemoName() {
            return memoName;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }
}
