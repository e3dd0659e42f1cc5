package com.example.administrator.parentsclient.bean.Response;

/**
 * One exam of the history list. examTime is epoch milliseconds; examCode is the exam id as
 * decimal text.
 */
public class SelectExamHistoryInfoResultDataListBean {

    private long examTime;
    private String examName;
    private String examCode;
    /** The child's total in this exam; null when not scored. */
    private Float examScore;

    public long getExamTime() {
        return examTime;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamCode() {
        return examCode;
    }

    public Float getExamScore() {
        return examScore;
    }
}
