/*
 * Stand-in for ShareSDK's QQ platform (cn.sharesdk), which no registry here serves.
 * Holds only the member the app reads: the platform's name for ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qq;

public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
