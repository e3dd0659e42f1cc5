package com.example.administrator.parentsclient.bean.Request;

import java.util.List;

public class ExportKnowBean {
    // The body of exportKnowQues: the wrong questions (bankIdList) of one student and subject that
    // make a repeat (paperType 3) or export (paperType 4) paper.
    private String xsxjh;
    private int subjectId;
    private String paperType;
    private List<Integer> bankIdList;

    public void setXsxjh(String xsxjh) {
        this.xsxjh = xsxjh;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setBankIdList(List<Integer> bankIdList) {
        this.bankIdList = bankIdList;
    }
}
