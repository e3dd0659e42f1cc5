/*
 * Status part plus one data object of account fields, all kept as strings: user and student ids,
 * school and class ids, VIP flag and remaining days, sex, avatar URL and a chat user name.
 * headimageurl is the only field with a setter, so an updated avatar can be written into the
 * stored record while the rest stays as the login returned it.
 */
package com.example.administrator.parentsclient.bean.Response;

/**
 * Answer of /api/user/appLogin: the login record that SharePreferenceUtil keeps.
 */
public class LoginResultBean {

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
        private String userId;
        private String uid;
        private String name;
        private String studentName;
        private String studentTeacherId;
        private String schoolId;
        private String classId;
        /**
         * vipFlag and remainderDays are strings, so checks such as days above 0 need
         * Integer.parseInt first, which throws NumberFormatException on null or non-numeric text.
         */
        private String vipFlag;
        private String remainderDays;
        private String sex;
        private String headimageurl;
        private String huanxinUser;
        private String vipGradeId;

        public String getUserId() {
            return userId;
        }

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentTeacherId() {
            return studentTeacherId;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getClassId() {
            return classId;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        /**
         * Sits among the getters as the bean's one mutator.
         */
        public void setHeadimageurl(String headimageurl) {
            this.headimageurl = headimageurl;
        }

        public String getRemainderDays() {
            return remainderDays;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadimageurl() {
            return headimageurl;
        }

        public String getHuanxinUser() {
            return huanxinUser;
        }

        public String getVipGradeId() {
            return vipGradeId;
        }
    }
}
