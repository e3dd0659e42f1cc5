/*
 * Holds a post's detail answer: the outcome comes from ResultBean, and data is a list whose first
 * entry, when present, is the post. The entry carries the author, the text and time, the comment
 * and like counts, a like flag and nine image slots. Unlike DynamicHomeBean's entries, it has no
 * article id and no getImgs helper, so callers read img1 to img9 one by one.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * One post with its counts (article/getArticleDetailedInfo); data is a list of at most one.
 */
public class ArticleDetailedInfoBean extends ResultBean {

    /**
     * It holds at most one item, so callers should take get(0) only after checking that the list
     * is neither null nor empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String createUser;
        private String headImage;
        private String createUserName;
        private String createTime;
        private String articleContent;
        /**
         * The counts are ints, so a value missing from the answer reads 0 rather than null.
         */
        private int reviewsTimer;
        private int praiseTimer;
        /**
         * An int flag, not a boolean; when unset it reads 0.
         */
        private int praiseFlag;
        /**
         * Nine separate slots rather than a list, so a post with two images fills img1 and img2
         * and leaves the rest null or empty.
         */
        private String img1;
        private String img2;
        private String img3;
        private String img4;
        private String img5;
        private String img6;
        private String img7;
        private String img8;
        private String img9;

        public String getCreateUser() {
            return createUser;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCreateUserName() {
            return createUserName;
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
    }
}
