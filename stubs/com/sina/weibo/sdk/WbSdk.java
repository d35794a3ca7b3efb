// Stand-in for com.sina.weibo.sdk.WbSdk of the Weibo SDK 4.x (Sina): the SDK's set-up with the app's
// key. Weibo is another company's service and is not rebuilt: this keeps the AuthInfo it is given.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo sAuthInfo;

    public static void install(Context context, AuthInfo authInfo) {
        sAuthInfo = authInfo;
    }
}
