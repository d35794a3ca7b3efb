// Stand-in for com.tencent.tauth.Tencent of the QQ open SDK (Tencent): QQ share, Qzone share and QQ
// login. QQ is another company's service and is not rebuilt: this answers as the SDK does on a phone
// without QQ. It keeps what the code hands it and reports every share and login as failed with
// "QQ is not installed"; it never reports one as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class Tencent {

    private static final int ERROR_NOT_INSTALLED = -6;

    private static final String NOT_INSTALLED = "QQ is not installed";

    private final String mAppId;
    private String mAccessToken;
    private long mExpiresAt;
    private String mOpenId;
    private Bundle mLastRequest;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        Bundle request = new Bundle();
        request.putString("scope", scope);
        answerNotInstalled(request, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerNotInstalled(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerNotInstalled(params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        answerNotInstalled(params, listener);
    }

    /**
     * QQ never ran, so no activity result of QQ's can arrive: a cancelled result is reported as
     * cancelled and any other as not installed.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, NOT_INSTALLED, "request " + requestCode));
        }
        return true;
    }

    /**
     * expiresIn is in seconds from now, as QQ's login answer gives it.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(mAccessToken) && !TextUtils.isEmpty(mOpenId)
                && System.currentTimeMillis() < mExpiresAt;
    }

    /**
     * The last request the code handed over (share parameters, or the login scope).
     */
    public Bundle getLastRequest() {
        return mLastRequest;
    }

    private void answerNotInstalled(Bundle request, IUiListener listener) {
        mLastRequest = new Bundle(request);
        mLastRequest.putString("appId", mAppId);
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, NOT_INSTALLED, NOT_INSTALLED));
        }
    }
}
