/*
 * Built by the caller through setters and never read back here: there are no getters, so its
 * fields leave only through whatever serializes them as the request body. Most values, ids and
 * scores included, are strings; only questionNum is an int.
 */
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
    /**
     * Keeps the caller's list reference as given, so later changes to that list show up in this
     * body.
     */
    private List<TestAssemblyInfoListBean> testAssemblyInfoList;
    private String paperType;
    /**
     * Nothing here checks that fullMarks matches the sum of the question scores; with questions of
     * 5, 5 and 10, the caller must set "20" itself.
     */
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

    /**
     * One question of the paper: the question-bank id, its knowledge point, its number and score.
     */
    public static class TestAssemblyInfoListBean {
        private String questionBankId;
        private String knowledgeCode;
        /**
         * An int, so it reads 0 if never set.
         */
        private int questionNum;
        private String questionScore;

        public void setQuestionBankId(String questionBankId) {
            this.questionBankId = questionBankId;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setQuestionScore(String questionScore) {
            this.questionScore = questionScore;
        }
    }
}
