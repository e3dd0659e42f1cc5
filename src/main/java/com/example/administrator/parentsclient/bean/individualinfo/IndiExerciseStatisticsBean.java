/*
 * Wraps a response about exercise time statistics: a MetaBean with a success flag and message, a
 * list of DataBean records, and a list of validation errors whose element type is left open. The
 * classes only hold values; getters return the stored references and setters replace them. An
 * unset field therefore reads null, and a returned list is the same object held inside. Each
 * DataBean pairs a group of timers with a class-prefixed group of the same kinds, plus a total for
 * each side.
 */
package com.example.administrator.parentsclient.bean.individualinfo;

import java.util.List;

public class IndiExerciseStatisticsBean {
    private MetaBean meta;
    private List<DataBean> data;
    /**
     * Typed as List<?>, so callers can read its elements only as Object.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes to it show up in this
     * bean.
     */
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
     * success is a primitive boolean, so it reads false when never set, and a missing flag cannot
     * be told apart from an explicit false.
     */
    public static class MetaBean {
        private boolean success;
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
     * All fourteen timers are strings rather than numbers, so summing, comparing or charting them
     * needs parsing first, and any of them reads null when never set. The seven unprefixed fields
     * and the seven class-prefixed fields mirror each other in the same order.
     */
    public static class DataBean {
        private String selfDetectionTimer;
        private String wrongQuestionTimer;
        private String wrongQuestionExerciseTimer;
        private String parentSelfDetectionTimer;
        private String parentWrongTimer;
        private String parentExpandTimer;
        /**
         * exerciseTotalTime is stored on its own rather than derived from the six timers above, so
         * nothing here keeps it equal to their sum.
         */
        private String exerciseTotalTime;
        private String classSelfDetectionTimer;
        private String classWrongQuestionTimer;
        private String classWrongQuestionExerciseTimer;
        private String classParentSelfDetectionTimer;
        private String classParentWrongTimer;
        private String classParentExpandTimer;
        /**
         * Likewise, classExerciseTotalTime is not computed from the class timers; it holds
         * whatever value was set.
         */
        private String classExerciseTotalTime;

        public String getSelfDetectionTimer() {
            return selfDetectionTimer;
        }

        public void setSelfDetectionTimer(String selfDetectionTimer) {
            this.selfDetectionTimer = selfDetectionTimer;
        }

        public String getWrongQuestionTimer() {
            return wrongQuestionTimer;
        }

        public void setWrongQuestionTimer(String wrongQuestionTimer) {
            this.wrongQuestionTimer = wrongQuestionTimer;
        }

        public String getWrongQuestionExerciseTimer() {
            return wrongQuestionExerciseTimer;
        }

        public void setWrongQuestionExerciseTimer(String wrongQuestionExerciseTimer) {
            this.wrongQuestionExerciseTimer = wrongQuestionExerciseTimer;
        }

        public String getParentSelfDetectionTimer() {
            return parentSelfDetectionTimer;
        }

        public void setParentSelfDetectionTimer(String parentSelfDetectionTimer) {
            this.parentSelfDetectionTimer = parentSelfDetectionTimer;
        }

        public String getParentWrongTimer() {
            return parentWrongTimer;
        }

        public void setParentWrongTimer(String parentWrongTimer) {
            this.parentWrongTimer = parentWrongTimer;
        }

        public String getParentExpandTimer() {
            return parentExpandTimer;
        }

        public void setParentExpandTimer(String parentExpandTimer) {
            this.parentExpandTimer = parentExpandTimer;
        }

        public String getExerciseTotalTime() {
            return exerciseTotalTime;
        }

        public void setExerciseTotalTime(String exerciseTotalTime) {
            this.exerciseTotalTime = exerciseTotalTime;
        }

        public String getClassSelfDetectionTimer() {
            return classSelfDetectionTimer;
        }

        public void setClassSelfDetectionTimer(String classSelfDetectionTimer) {
            this.classSelfDetectionTimer = classSelfDetectionTimer;
        }

        public String getClassWrongQuestionTimer() {
            return classWrongQuestionTimer;
        }

        public void setClassWrongQuestionTimer(String classWrongQuestionTimer) {
            this.classWrongQuestionTimer = classWrongQuestionTimer;
        }

        public String getClassWrongQuestionExerciseTimer() {
            return classWrongQuestionExerciseTimer;
        }

        public void setClassWrongQuestionExerciseTimer(String classWrongQuestionExerciseTimer) {
            this.classWrongQuestionExerciseTimer = classWrongQuestionExerciseTimer;
        }

        public String getClassParentSelfDetectionTimer() {
            return classParentSelfDetectionTimer;
        }

        public void setClassParentSelfDetectionTimer(String classParentSelfDetectionTimer) {
            this.classParentSelfDetectionTimer = classParentSelfDetectionTimer;
        }

        public String getClassParentWrongTimer() {
            return classParentWrongTimer;
        }

        public void setClassParentWrongTimer(String classParentWrongTimer) {
            this.classParentWrongTimer = classParentWrongTimer;
        }

        public String getClassParentExpandTimer() {
            return classParentExpandTimer;
        }

        public void setClassParentExpandTimer(String classParentExpandTimer) {
            this.classParentExpandTimer = classParentExpandTimer;
        }

        public String getClassExerciseTotalTime() {
            return classExerciseTotalTime;
        }

        public void setClassExerciseTotalTime(String classExerciseTotalTime) {
            this.classExerciseTotalTime = classExerciseTotalTime;
        }
    }
}
