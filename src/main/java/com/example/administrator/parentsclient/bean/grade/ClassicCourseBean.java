/*
 * Mutable holder of course-search parameters set through setters: school, grade and subject ids as
 * text, a name, a page query, a selection flag and a course id.
 */
package com.example.administrator.parentsclient.bean.grade;

import com.example.administrator.parentsclient.bean.Request.PageQueryBean;

public class ClassicCourseBean {
    private String schoolId;
    private String classicOrKnowledgeName;
    private String gradeId;
    private String subjectId;
    /**
     * Stored as given, so later changes to the same PageQueryBean instance show in this query too.
     */
    private PageQueryBean pageQuery;
    /**
     * An Integer, so it stays null when never set. setSelFlag takes an int, though, so once set it
     * cannot be cleared back to null.
     */
    private Integer selFlag;
    private String classicCourseId;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getClassicOrKnowledgeName() {
        return classicOrKnowledgeName;
    }

    public void setClassicOrKnowledgeName(String classicOrKnowledgeName) {
        this.classicOrKnowledgeName = classicOrKnowledgeName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public PageQueryBean getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQueryBean pageQuery) {
        this.pageQuery = pageQuery;
    }

    public Integer getSelFlag() {
        return selFlag;
    }

    /**
     * The int is boxed on assignment, so getSelFlag returns an Integer equal to the value passed
     * here.
     */
    public void setSelFlag(int selFlag) {
        this.selFlag = selFlag;
    }

    public String getClassicCourseId() {
        return classicCourseId;
    }

    public void setClassicCourseId(String classicCourseId) {
        this.classicCourseId = classicCourseId;
    }

}
