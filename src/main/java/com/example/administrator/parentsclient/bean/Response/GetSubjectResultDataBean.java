package com.example.administrator.parentsclient.bean.Response;

import java.io.Serializable;

/**
 * One tab of an exam report: subjectId 0 is the overall report, any other id one subject.
 */
public class GetSubjectResultDataBean implements Serializable {

    private String subjectName;
    private int subjectId;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
