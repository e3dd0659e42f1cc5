package com.example.administrator.parentsclient.bean.circle;

import com.example.administrator.parentsclient.bean.common.ResultBean;

/**
 * Answer of deleting a post (article/updateArticleInfo): data 1 when it was deleted.
 */
public class NoticeListDeleteBean extends ResultBean {

    private int data;

    public int getData() {
        return data;
    }
}
