/*
 * One banner entry pairing a picture path id with an HTML page path.
 */
package com.example.administrator.parentsclient.bean.Response;

public class GetListImgInformationResultDataBean {

    private String pathId;
    private String htmlPath;

    public String getPathId() {
        return pathId;
    }

    public String getHtmlPath() {
        return htmlPath;
    }
}
