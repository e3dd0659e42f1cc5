/*
 * Base of the circle answers: subclasses add their own data field and share getMeta for the
 * outcome.
 */
package com.example.administrator.parentsclient.bean.common;

/**
 * An answer that carries only its outcome: {"meta":{"success","message"}}.
 */
public class ResultBean {

    /**
     * Null when the answer has no meta, so callers check it before calling isSuccess.
     */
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
