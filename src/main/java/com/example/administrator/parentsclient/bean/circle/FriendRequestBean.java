/*
 * Holds one page of incoming friend requests: the outcome comes from ResultBean, then data, whose
 * list has one entry per request.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One page of the friend requests sent to me (huanxin/getFriendAskList).
 */
public class FriendRequestBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * This id names the request itself, while uid names the parent who sent it and message
             * holds the text sent with it. Keep the two ids apart, because one sender's uid can
             * stand behind more than one request row.
             */
            private String friendValidationInfoId;
            private String uid;
            private String nickname;
            private String message;

            public String getFriendValidationInfoId() {
                return friendValidationInfoId;
            }

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
