/*
 * Wraps a response about learning time statistics with the same shape as the exercise statistics
 * wrapper: a MetaBean with a success flag and message, a list of DataBean records and an untyped
 * validation error list. The classes only store values; getters hand back the held references and
 * setters replace them, so an unset field reads null. Each DataBean holds eight kinds of timer in
 * unprefixed and class-prefixed pairs, sixteen string fields in all.
 */
package com.example.administrator.parentsclient.bean.individualinfo;

import java.util.List;

public class IndiLearnStatisticsBean {
    private MetaBean meta;
    private List<DataBean> data;
    /**
     * Typed as List<?>, so its elements can be read only as Object.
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

    /**
     * Replaces the reference as given; passing null makes later getData calls return null.
     */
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
     * A separate class from the exercise bean's MetaBean despite matching fields, so an instance
     * of one cannot be assigned to the other's type.
     */
    public static class MetaBean {
        private boolean success;
        private String message;

        /**
         * success is a primitive boolean that reads false when never set, so an absent flag looks
         * the same as an explicit false.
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
     * Every timer is a string, so any arithmetic, comparison or formatting as a duration needs
     * parsing first, and each reads null when never set. The fields come in pairs, with each
     * unprefixed timer followed directly by its class-prefixed counterpart.
     */
    public static class DataBean {
        private String coursewareRepositoryTimer;
        private String classCoursewareRepositoryTimer;
        private String microcourseRepositoryTimer;
        private String classMicrocourseRepositoryTimer;
        private String coursewareTimer;
        private String classCoursewareTimer;
        private String microcourseTimer;
        private String classMicrocourseTimer;
        private String collectionCoursewareTimer;
        private String classCollectionCoursewareTimer;
        private String collectionMicrocourseTimer;
        private String classCollectionMicrocourseTimer;
        private String errorVideoTimer;
        private String classErrorVideoTimer;
        /**
         * totalTime is its own stored value, not derived from the seven unprefixed timers above,
         * so nothing here keeps it equal to their sum.
         */
        private String totalTime;
        /**
         * The same holds for classTotalTime, which is independent of the seven class-prefixed
         * timers.
         */
        private String classTotalTime;

        public String getCoursewareRepositoryTimer() {
            return coursewareRepositoryTimer;
        }

        public void setCoursewareRepositoryTimer(String coursewareRepositoryTimer) {
            this.coursewareRepositoryTimer = coursewareRepositoryTimer;
        }

        public String getClassCoursewareRepositoryTimer() {
            return classCoursewareRepositoryTimer;
        }

        public void setClassCoursewareRepositoryTimer(String classCoursewareRepositoryTimer) {
            this.classCoursewareRepositoryTimer = classCoursewareRepositoryTimer;
        }

        public String getMicrocourseRepositoryTimer() {
            return microcourseRepositoryTimer;
        }

        public void setMicrocourseRepositoryTimer(String microcourseRepositoryTimer) {
            this.microcourseRepositoryTimer = microcourseRepositoryTimer;
        }

        public String getClassMicrocourseRepositoryTimer() {
            return classMicrocourseRepositoryTimer;
        }

        public void setClassMicrocourseRepositoryTimer(String classMicrocourseRepositoryTimer) {
            this.classMicrocourseRepositoryTimer = classMicrocourseRepositoryTimer;
        }

        public String getCoursewareTimer() {
            return coursewareTimer;
        }

        public void setCoursewareTimer(String coursewareTimer) {
            this.coursewareTimer = coursewareTimer;
        }

        public String getClassCoursewareTimer() {
            return classCoursewareTimer;
        }

        public void setClassCoursewareTimer(String classCoursewareTimer) {
            this.classCoursewareTimer = classCoursewareTimer;
        }

        public String getMicrocourseTimer() {
            return microcourseTimer;
        }

        public void setMicrocourseTimer(String microcourseTimer) {
            this.microcourseTimer = microcourseTimer;
        }

        public String getClassMicrocourseTimer() {
            return classMicrocourseTimer;
        }

        public void setClassMicrocourseTimer(String classMicrocourseTimer) {
            this.classMicrocourseTimer = classMicrocourseTimer;
        }

        public String getCollectionCoursewareTimer() {
            return collectionCoursewareTimer;
        }

        public void setCollectionCoursewareTimer(String collectionCoursewareTimer) {
            this.collectionCoursewareTimer = collectionCoursewareTimer;
        }

        public String getClassCollectionCoursewareTimer() {
            return classCollectionCoursewareTimer;
        }

        public void setClassCollectionCoursewareTimer(String classCollectionCoursewareTimer) {
            this.classCollectionCoursewareTimer = classCollectionCoursewareTimer;
        }

        public String getCollectionMicrocourseTimer() {
            return collectionMicrocourseTimer;
        }

        public void setCollectionMicrocourseTimer(String collectionMicrocourseTimer) {
            this.collectionMicrocourseTimer = collectionMicrocourseTimer;
        }

        public String getClassCollectionMicrocourseTimer() {
            return classCollectionMicrocourseTimer;
        }

        public void setClassCollectionMicrocourseTimer(String classCollectionMicrocourseTimer) {
            this.classCollectionMicrocourseTimer = classCollectionMicrocourseTimer;
        }

        public String getErrorVideoTimer() {
            return errorVideoTimer;
        }

        public void setErrorVideoTimer(String errorVideoTimer) {
            this.errorVideoTimer = errorVideoTimer;
        }

        public String getClassErrorVideoTimer() {
            return classErrorVideoTimer;
        }

        public void setClassErrorVideoTimer(String classErrorVideoTimer) {
            this.classErrorVideoTimer = classErrorVideoTimer;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getClassTotalTime() {
            return classTotalTime;
        }

        public void setClassTotalTime(String classTotalTime) {
            this.classTotalTime = classTotalTime;
        }
    }
}
