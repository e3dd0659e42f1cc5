/*
 * Holds class, exam, grade, school and subject-type ids plus myselfNo, the same fields as
 * GetFreindScoreBean minus friendNo. Every field is filled through setters after the no-argument
 * constructor, and nothing is validated, so ids left unset read 0 and myselfNo reads null.
 */
package com.example.administrator.parentsclient.bean.withothers;

public class GetRandomScoreBean {
    private int classId;
    private int examCode;

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getExamCode() {
        return examCode;
    }

    public void setExamCode(int examCode) {
        this.examCode = examCode;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getMyselfNo() {
        return myselfNo;
    }

    public void setMyselfNo(String myselfNo) {
        this.myselfNo = myselfNo;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    private int gradeId;
    private String myselfNo;
    private int schoolId;
    private int subjectType;
    /**
     * Explicit but empty, so it behaves like the default constructor; it must stay if another
     * constructor is added while code still creates instances with no arguments.
     */
    public GetRandomScoreBean(){

    }

}
