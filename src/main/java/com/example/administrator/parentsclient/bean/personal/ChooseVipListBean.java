/*
 * Lists membership terms under a meta block; each row pairs an int maxTerm with a price held as
 * text.
 */
package com.example.administrator.parentsclient.bean.personal;

import java.util.List;

/**
 * Answer of /api/weixinpay/getMaxTermInfo: the membership terms on sale.
 */
public class ChooseVipListBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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
        private int maxTerm;
        /**
         * Price is text, so it shows as sent; arithmetic needs parsing, and "19.90" parsed as a
         * float gives 19.9.
         */
        private String price;

        public int getMaxTerm() {
            return maxTerm;
        }

        public String getPrice() {
            return price;
        }
    }
}
