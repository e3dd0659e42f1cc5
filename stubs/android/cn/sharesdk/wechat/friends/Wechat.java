/*
 * Stand-in for ShareSDK's WeChat friends platform (cn.sharesdk), which no registry here serves.
 * Holds only the member the app reads: the platform's name for ShareSDK.getPlatform.
 */
package cn.sharesdk.wechat.friends;

public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
