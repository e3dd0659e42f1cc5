package com.example.administrator.parentsclient.bean.Response;

/**
 * Answer of /api/user/updatePassword: data is true when the password was changed.
 */
public class UpdatePasswordResultBean {

    private LoginResultBean.MetaBean meta;
    private boolean data;

    public LoginResultBean.MetaBean getMeta() {
        return meta;
    }

    public boolean isData() {
        return data;
    }
}
