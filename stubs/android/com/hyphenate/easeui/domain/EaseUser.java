/*
 * Stand-in for Hyphenate EaseUI's chat user (com.hyphenate.easeui), which no registry here serves.
 * Holds only the members the app calls: a chat id with the nickname shown for it.
 */
package com.hyphenate.easeui.domain;

public class EaseUser {

    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
