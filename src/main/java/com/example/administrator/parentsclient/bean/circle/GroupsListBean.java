/*
 * Holds the group chats: the outcome comes from ResultBean, and data is a flat list with one
 * DataBean per group.
 */
package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * The group chats I am in (huanxin/getGroups).
 */
public class GroupsListBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The chat id of the group, the same kind of value GetMakeGroupBean returns for a new
         * group and AddorDeleteMemeberToGroupBean sends.
         */
        private String groupId;
        private String groupName;
        private int memberCount;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getMemberCount() {
            return memberCount;
        }
    }
}
