/*
 * Carries a new comment on a micro-course: its text, the course id, the creating and updating
 * users, and the school, class and space ids.
 */
package com.example.administrator.parentsclient.bean.Request;

public class InsertMicroCourseCommentsBean {
    private int microCourseId;
    /**
     * Integer rather than int, so schoolId and classId stay null when unset, while microCourseId
     * falls back to 0.
     */
    private Integer schoolId;
    private String createUser;
    private String updateUser;
    private String commentContent;
    /**
     * Both space ids are Strings, unlike the numeric ids above, and either one may stay null.
     */
    private String classSpaceMicroCourseId;
    private String schoolSpaceMicroCourseId;
    private Integer classId;

    public void setMicroCourseId(int microCourseId) {
        this.microCourseId = microCourseId;
    }

    public void setSchoolId(Integer schoolId) {
        this.schoolId = schoolId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setClassSpaceMicroCourseId(String classSpaceMicroCourseId) {
        this.classSpaceMicroCourseId = classSpaceMicroCourseId;
    }

    public void setSchoolSpaceMicroCourseId(String schoolSpaceMicroCourseId) {
        this.schoolSpaceMicroCourseId = schoolSpaceMicroCourseId;
    }

    public void setClassId(Integer classId) {
        this.classId = classId;
    }
}
