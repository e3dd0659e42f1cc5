/*
 * Holds one page of the parents who liked a post: the outcome comes from ResultBean, then data,
 * whose list has one entry per liker with uid, nickname and head image link.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One page of the parents who liked a post (article/getArticlePraiseListById).
 */
public class DynamicDetailZanBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Only who liked is kept, with no time or post fields, unlike ReceiveZanBean's entries.
         */
        public static class ListBean {
            private String uid;
            private String nickname;
            private String headImageUrl;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }
        }
    }
}
