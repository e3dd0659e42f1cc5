/*
 * Wraps the paper list as data.list; either level is null when missing.
 */
package com.example.administrator.parentsclient.bean.home.secretPaper;

import java.util.ArrayList;

public class SecretPaperListResultBean {
    public DataBean data;

    public static class DataBean {
        public ArrayList<SecretPaperBean> list;
    }
}
