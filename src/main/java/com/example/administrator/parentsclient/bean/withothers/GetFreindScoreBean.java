/*
 * Holds a set of ids for one request: myselfNo and friendNo, together with class, exam, grade,
 * school and subject-type ids. It has the same fields as GetRandomScoreBean plus friendNo. It has
 * only the implicit no-argument constructor, so callers fill it through setters.
 */
package com.example.administrator.parentsclient.bean.withothers;

public class GetFreindScoreBean {
    private int classId;
    private int examCode;

    public String getFriendNo() {
        return friendNo;
    }

    public void setFriendNo(String friendNo) {
        this.friendNo = friendNo;
    }

    /**
     * Declared after its accessors; its position does not matter to them. An unset friendNo or
     * myselfNo reads null, while the unset int ids read 0.
     */
    private String friendNo;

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

}
