/*
 * Holds a student number and a PageQueryBean; the page stays null until setPageQuery runs.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of examScoreHistory/selectExamHistoryInfo: the child's exams, one page.
 */
public class SelectExamHistoryInfoBean {
    private String studentNo;
    private PageQueryBean pageQuery;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
