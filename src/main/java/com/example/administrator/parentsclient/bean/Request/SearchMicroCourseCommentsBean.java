/*
 * Requests one page of comments on a micro-course, filtered by school and creating user, with
 * paging held in a PageQueryBean.
 */
package com.example.administrator.parentsclient.bean.Request;

public class SearchMicroCourseCommentsBean {
    private int microCourseId;
    private Integer schoolId;
    private String createUser;
    /**
     * Null unless setPageQuery is called.
     */
    private PageQueryBean pageQuery;

    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }
}
