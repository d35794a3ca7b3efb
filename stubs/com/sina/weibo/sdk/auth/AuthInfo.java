// Stand-in for com.sina.weibo.sdk.auth.AuthInfo of the Weibo SDK 4.x (Sina): the app key, redirect
// URL and scope that the app registers with Weibo. It keeps them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String mAppKey;
    private final String mRedirectUrl;
    private final String mScope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
        mScope = scope;
    }
}
