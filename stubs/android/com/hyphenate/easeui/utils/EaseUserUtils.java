/*
 * Stand-in for Hyphenate EaseUI's user lookup (com.hyphenate.easeui), which no registry here serves.
 * Holds only the member the app calls: one EaseUser per chat id, kept on this machine for the run.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public final class EaseUserUtils {

    private static final Map<String, EaseUser> users = new HashMap<>();

    private EaseUserUtils() {
    }

    public static synchronized EaseUser getUserInfo(String username) {
        EaseUser user = users.get(username);
        if (user == null) {
            user = new EaseUser(username);
            users.put(username, user);
        }
        return user;
    }
}
