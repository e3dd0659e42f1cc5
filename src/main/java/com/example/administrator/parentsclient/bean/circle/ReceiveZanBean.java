/*
 * Holds one page of the likes on my posts: the outcome comes from ResultBean, then data, whose
 * list has one entry per like, naming the liker, the time, and the liked post by id and text.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One page of the likes on my posts (article/getArticlePraiseList).
 */
public class ReceiveZanBean extends ResultBean {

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
            private String uid;
            private String nickname;
            private String headImageUrl;
            /**
             * The time is kept as text exactly as received; nothing here parses it.
             */
            private String createTime;
            /**
             * Ties the like to its post; it is the same kind of id that DynamicHomeBean's entries
             * carry as articleInfoId.
             */
            private String articleInfoId;
            private String articleContent;

            public String getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getArticleInfoId() {
                return articleInfoId;
            }

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
