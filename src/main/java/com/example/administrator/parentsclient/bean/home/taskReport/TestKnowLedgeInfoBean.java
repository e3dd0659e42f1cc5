/*
 * Holds one knowledge point's scoring for a student: lost score, wrong-question count, total
 * score, personal and class score rates and difficulty, all as strings.
 */
package com.example.administrator.parentsclient.bean.home.taskReport;

public class TestKnowLedgeInfoBean {
    public long id;
    public String knowledgeName;
    public String lostScore;
    public String bankId;
    public String knowledgeCode;
    public String studentNo;
    public String lostQueNum;//错题数量
    public String totalScore;     //知识点总分
    public String personalScoreRate;
    public String classScoreRate;
    public String difficultyDegree; //难度系数

    /**
     * Sets the seven display values; id stays 0, and bankId, knowledgeCode and studentNo stay null
     * unless assigned later.
     */
    public TestKnowLedgeInfoBean(String knowledgeName, String lostScore, String lostQueNum, String totalScore, String personalScoreRate, String classScoreRate, String difficultyDegree) {
        this.knowledgeName = knowledgeName;
        this.lostScore = lostScore;
        this.lostQueNum = lostQueNum;
        this.totalScore = totalScore;
        this.personalScoreRate = personalScoreRate;
        this.classScoreRate = classScoreRate;
        this.difficultyDegree = difficultyDegree;
    }
}
