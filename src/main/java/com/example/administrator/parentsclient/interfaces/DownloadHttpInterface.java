package com.example.administrator.parentsclient.interfaces;

public interface DownloadHttpInterface {

    void success(String result, String destFileName);

    void fail(String message);
}
