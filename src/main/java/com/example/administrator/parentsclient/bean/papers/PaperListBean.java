/*
 * One page of set papers: pageNum and total sit in data beside the list of papers, under a meta
 * block. Only paperStatus has a setter, so a caller can change a row's state locally without
 * fetching the page again.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * Answer of parentTestAssembly/getParentTestAssemblyList: one page of the papers set for the child.
 */
public class PaperListBean {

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
         * Both are int, so a field missing from the answer reads as 0 rather than null.
         */
        private int pageNum;
        private int total;
        private List<ListBean> list;

        public int getPageNum() {
            return pageNum;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One paper set for the child. paperStatus 1 means done.
         */
        public static class ListBean {
            /**
             * The ids are text, not numbers, so they are passed on and compared as strings; "007"
             * and "7" differ.
             */
            private String parentPaperPushId;
            private String paperId;
            private String paperTitle;
            private String paperType;
            private int paperStatus;
            private int subjectId;
            /**
             * Push time stays the text sent, unparsed.
             */
            private String pushTime;

            public String getParentPaperPushId() {
                return parentPaperPushId;
            }

            public String getPaperId() {
                return paperId;
            }

            public String getPaperTitle() {
                return paperTitle;
            }

            public String getPaperType() {
                return paperType;
            }

            public int getPaperStatus() {
                return paperStatus;
            }

            /**
             * Stores any int with no check; the only value given a meaning is 1, done.
             */
            public void setPaperStatus(int paperStatus) {
                this.paperStatus = paperStatus;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getPushTime() {
                return pushTime;
            }
        }
    }
}
