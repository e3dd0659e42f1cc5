/*
 * Wraps a meta block and a data.list of per-knowledge-point rows; only the rows have setters, so
 * code can build rows itself while meta and data are left to whatever fills the object. Each
 * Number field may hold an Integer, Float, Double or other subtype, so readers convert through
 * intValue, floatValue or doubleValue.
 */
package com.example.administrator.parentsclient.bean.home.synchronousClassRomm;

import java.util.List;

/**
 * Answer of testReportWechat/getHomeworkKnowledgeInfo for class reports (useDis 1): one row per
 * knowledge point. The counts, scores and rates are held as Number, so that they take whatever
 * numeric type a caller hands in (KnowledgeAnalysisActivity fills rows from exam data); the rates
 * are already in percent.
 */
public class KnowledgeParsingBean {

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
        /**
         * Null when data carries no list; check before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A row with no value for a field returns null from its getter, not zero; calling intValue
         * on that null throws NullPointerException.
         */
        public static class ListBean {
            private String knowledgeName;//知识点
            /**
             * A caller may store a float count here, so intValue truncates it: 2.0 becomes 2.
             */
            private Number lostQueNum;//错题数量
            private Number lostScore;//失分
            private Number totalScore;//知识点总分
            /**
             * A Number of 85.5 means 85.5 percent; intValue on it yields 85, floatValue 85.5.
             */
            private Number personalScoreRate;//个人得分率(%)
            private Number classScoreRate;//班级得分率(%)
            private Number difficultyDegree;//难度系数

            public String getKnowledgeName() {
                return knowledgeName;
            }

            public void setKnowledgeName(String knowledgeName) {
                this.knowledgeName = knowledgeName;
            }

            public Number getLostQueNum() {
                return lostQueNum;
            }

            public void setLostQueNum(Number lostQueNum) {
                this.lostQueNum = lostQueNum;
            }

            public Number getLostScore() {
                return lostScore;
            }

            public void setLostScore(Number lostScore) {
                this.lostScore = lostScore;
            }

            public Number getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(Number totalScore) {
                this.totalScore = totalScore;
            }

            public Number getPersonalScoreRate() {
                return personalScoreRate;
            }

            /**
             * Stores the Number as given with no range check, so a fraction such as 0.855 passed
             * here stays 0.855 and is read back that way, not as 85.5.
             */
            public void setPersonalScoreRate(Number personalScoreRate) {
                this.personalScoreRate = personalScoreRate;
            }

            public Number getClassScoreRate() {
                return classScoreRate;
            }

            public void setClassScoreRate(Number classScoreRate) {
                this.classScoreRate = classScoreRate;
            }

            public Number getDifficultyDegree() {
                return difficultyDegree;
            }

            public void setDifficultyDegree(Number difficultyDegree) {
                this.difficultyDegree = difficultyDegree;
            }
        }
    }
}
