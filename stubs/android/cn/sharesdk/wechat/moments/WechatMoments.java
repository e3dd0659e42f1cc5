/*
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk), which no registry here serves.
 * Holds only the member the app reads: the platform's name for ShareSDK.getPlatform.
 */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
