// Stand-in for com.sina.weibo.sdk.auth.WbAuthListener of the Weibo SDK 4.x (Sina): the listener that
// hears the result of a Weibo login.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
