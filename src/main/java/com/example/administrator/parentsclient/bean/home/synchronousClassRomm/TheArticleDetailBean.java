/*
 * One page of articles sits in data.list under a meta block; each item holds a title, the article
 * address, a picture address and a creation time, all as text, and nothing in these classes
 * assigns them.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of /api/improveMyselfList/getHighQualityArticleInfo: one page of recommended articles.
 */
public class TheArticleDetailBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        /**
         * Null when data has no list; an empty list means the page held no articles.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String highQualityName;
            private String highQualityArticlesUrl;
            private String highQualityPicture;
            /**
             * Creation time is kept as the text sent, not parsed; any date arithmetic needs
             * parsing by the caller.
             */
            private String createTime;

            public String getHighQualityName() {
                return highQualityName;
            }

            public String getHighQualityArticlesUrl() {
                return highQualityArticlesUrl;
            }

            public String getHighQualityPicture() {
                return highQualityPicture;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
