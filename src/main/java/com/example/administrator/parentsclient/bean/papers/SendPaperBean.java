package com.example.administrator.parentsclient.bean.papers;

import java.util.List;

/**
 * Body of /api/parentTestAssembly/pushParentTestAssembly: a practice paper built by the parent.
 */
public class SendPaperBean {

    private String paperTitle;
    private String schoolId;
    private String studentNo;
    private String subjectId;
    private String uid;
    private List<TestAssemblyInfoListBean> testAssemblyInfoList;
    private String paperType;
    private String fullMarks;

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTestAssemblyInfoList(List<TestAssemblyInfoListBean> testAssemblyInfoList) {
        this.testAssemblyInfoList = testAssemblyInfoList;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setFullMarks(String fullMarks) {
        this.fullMarks = fullMarks;
    }

    public static class TestAssemblyInfoListBean {
    }
}
