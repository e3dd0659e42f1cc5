/*
 * Carries the renaming of one group: the user id, the group id and the new group name, each with a
 * getter and a setter.
 */
package com.example.administrator.parentsclient.bean.Request;

public class SetGroupNamePostParams {
    private String uid;
    private String groupId;
    /**
     * Only the new name is carried; the old name is not part of this body.
     */
    private String groupNameNew;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNameNew() {
        return groupNameNew;
    }

    public void setGroupNameNew(String groupNameNew) {
        this.groupNameNew = groupNameNew;
    }

}
