/*
 * Builds one paged list request for micro-courses or courseware of one student and subject, with
 * paging held in the nested PageQuery.
 */
package com.example.administrator.parentsclient.bean.Request;

public class GetCoursewareOrMicroCourseInfoListBean {
    // 1 微课，0 课件
    private int flag;
    private String studentNo;
    private int subjectId;
    private String uid;
    /**
     * Stays null unless set, while the int fields default to 0, so an unset flag means courseware.
     */
    private PageQuery pageQuery;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

    public static class PageQuery {
        private int pageNum;
        private int pageSize;

        /**
         * Paging is fixed at construction, because the class has no setters or getters.
         */
        public PageQuery(int pageNum, int pageSize) {
            this.pageNum = pageNum;
            this.pageSize = pageSize;
        }
    }
}
