package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of a friend request and of its handling: data 1 when done.
 */
public class FriendAskBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }
}
