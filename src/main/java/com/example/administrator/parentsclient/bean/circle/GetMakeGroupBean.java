package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of making a group chat (huanxin/createGroup): data is the new group's chat id.
 */
public class GetMakeGroupBean extends ResultBean {

    private String data;

    public String getData() {
        return data;
    }
}
