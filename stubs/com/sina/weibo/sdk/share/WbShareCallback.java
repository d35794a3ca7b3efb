// Stand-in for com.sina.weibo.sdk.share.WbShareCallback of the Weibo SDK 4.x (Sina): the result of
// a Weibo share, delivered by WbShareHandler.doResultIntent.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
