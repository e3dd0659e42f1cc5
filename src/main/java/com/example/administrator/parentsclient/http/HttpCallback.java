package com.example.administrator.parentsclient.http;

/**
 * Answer of one OkHttpUtils request; every method runs on the main thread.
 */
public class HttpCallback {

    public HttpCallback() {
    }

    public void onSuccess(String result) {
    }

    public void onFailure(int code, String error) {
    }

    public void onNetConnectFailure() {
    }

    public void onProgress(long currentTotalLen, long totalLen) {
    }
}
