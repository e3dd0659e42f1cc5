/*
 * Stand-in for the Hyphenate chat SDK's client (the chat service is not rebuilt here): a login
 * only records the chat user on this machine, so the app's chat screens know who is talking.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {

    private static final EMClient instance = new EMClient();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String user, String password, EMCallBack callBack) {
        if (user == null || user.isEmpty()) {
            callBack.onError(1, "no chat account");
            return;
        }
        currentUser = user;
        callBack.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
