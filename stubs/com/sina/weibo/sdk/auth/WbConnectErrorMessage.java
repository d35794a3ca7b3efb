// Stand-in for com.sina.weibo.sdk.auth.WbConnectErrorMessage of the Weibo SDK 4.x (Sina): why a
// Weibo login failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {

    private final String mErrorCode;
    private final String mErrorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }
}
