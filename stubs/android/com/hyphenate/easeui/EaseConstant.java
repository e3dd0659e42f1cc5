/*
 * Stand-in for Hyphenate EaseUI's constants (com.hyphenate.easeui), which no registry here serves.
 * Holds only the members the app reads.
 */
package com.hyphenate.easeui;

public final class EaseConstant {

    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    private EaseConstant() {
    }
}
