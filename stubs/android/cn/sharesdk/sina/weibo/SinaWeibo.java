/*
 * Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk), which no registry here serves.
 * Holds only the member the app reads: the platform's name for ShareSDK.getPlatform.
 */
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
