/*
 * Filters knowledge-point warnings by student, subject, a start and end time, and optionally by
 * one exam.
 */
package com.example.administrator.parentsclient.bean.Request;

/**
 * Body of subjectsReport/getWeChatKnowledgePointWarning; examId 0 means every exam in the period.
 */
public class GetWeChatKnowledgePointWarningBean {
    /**
     * Named studentNumber here, unlike the studentNo of sibling bodies such as GetTermNodusBean.
     */
    private String studentNumber;
    private int subjectId;
    private String startTime;
    private String endTime;
    /**
     * Starts at 0, so leaving setExamId uncalled selects every exam in the period.
     */
    private int examId;

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }
}
