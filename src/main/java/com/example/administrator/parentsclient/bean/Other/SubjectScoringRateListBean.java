/*
 * Carries one question's label with three rates, each boxed so that a missing value can stay null
 * instead of becoming 0.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * One question of the scoring-rate table: the child's, the class's and the grade's rate in percent.
 */
public class SubjectScoringRateListBean {

    private String titleNumName;
    /**
     * Rates are percentages, so 85.5 means 85.5 percent, not 0.855; callers that unbox must handle
     * null first.
     */
    private Float myScoreingRate;
    /**
     * Shares the percent scale of myScoreingRate, so the values compare directly.
     */
    private Float classTitltAvg;
    private Float gradeTitltAvg;

    public String getTitleNumName() {
        return titleNumName;
    }

    public void setTitleNumName(String titleNumName) {
        this.titleNumName = titleNumName;
    }

    public Float getMyScoreingRate() {
        return myScoreingRate;
    }

    public void setMyScoreingRate(Float myScoreingRate) {
        this.myScoreingRate = myScoreingRate;
    }

    public Float getClassTitltAvg() {
        return classTitltAvg;
    }

    public void setClassTitltAvg(Float classTitltAvg) {
        this.classTitltAvg = classTitltAvg;
    }

    public Float getGradeTitltAvg() {
        return gradeTitltAvg;
    }

    public void setGradeTitltAvg(Float gradeTitltAvg) {
        this.gradeTitltAvg = gradeTitltAvg;
    }
}
