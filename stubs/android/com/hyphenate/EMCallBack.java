/*
 * Stand-in for the Hyphenate chat SDK's callback (the SDK is not served by any registry here).
 * Holds only the members that the app calls.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);
}
