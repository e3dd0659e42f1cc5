package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * Answer of the three practice-detail calls (testReport/getTestReportQue,
 * testReportWechat/getTestReportDetailForStudent, testReport/getTestReportQueAnswer); each fills
 * its part of an InteractivePracticeDetailBean.
 */
public class InteractivePracticeDetailResultBean {

    private MetaBean meta;
    private InteractivePracticeDetailBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public InteractivePracticeDetailBean getData() {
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
}
