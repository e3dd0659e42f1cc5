package com.example.administrator.parentsclient.interfaces;

public interface HttpInterface {

    void success(String response);

    void fail(String message);

    void netError();
}
