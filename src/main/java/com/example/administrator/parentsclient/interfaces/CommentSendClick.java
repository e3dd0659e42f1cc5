package com.example.administrator.parentsclient.interfaces;

public interface CommentSendClick {
    void onSendClick(String content);
}
