/*
 * Receives share outcomes: QQ with a result, Weibo without.
 */
package com.milavia.tv.share;

public interface FSShareResultListener {

    public void onQQResult(BaseUiListener.QQShareResult result);

    public void onWeiBoResult();
}
