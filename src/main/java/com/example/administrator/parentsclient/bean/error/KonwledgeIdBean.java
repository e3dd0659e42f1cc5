/*
 * Models a response made of a status part, a list of validation errors and a list of question
 * records, using only fields with getters and setters and three static nested classes. The outer
 * class holds a MetaBean, a wildcard list and a list of DataBean. Each DataBean describes one
 * question and holds a list of OptionsInfoWithBLOBsBean for its answer options. Nothing validates
 * or converts values: each getter hands back exactly what its setter stored, including list
 * references, which are shared rather than copied. Many DataBean fields are typed Object, so their
 * declared type says nothing about their contents.
 */
package com.example.administrator.parentsclient.bean.error;

import java.util.List;

/**
 * Top-level holder; all three fields are null until their setters run, so callers reading meta or
 * data need a null check.
 */
public class KonwledgeIdBean {


    /**
     * Calling isSuccess through getMeta() on an instance whose meta was never set throws
     * NullPointerException.
     */
    private MetaBean meta;
    /**
     * The wildcard type lets callers read elements only as Object and add nothing but null through
     * this reference.
     */
    private List<?> validateErrorList;
    /**
     * One DataBean per record; the list may be null, empty, or hold several entries, and its order
     * is whatever the setter was given.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored wildcard list as is; elements must be cast or checked with instanceof
     * before use.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Returns the same list object held in the field, so adding or removing entries through it
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference without copying; later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }



    /**
     * Static, so it can be created without an outer KonwledgeIdBean instance.
     */
    public static class MetaBean {

        /**
         * Primitive boolean: reads false until set, which cannot be told apart from an explicit
         * false.
         */
        private boolean success;
        /**
         * Null until set; nothing here supplies a default message.
         */
        private String message;

        /**
         * Boolean getter named with the is prefix instead of get.
         */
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
     * Holds thirty-six fields: twenty-five typed Object, eight String, two int and one list of
     * options; static, so it needs no outer instance.
     */
    public static class DataBean {

        /**
         * Object-typed fields such as this accept any value, so a caller must check its runtime
         * type before casting.
         */
        private Object difficultyLevel;
        private Object studentNo;
        private Object knowledgeName;
        private Object questionCount;
        /**
         * String fields such as useFlag stay null until set; nothing checks their content.
         */
        private String useFlag;
        private String questionChildType;
        private String questionChildTypeName;
        private Object anwser;
        /**
         * questionOptionsId is Object and is not linked in code to the options list below; the two
         * are set separately.
         */
        private Object questionOptionsId;
        private Object subjectName;
        private Object questionCode;
        private Object knowledgeRelations;
        private Object xsxjh;
        /**
         * schoolId, classId and gradeId are Object here, so even numeric values come back as
         * whatever object was stored.
         */
        private Object schoolId;
        private Object classId;
        private String questionContent;
        /**
         * int here, whereas the Response-package question bean keeps questionBankId as String;
         * comparing the two needs a conversion.
         */
        private int questionBankId;
        private Object paperType;
        private Object paperTitle;
        /**
         * Defaults to 0 when never set, as does questionBankId.
         */
        private int subjectId;
        private Object uid;
        private Object questionPoint;
        private Object knowledgeCode;
        private Object gradeId;
        /**
         * String here, while GetExamQuestionAnalysisNewResultDataBean keeps questionType as int,
         * so values must be converted before comparing across the two.
         */
        private String questionType;
        private String questionTypeName;
        /**
         * Object here, unlike the typed List<KnowledgeListBean> of the Response-package question
         * bean.
         */
        private Object knowledgeList;
        private Object schoolType;
        private String questionNum;
        private Object behavior;
        private Object ksdanr;
        private Object knowledgeListParams;
        private Object bankIdList;
        private String questionAnalysis;
        /**
         * The only typed collection in DataBean; it holds the nested OptionsInfoWithBLOBsBean
         * defined below and may be null.
         */
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;

        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        public int getSubjectId() {
            return subjectId;
        }

        /**
         * Takes a primitive int, so the field can never be returned to an absent state; 0 is the
         * closest value.
         */
        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        /**
         * The schoolType getter and its setter sit apart in the source, which has no effect in
         * Java.
         */
        public Object getSchoolType() {
            return schoolType;
        }

        public Object getPaperTitle() {
            return paperTitle;
        }

        public void setPaperTitle(Object paperTitle) {
            this.paperTitle = paperTitle;
        }

        public Object getPaperType() {
            return paperType;
        }

        public void setPaperType(Object paperType) {
            this.paperType = paperType;
        }

        public Object getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(Object subjectName) {
            this.subjectName = subjectName;
        }

        public void setSchoolType(Object schoolType) {
            this.schoolType = schoolType;
        }

        public int getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(int questionBankId) {
            this.questionBankId = questionBankId;
        }

        public Object getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(Object questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

        public Object getKsdanr() {
            return ksdanr;
        }

        public void setKsdanr(Object ksdanr) {
            this.ksdanr = ksdanr;
        }

        /**
         * Refers to ksdatplj, which is declared after this method; Java resolves fields by name
         * across the whole class, so the order is legal.
         */
        public Object getKsdatplj() {
            return ksdatplj;
        }

        public void setKsdatplj(Object ksdatplj) {
            this.ksdatplj = ksdatplj;
        }

        /**
         * Declared among the methods rather than with the other fields, but it is an ordinary
         * Object-typed instance field like them.
         */
        private Object ksdatplj;

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(Object studentNo) {
            this.studentNo = studentNo;
        }

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public String getQuestionChildType() {
            return questionChildType;
        }

        public void setQuestionChildType(String questionChildType) {
            this.questionChildType = questionChildType;
        }

        public String getQuestionChildTypeName() {
            return questionChildTypeName;
        }

        public void setQuestionChildTypeName(String questionChildTypeName) {
            this.questionChildTypeName = questionChildTypeName;
        }

        /**
         * Returns Object, so text or any other value stored here must be cast by the caller.
         */
        public Object getAnwser() {
            return anwser;
        }

        public void setAnwser(Object anwser) {
            this.anwser = anwser;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getQuestionPoint() {
            return questionPoint;
        }

        public void setQuestionPoint(Object questionPoint) {
            this.questionPoint = questionPoint;
        }

        public Object getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(Object knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        /**
         * Returns Object; a caller that expects a list must check with instanceof before casting.
         */
        public Object getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(Object knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public Object getBehavior() {
            return behavior;
        }

        public void setBehavior(Object behavior) {
            this.behavior = behavior;
        }

        public Object getKnowledgeListParams() {
            return knowledgeListParams;
        }

        public void setKnowledgeListParams(Object knowledgeListParams) {
            this.knowledgeListParams = knowledgeListParams;
        }

        public Object getBankIdList() {
            return bankIdList;
        }

        public void setBankIdList(Object bankIdList) {
            this.bankIdList = bankIdList;
        }

        public String getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(String questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        /**
         * Returns the stored list reference itself, so edits through it change this DataBean.
         */
        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        /**
         * Stores the given reference without copying.
         */
        public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }


        /**
         * One answer-option record: ten option slots optionA to optionJ plus identifiers, flags
         * and two long times; static and nested within DataBean.
         */
        public static class OptionsInfoWithBLOBsBean {

            /**
             * optionA to optionD are String, while optionE to optionJ are Object, so the later
             * slots need a runtime type check before use.
             */
            private String optionC;
            /**
             * int here, while DataBean keeps schoolId as Object; the two are not interchangeable
             * without conversion.
             */
            private int schoolId;
            private String questionAnswer;
            private int synchronousState;
            /**
             * Primitive int fields, including id, deleteFlag and optionNum, read 0 when never set.
             */
            private int id;
            private int deleteFlag;
            private String optionA;
            private String operationMark;
            /**
             * long fields updateTime and createTime default to 0 and are stored as given, with no
             * unit conversion here.
             */
            private long updateTime;
            private String createUser;
            private Object optionF;
            private String optionD;
            private Object optionG;
            private String updateUser;
            private String optionB;
            /**
             * Nothing ties optionNum to how many of optionA to optionJ are non-null; each is set
             * independently.
             */
            private int optionNum;
            private String businessId;
            private int questionTypeId;
            private String optionInfo;
            private long createTime;
            /**
             * int, matching DataBean.questionBankId, so the two can be compared directly.
             */
            private int questionBankId;
            private Object optionE;
            private Object optionH;
            private Object optionI;
            private Object optionJ;

            public String getOptionC() {
                return optionC;
            }

            public void setOptionC(String optionC) {
                this.optionC = optionC;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            /**
             * questionAnswer is a String held on each option record; nothing here compares it with
             * DataBean.anwser.
             */
            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public int getSynchronousState() {
                return synchronousState;
            }

            /**
             * Stores any int; no range check applies to synchronousState.
             */
            public void setSynchronousState(int synchronousState) {
                this.synchronousState = synchronousState;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            /**
             * Stores any int; this class never reads deleteFlag to filter options.
             */
            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getOptionA() {
                return optionA;
            }

            public void setOptionA(String optionA) {
                this.optionA = optionA;
            }

            public String getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(String operationMark) {
                this.operationMark = operationMark;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            /**
             * Returns Object; unlike getOptionA to getOptionD, the result cannot be used as a
             * String without a check and cast.
             */
            public Object getOptionF() {
                return optionF;
            }

            public void setOptionF(Object optionF) {
                this.optionF = optionF;
            }

            public String getOptionD() {
                return optionD;
            }

            public void setOptionD(String optionD) {
                this.optionD = optionD;
            }

            public Object getOptionG() {
                return optionG;
            }

            public void setOptionG(Object optionG) {
                this.optionG = optionG;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public String getOptionB() {
                return optionB;
            }

            public void setOptionB(String optionB) {
                this.optionB = optionB;
            }

            public int getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(int optionNum) {
                this.optionNum = optionNum;
            }

            /**
             * businessId is a String while id is an int; they are separate fields with no link
             * kept between them.
             */
            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public int getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(int questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            /**
             * optionInfo is stored alongside the ten option slots; nothing here derives one from
             * the others.
             */
            public String getOptionInfo() {
                return optionInfo;
            }

            public void setOptionInfo(String optionInfo) {
                this.optionInfo = optionInfo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getQuestionBankId() {
                return questionBankId;
            }

            public void setQuestionBankId(int questionBankId) {
                this.questionBankId = questionBankId;
            }

            public Object getOptionE() {
                return optionE;
            }

            public void setOptionE(Object optionE) {
                this.optionE = optionE;
            }

            public Object getOptionH() {
                return optionH;
            }

            public void setOptionH(Object optionH) {
                this.optionH = optionH;
            }

            public Object getOptionI() {
                return optionI;
            }

            public void setOptionI(Object optionI) {
                this.optionI = optionI;
            }

            /**
             * The last option slot; there is no optionK, so a record holds at most ten option
             * values.
             */
            public Object getOptionJ() {
                return optionJ;
            }

            public void setOptionJ(Object optionJ) {
                this.optionJ = optionJ;
            }
        }
    }
}
