/*
 * Holds a status part, a list of item records and an untyped list under validateErrorList:
 * MetaBean carries a message and a success flag, and DataBean carries one record. All three types
 * are mutable holders with a getter and setter per field and no logic of their own, so nothing
 * here is checked or derived, and whatever fills them decides every value. Each type implements
 * Serializable, so a whole instance can pass through Java serialization as one object graph,
 * nested records included.
 */
package com.example.administrator.parentsclient.bean.papers;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID, so the JVM computes one from the class shape; adding,
 * removing or retyping a field changes that id, and copies serialized before the change then fail
 * to read back.
 */
public class LosePointListBean implements Serializable{


    /**
     * No field has an initialiser, so meta, data and validateErrorList stay null until their
     * setters run; check for null before calling getMeta().isSuccess() or iterating getData().
     */
    private MetaBean meta;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * through getData().
     */
    private List<DataBean> data;
    /**
     * With List<?> the elements come back only as Object, and nothing but null can be added
     * through the returned list; serialization succeeds only if the list and each of its elements
     * are serializable at that moment.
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
     * Status part of the holder; if never set, success reads false and message reads null, so an
     * unset MetaBean looks the same as a failure with no text.
     */
    public static class MetaBean  implements Serializable{


        private String message;
        private boolean success;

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
     * One record per entry of the data list. Most fields are typed Object, so any value can be
     * stored, and readers must check and cast it themselves; serializing a DataBean throws
     * NotSerializableException if one of those values is not Serializable.
     */
    public static class DataBean  implements Serializable{


        private Object questionCode;
        private Object questionBankId;
        private Object questionNum;
        private Object ksdanr;
        private Object ksdatplj;

        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        /**
         * Declared after its accessors; a field's position in the class has no effect on them.
         */
        private Object xsxjh;

        public Object getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(Object questionBankId) {
            this.questionBankId = questionBankId;
        }

        public Object getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(Object questionNum) {
            this.questionNum = questionNum;
        }

        public Object getKsdanr() {
            return ksdanr;
        }

        public void setKsdanr(Object ksdanr) {
            this.ksdanr = ksdanr;
        }

        public Object getKsdatplj() {
            return ksdatplj;
        }

        public void setKsdatplj(Object ksdatplj) {
            this.ksdatplj = ksdatplj;
        }

        private Object subjectId;
        private Object questionType;
        private Object questionContent;
        private Object questionAnalysis;
        private Object difficultyLevel;
        private Object anwser;
        /**
         * knowledgeCode and knowledgeName are the only String-typed fields in DataBean; every
         * other field is Object.
         */
        private String knowledgeCode;
        private String knowledgeName;
        private Object questionCount;
        private Object questionPoint;
        private Object useFlag;
        private Object optionsInfoWithBLOBs;
        private Object knowledgeRelations;
        private Object knowledgeList;
        private Object bankIdList;
        private Object knowledgeListParams;

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getQuestionType() {
            return questionType;
        }

        public void setQuestionType(Object questionType) {
            this.questionType = questionType;
        }

        public Object getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(Object questionContent) {
            this.questionContent = questionContent;
        }

        public Object getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(Object questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getAnwser() {
            return anwser;
        }

        public void setAnwser(Object anwser) {
            this.anwser = anwser;
        }

        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public Object getQuestionPoint() {
            return questionPoint;
        }

        public void setQuestionPoint(Object questionPoint) {
            this.questionPoint = questionPoint;
        }

        public Object getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(Object useFlag) {
            this.useFlag = useFlag;
        }

        public Object getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(Object optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        public Object getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(Object knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public Object getBankIdList() {
            return bankIdList;
        }

        public void setBankIdList(Object bankIdList) {
            this.bankIdList = bankIdList;
        }

        public Object getKnowledgeListParams() {
            return knowledgeListParams;
        }

        public void setKnowledgeListParams(Object knowledgeListParams) {
            this.knowledgeListParams = knowledgeListParams;
        }
    }
}
