/*
 * Status part plus four parallel lists indexed by question: labels, the child's rate, and the
 * class and grade average rates, all in percent. Entry i of each list belongs to label i.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of subjectsReport/getSubjectScoringRate: per question the child's, the class's and the grade's scoring rate in percent.
 */
public class GetSubjectScoringRateResultBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private List<String> titleNumName;
        /**
         * Index i matches titleNumName index i. For example, 60.0 here with 75.0 in
         * classTitltAvgList means the child scored 15 percentage points below the class on that
         * question.
         */
        private List<Float> myScoreingRate;
        private List<Float> classTitltAvgList;
        private List<Float> gradeTitltAvgList;

        public List<String> getTitleNumName() {
            return titleNumName;
        }

        public List<Float> getMyScoreingRate() {
            return myScoreingRate;
        }

        public List<Float> getClassTitltAvgList() {
            return classTitltAvgList;
        }

        public List<Float> getGradeTitltAvgList() {
            return gradeTitltAvgList;
        }
    }
}
