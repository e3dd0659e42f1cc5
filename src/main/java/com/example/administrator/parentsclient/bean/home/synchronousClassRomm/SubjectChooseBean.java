package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

/**
 * One row of a chooser list (subject, month, grade or report): the text shown and an id.
 */
public class SubjectChooseBean {
    private String name;
    private int fileBefor;
    private Integer subjectId;

    public SubjectChooseBean(String name) {
        this.name = name;
    }

    public SubjectChooseBean(String name, int fileBefor, int subjectId) {
        this.name = name;
        this.fileBefor = fileBefor;
        this.subjectId = subjectId;
    }

    public String getName() {
        return name;
    }

    public int getFileBefor() {
        return fileBefor;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }
}
