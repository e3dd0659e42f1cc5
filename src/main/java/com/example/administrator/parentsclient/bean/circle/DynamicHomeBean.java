/*
 * Holds one page of circle posts: the outcome comes from ResultBean, then data, whose list has one
 * ListBean per post. Each post carries its id, author, text and time, comment and like counts, a
 * like flag and nine image slots. getImgs gathers the slots into an array, so a view can walk them
 * by index instead of calling img1 to img9 one by one.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One page of the circle's posts (parentCircleList/parentCircleListInfo, user/getFriendArticleInfo).
 */
public class DynamicHomeBean extends ResultBean {

    /**
     * Callers reach the posts as getData().getList(), and either step can be null when the answer
     * lacks it.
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
            /**
             * The post's id as text; ArticleDetailedInfoBean's entry lacks it, so only rows from
             * this list carry their own post id.
             */
            private String articleInfoId;
            private String uid;
            private String nickname;
            private String headImageUrl;
            private String createTime;
            private String articleContent;
            /**
             * The counts and the flag are ints, so a missing value reads 0 rather than null.
             */
            private int reviewsTimer;
            private int praiseTimer;
            private int praiseFlag;
            private String img1;
            private String img2;
            private String img3;
            private String img4;
            private String img5;
            private String img6;
            private String img7;
            private String img8;
            private String img9;

            public String getArticleInfoId() {
                return articleInfoId;
            }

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

            public String getArticleContent() {
                return articleContent;
            }

            public int getReviewsTimer() {
                return reviewsTimer;
            }

            public int getPraiseTimer() {
                return praiseTimer;
            }

            public int getPraiseFlag() {
                return praiseFlag;
            }

            public String getImg1() {
                return img1;
            }

            public String getImg2() {
                return img2;
            }

            public String getImg3() {
                return img3;
            }

            public String getImg4() {
                return img4;
            }

            public String getImg5() {
                return img5;
            }

            public String getImg6() {
                return img6;
            }

            public String getImg7() {
                return img7;
            }

            public String getImg8() {
                return img8;
            }

            public String getImg9() {
                return img9;
            }

            /** img1 to img9 in order; slots without an image are null or empty. */
            public String[] getImgs() {
                // Builds a new nine-slot array on each call, so changing the array leaves the
                // fields as they were. Index 0 is img1 and index 8 is img9. Callers skip empty
                // slots themselves: with two images, indexes 2 to 8 are null or empty.
                return new String[]{img1, img2, img3, img4, img5, img6, img7, img8, img9};
            }
        }
    }
}
