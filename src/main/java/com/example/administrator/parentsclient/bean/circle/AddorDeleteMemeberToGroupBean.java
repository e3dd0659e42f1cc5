package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * Body of adding members to a group chat or taking them out (huanxin/addMemeberToGroup,
 * huanxin/deleteMemeberFromGroup): the group and the members, in the form of PostMakeChat's.
 */
public class AddorDeleteMemeberToGroupBean {

    private String uid;
    private String groupId;
    private List<PostMakeChat.GroupMembersBean> groupMembers;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupMembers(List<PostMakeChat.GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }
}
