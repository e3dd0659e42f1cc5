/*
 * Builds the request body for making a group chat: callers fill it through setters, and it has no
 * getters. Its nested GroupMembersBean is reused by AddorDeleteMemeberToGroupBean, so changing its
 * fields changes both bodies.
 */
package com.example.administrator.parentsclient.bean.circle;

import java.util.List;

/**
 * Body of making a group chat (huanxin/createGroup): the maker, the group's settings and the
 * members chosen.
 */
public class PostMakeChat {

    private String nickname;
    private String uid;
    /**
     * Spelled huanxinid here but huanxinId in GroupMembersBean; rename either one with care, since
     * the two names differ only in case.
     */
    private String huanxinid;
    private String groupName;
    private String desc;
    /**
     * Primitive flags and counts default to false or 0 when their setter is never called, so an
     * unset one still holds a value rather than null.
     */
    private boolean publicFlag;
    private int groupFlg;
    private int maxusers;
    private boolean membersOnly;
    private boolean allowinvites;
    /**
     * Stays null until setGroupMembers is called. The list is stored as given, not copied, so
     * later changes to it show in this body.
     */
    private List<GroupMembersBean> groupMembers;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setHuanxinid(String huanxinid) {
        this.huanxinid = huanxinid;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPublicFlag(boolean publicFlag) {
        this.publicFlag = publicFlag;
    }

    public void setGroupFlg(int groupFlg) {
        this.groupFlg = groupFlg;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public void setMembersOnly(boolean membersOnly) {
        this.membersOnly = membersOnly;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
    }

    public void setGroupMembers(List<GroupMembersBean> groupMembers) {
        this.groupMembers = groupMembers;
    }

    /**
     * One chosen member, with chat id, app uid and nickname set one by one; the same type fills
     * AddorDeleteMemeberToGroupBean's list.
     */
    public static class GroupMembersBean {
        private String huanxinId;
        private String uid;
        private String nickname;

        public void setHuanxinId(String huanxinId) {
            this.huanxinId = huanxinId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
