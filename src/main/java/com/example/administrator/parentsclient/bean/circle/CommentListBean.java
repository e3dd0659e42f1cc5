/*
 * Holds one page of comments: the outcome comes from ResultBean, data wraps the page, and its list
 * has one entry per comment with the commenter's nickname, the comment text and the post's text.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One page of comments: those on a post (article/getArticleReviewsListById) or those on my posts
 * (article/getArticleList).
 */
public class CommentListBean extends ResultBean {

    /**
     * The list sits one object down, so callers go getData().getList() and must check both steps
     * for null.
     */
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
            private String nickname;
            private String comment;
            private String articleContent;

            public String getNickname() {
                return nickname;
            }

            public String getComment() {
                return comment;
            }

            public String getArticleContent() {
                return articleContent;
            }
        }
    }
}
