/*
 * Reuses LoginResultBean's MetaBean for its status part instead of a nested one, so any change to
 * that class's fields changes how this reply's status is read.
 */
package com.example.administrator.parentsclient.bean.Response;

import java.util.List;

/**
 * Answer of /api/carousel/getListImgInformation: the home banner's pictures and links.
 */
public class GetListImgInformationResultBean {

    private LoginResultBean.MetaBean meta;
    private List<GetListImgInformationResultDataBean> data;

    public LoginResultBean.MetaBean getMeta() {
        return meta;
    }

    public List<GetListImgInformationResultDataBean> getData() {
        return data;
    }
}
