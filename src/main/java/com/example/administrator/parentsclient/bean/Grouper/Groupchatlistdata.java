/*
 * Holds one result in three parts: a MetaBean with a success flag and a message, a list of
 * DataBean records, and an untyped list of validation errors. The class has no logic. Each part is
 * filled through its own setter and read back through its own getter, and nothing links the parts,
 * so a true success flag does not mean data was set. Every field starts at Java's default (null, 0
 * or false) until its setter runs.
 */
package com.example.administrator.parentsclient.bean.Grouper;

import java.util.List;

public   class Groupchatlistdata {


    /**
     * Stays null until setMeta is called, so calling getMeta().isSuccess() on a fresh instance
     * throws a NullPointerException rather than returning false.
     */
    private MetaBean meta;
    /**
     * The list is kept by reference. getData hands back that same list, so adding or removing
     * items through the returned list changes this object's contents, and a null list and an empty
     * list remain distinct states.
     */
    private List<DataBean> data;
    /**
     * Declared as List<?>, so elements come out typed only as Object, and nothing except null can
     * be added through this type.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part of the result; its two fields are independent and neither setter validates its
     * input.
     */
    public static class MetaBean {

        /**
         * A primitive boolean, so a MetaBean whose setSuccess was never called reads as false, the
         * same as an explicit failure.
         */
        private boolean success;
        /**
         * May be null, either when never set or when set to null; readers should check before
         * using it.
         */
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * A flat record of many independent fields, each with a plain getter and setter that store and
     * return the value unchanged. equals and hashCode are not overridden, so two records holding
     * the same values compare unequal, and duplicates in a list are never merged.
     */
    public static class DataBean {

        /**
         * The int fields cannot distinguish "not set" from a real zero, because both read as 0.
         * They also hold whole numbers only: a fractional value must be converted before it
         * reaches the setter, and (int) 87.5 stores 87.
         */
        private int allAvgScore;
        private int bjpm;
        private int njpm;

        /**
         * Object-typed fields accept any value, including a String, a boxed number or null. The
         * getter returns exactly what was set, so a caller must check the runtime type with
         * instanceof before casting.
         */
        private Object numName;
        private int fs;
        private Object scoreReportTopList;
        private int knowledgeCount;
        private Object sb;
        private Object firstDate;
        private Object lastDate;
        /**
         * Bean accessors prefix the field name, which is why this field's getter is named
         * getGetMyFullKnowledgePoint. The list field getMyScoreList gets getGetMyScoreList in the
         * same way.
         */
        private Object getMyFullKnowledgePoint;
        private Object scoreReport01List;
        private Object knowledgeId;
        private Object knowledgeName;
        private int myAvgKnowledge;
        private int gradeAvgKnowledge;
        private int gradeId;
        private int classId;
        /**
         * leftInterval and rightInterval are stored independently. Nothing in this class relates
         * the two values or orders them.
         */
        private int leftInterval;
        private int rightInterval;
        private int scoreNum;
        private int titleNum;
        private Object dfl;
        private int subjectCategory;
        /**
         * Typed as Object rather than int, so it can hold a value with leading zeros or letters; a
         * caller must cast it to whatever was stored.
         */
        private Object studentNo;
        private int theDifference;
        private int examScore;
        private int subjectScore;
        private int subjectGradeAvg;
        private int gradeScoreAvg;
        private int classStudentNumber;
        private int gradeStudentNumber;
        private int classRanking;
        private int gradeRanking;
        private int fullMarks;
        /**
         * Unlike examScore and subjectScore, which are ints, this total is an Object, so reading
         * it as a number needs a type check and a cast.
         */
        private Object totalScore;
        private int subjectScores;
        private int subjectId;
        private String subjectName;
        /**
         * subjectNameList and subjectNameLst are two separate fields. Setting one leaves the other
         * as it was, so a reader must pick the same one that the writer filled.
         */
        private List<?> subjectNameList;
        private List<?> subjectNameLst;
        private int examId;
        private Object examName;
        private Object gradeAverageScore;
        private Object gradeHighestScore;
        private Object classAverageScore;
        private Object classHighestScore;
        /**
         * Every List<?> field from here down is held by reference, like data: its getter returns
         * the stored list itself, not a copy.
         */
        private List<?> gradeScoreAvgLt;
        private List<?> gradeRankingList;
        private List<?> classRankingList;
        private List<?> getMyScoreList;
        /**
         * Shares the int rules above: 0 when unset, whole numbers only.
         */
        private int ksdf;
        private List<?> examNameList;
        private List<?> theDifferenceList;
        private List<?> intervalName;
        private List<?> topicInfoLst;

        public int getAllAvgScore() {
            return allAvgScore;
        }

        public void setAllAvgScore(int allAvgScore) {
            this.allAvgScore = allAvgScore;
        }

        public int getBjpm() {
            return bjpm;
        }

        public void setBjpm(int bjpm) {
            this.bjpm = bjpm;
        }

        public int getNjpm() {
            return njpm;
        }

        public void setNjpm(int njpm) {
            this.njpm = njpm;
        }


        /**
         * Returns the stored Object unchanged, so it may be null or any type.
         */
        public Object getNumName() {
            return numName;
        }

        public void setNumName(Object numName) {
            this.numName = numName;
        }

        public int getFs() {
            return fs;
        }

        public void setFs(int fs) {
            this.fs = fs;
        }

        public Object getScoreReportTopList() {
            return scoreReportTopList;
        }

        public void setScoreReportTopList(Object scoreReportTopList) {
            this.scoreReportTopList = scoreReportTopList;
        }

        public int getKnowledgeCount() {
            return knowledgeCount;
        }

        public void setKnowledgeCount(int knowledgeCount) {
            this.knowledgeCount = knowledgeCount;
        }

        public Object getSb() {
            return sb;
        }

        public void setSb(Object sb) {
            this.sb = sb;
        }

        public Object getFirstDate() {
            return firstDate;
        }

        public void setFirstDate(Object firstDate) {
            this.firstDate = firstDate;
        }

        public Object getLastDate() {
            return lastDate;
        }

        public void setLastDate(Object lastDate) {
            this.lastDate = lastDate;
        }

        /**
         * The doubled "Get" comes from prefixing "get" to the field name getMyFullKnowledgePoint,
         * not from a second lookup.
         */
        public Object getGetMyFullKnowledgePoint() {
            return getMyFullKnowledgePoint;
        }

        public void setGetMyFullKnowledgePoint(Object getMyFullKnowledgePoint) {
            this.getMyFullKnowledgePoint = getMyFullKnowledgePoint;
        }

        public Object getScoreReport01List() {
            return scoreReport01List;
        }

        public void setScoreReport01List(Object scoreReport01List) {
            this.scoreReport01List = scoreReport01List;
        }

        public Object getKnowledgeId() {
            return knowledgeId;
        }

        public void setKnowledgeId(Object knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public int getMyAvgKnowledge() {
            return myAvgKnowledge;
        }

        public void setMyAvgKnowledge(int myAvgKnowledge) {
            this.myAvgKnowledge = myAvgKnowledge;
        }

        public int getGradeAvgKnowledge() {
            return gradeAvgKnowledge;
        }

        public void setGradeAvgKnowledge(int gradeAvgKnowledge) {
            this.gradeAvgKnowledge = gradeAvgKnowledge;
        }

        public int getGradeId() {
            return gradeId;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getLeftInterval() {
            return leftInterval;
        }

        public void setLeftInterval(int leftInterval) {
            this.leftInterval = leftInterval;
        }

        public int getRightInterval() {
            return rightInterval;
        }

        public void setRightInterval(int rightInterval) {
            this.rightInterval = rightInterval;
        }

        public int getScoreNum() {
            return scoreNum;
        }

        public void setScoreNum(int scoreNum) {
            this.scoreNum = scoreNum;
        }

        public int getTitleNum() {
            return titleNum;
        }

        public void setTitleNum(int titleNum) {
            this.titleNum = titleNum;
        }

        /**
         * Same Object contract as the other untyped fields: the value comes back exactly as it was
         * set, which may be null.
         */
        public Object getDfl() {
            return dfl;
        }

        public void setDfl(Object dfl) {
            this.dfl = dfl;
        }


        public int getSubjectCategory() {
            return subjectCategory;
        }

        public void setSubjectCategory(int subjectCategory) {
            this.subjectCategory = subjectCategory;
        }

        public Object getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(Object studentNo) {
            this.studentNo = studentNo;
        }

        public int getTheDifference() {
            return theDifference;
        }

        public void setTheDifference(int theDifference) {
            this.theDifference = theDifference;
        }

        public int getExamScore() {
            return examScore;
        }

        public void setExamScore(int examScore) {
            this.examScore = examScore;
        }

        public int getSubjectScore() {
            return subjectScore;
        }

        public void setSubjectScore(int subjectScore) {
            this.subjectScore = subjectScore;
        }

        public int getSubjectGradeAvg() {
            return subjectGradeAvg;
        }

        public void setSubjectGradeAvg(int subjectGradeAvg) {
            this.subjectGradeAvg = subjectGradeAvg;
        }

        public int getGradeScoreAvg() {
            return gradeScoreAvg;
        }

        public void setGradeScoreAvg(int gradeScoreAvg) {
            this.gradeScoreAvg = gradeScoreAvg;
        }

        public int getClassStudentNumber() {
            return classStudentNumber;
        }

        public void setClassStudentNumber(int classStudentNumber) {
            this.classStudentNumber = classStudentNumber;
        }

        public int getGradeStudentNumber() {
            return gradeStudentNumber;
        }

        public void setGradeStudentNumber(int gradeStudentNumber) {
            this.gradeStudentNumber = gradeStudentNumber;
        }

        public int getClassRanking() {
            return classRanking;
        }

        public void setClassRanking(int classRanking) {
            this.classRanking = classRanking;
        }

        public int getGradeRanking() {
            return gradeRanking;
        }

        public void setGradeRanking(int gradeRanking) {
            this.gradeRanking = gradeRanking;
        }

        public int getFullMarks() {
            return fullMarks;
        }

        public void setFullMarks(int fullMarks) {
            this.fullMarks = fullMarks;
        }

        /**
         * Returns an Object, so a numeric total needs a cast, for example ((Number)
         * getTotalScore()).intValue() when a number was stored.
         */
        public Object getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(Object totalScore) {
            this.totalScore = totalScore;
        }

        public int getSubjectScores() {
            return subjectScores;
        }

        public void setSubjectScores(int subjectScores) {
            this.subjectScores = subjectScores;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        /**
         * The one String field in the record apart from the Object ones, so it needs no cast, but
         * it is null until set.
         */
        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }


        public int getExamId() {
            return examId;
        }

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public Object getExamName() {
            return examName;
        }

        public void setExamName(Object examName) {
            this.examName = examName;
        }

        public Object getGradeAverageScore() {
            return gradeAverageScore;
        }

        public void setGradeAverageScore(Object gradeAverageScore) {
            this.gradeAverageScore = gradeAverageScore;
        }

        public Object getGradeHighestScore() {
            return gradeHighestScore;
        }

        public void setGradeHighestScore(Object gradeHighestScore) {
            this.gradeHighestScore = gradeHighestScore;
        }

        public Object getClassAverageScore() {
            return classAverageScore;
        }

        public void setClassAverageScore(Object classAverageScore) {
            this.classAverageScore = classAverageScore;
        }

        public Object getClassHighestScore() {
            return classHighestScore;
        }

        public void setClassHighestScore(Object classHighestScore) {
            this.classHighestScore = classHighestScore;
        }


        public int getKsdf() {
            return ksdf;
        }

        public void setKsdf(int ksdf) {
            this.ksdf = ksdf;
        }

        /**
         * Returns the stored list as is; its elements are read only as Object because the type is
         * List<?>.
         */
        public List<?> getIntervalName() {
            return intervalName;
        }

        public void setIntervalName(List<?> intervalName) {
            this.intervalName = intervalName;
        }

        public List<?> getTheDifferenceList() {
            return theDifferenceList;
        }

        public void setTheDifferenceList(List<?> theDifferenceList) {
            this.theDifferenceList = theDifferenceList;
        }

        /**
         * Reads subjectNameLst, which is a different field from the one getSubjectNameList reads.
         */
        public List<?> getSubjectNameLst() {
            return subjectNameLst;
        }

        public void setSubjectNameLst(List<?> subjectNameLst) {
            this.subjectNameLst = subjectNameLst;
        }

        /**
         * Reads subjectNameList. Values set through setSubjectNameLst do not appear here.
         */
        public List<?> getSubjectNameList() {
            return subjectNameList;
        }

        public void setSubjectNameList(List<?> subjectNameList) {
            this.subjectNameList = subjectNameList;
        }

        public List<?> getGradeScoreAvgLt() {
            return gradeScoreAvgLt;
        }

        public void setGradeScoreAvgLt(List<?> gradeScoreAvgLt) {
            this.gradeScoreAvgLt = gradeScoreAvgLt;
        }

        /**
         * The getter name doubles "get" because the field itself is named getMyScoreList.
         */
        public List<?> getGetMyScoreList() {
            return getMyScoreList;
        }

        public void setGetMyScoreList(List<?> getMyScoreList) {
            this.getMyScoreList = getMyScoreList;
        }

        public List<?> getExamNameList() {
            return examNameList;
        }

        public void setExamNameList(List<?> examNameList) {
            this.examNameList = examNameList;
        }

        public List<?> getClassRankingList() {
            return classRankingList;
        }

        public void setClassRankingList(List<?> classRankingList) {
            this.classRankingList = classRankingList;
        }

        public List<?> getGradeRankingList() {
            return gradeRankingList;
        }

        public void setGradeRankingList(List<?> gradeRankingList) {
            this.gradeRankingList = gradeRankingList;
        }

        /**
         * As with every list getter in this record, the caller receives the stored reference, so
         * changes to the returned list show up in this record.
         */
        public List<?> getTopicInfoLst() {
            return topicInfoLst;
        }

        public void setTopicInfoLst(List<?> topicInfoLst) {
            this.topicInfoLst = topicInfoLst;
        }
    }
}
