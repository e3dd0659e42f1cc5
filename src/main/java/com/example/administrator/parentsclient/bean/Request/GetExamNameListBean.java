package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getExamNameList: the child's exams with the scores of one subject (0: the totals).
 */
public class GetExamNameListBean {
    private String studentNo;
    private int subjectId;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
