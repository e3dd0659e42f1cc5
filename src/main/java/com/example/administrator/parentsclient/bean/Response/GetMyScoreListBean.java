/*
 * Per-subject score row that, unlike most reply beans here, has setters, so client code can build
 * or edit rows as well as read parsed ones.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * One subject: the child's score against the class and grade averages. classGradeFlag is set on the client.
 */
public class GetMyScoreListBean {

    private String subjectName;
    /**
     * Boxed Float, so a subject with no score can be null; check it before unboxing.
     */
    private Float examScore;
    private Float classAverageScore;
    private Float gradeAverageScore;
    /**
     * transient keeps this flag out of any serialization that honors the modifier, so a parsed row
     * holds false until client code sets it.
     */
    private transient boolean classGradeFlag;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Float getExamScore() {
        return examScore;
    }

    public void setExamScore(Float examScore) {
        this.examScore = examScore;
    }

    public Float getClassAverageScore() {
        return classAverageScore;
    }

    public void setClassAverageScore(Float classAverageScore) {
        this.classAverageScore = classAverageScore;
    }

    public Float getGradeAverageScore() {
        return gradeAverageScore;
    }

    public void setGradeAverageScore(Float gradeAverageScore) {
        this.gradeAverageScore = gradeAverageScore;
    }

    public boolean isClassGradeFlag() {
        return classGradeFlag;
    }

    public void setClassGradeFlag(boolean classGradeFlag) {
        this.classGradeFlag = classGradeFlag;
    }
}
