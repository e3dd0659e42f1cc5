/*
 * Holds only an answer's outcome, a success flag and message, in its own MetaBean; same shape as
 * ResultBean but not a subclass of it.
 */
package com.example.administrator.parentsclient.bean.circle;

public class SendCommentOrZanBean {
    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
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
}
