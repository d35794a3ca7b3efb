// Stand-in for com.sina.weibo.sdk.auth.sso.SsoHandler of the Weibo SDK 4.x (Sina): Weibo login.
// Weibo is another company's service and is not rebuilt: this answers as the SDK does on a phone
// without Weibo, a failed login ("Weibo is not installed"). It never reports a login as done.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("not_installed", "Weibo is not installed"));
    }
}
