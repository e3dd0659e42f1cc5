package com.example.administrator.parentsclient.bean.personal;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of /api/personal/updateHeadImage: data is the address of the new head picture.
 */
public class HeadImageBean {

    private ResultBean.MetaBean meta;
    private String data;

    public ResultBean.MetaBean getMeta() {
        return meta;
    }

    public String getData() {
        return data;
    }
}
