package com.example.administrator.parentsclient.bean.Response;

/**
 * One knowledge point of the warning list: questions lost, points lost out of its total, the child's scoring rate as a fraction
 * and the class's in percent, and its difficulty.
 */
public class GetWeChatKnowledgePointWarningResultDataBean {

    private String zsdmc;
    private Integer lostPointsCount;
    private Float totalScore;
    private Float lostPointsTotalScore;
    private Float myScoreRateing;
    private Float classKnowledgeScoringRate;
    private Float difficultyDegree;

    public String getZsdmc() {
        return zsdmc;
    }

    public Integer getLostPointsCount() {
        return lostPointsCount;
    }

    public Float getTotalScore() {
        return totalScore;
    }

    public Float getLostPointsTotalScore() {
        return lostPointsTotalScore;
    }

    public Float getMyScoreRateing() {
        return myScoreRateing;
    }

    public Float getClassKnowledgeScoringRate() {
        return classKnowledgeScoringRate;
    }

    public Float getDifficultyDegree() {
        return difficultyDegree;
    }
}
