/*
 * Sina Weibo login built on the SDK's SsoHandler, with this object also serving as the
 * WbAuthListener handed to it. login stores the caller's callback, lazily creates the handler and
 * starts authorization, after which the SDK calls back into onSuccess, onFailure or cancel. cancel
 * forwards a UserException with ERROR_CODE_USER_CANCEL to the stored callback. getInstance builds
 * a fresh object on every call, so handler and callback state belong to each instance separately.
 */
package com.milavia.tv.fsuser.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.fsuser.UserException;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class FSAuthSina implements FSAuthLogin<SsoHandler>, WbAuthListener {

    public static final String SINA_REDIRECT_URL = "http://www.video-portal.example";
    public static final String SINA_SCOPE = "email,follow_app_official_microblog";

    private SsoHandler mSsoHandler;
    private AuthCallback mCallBack;

    private static FSAuthSina mInstatnce;

    public static FSAuthSina getInstance() {
        return new FSAuthSina();
    }

    private FSAuthSina() {
    }

    @Override
    public SsoHandler login(Activity activity, String appKey, AuthCallback callback) throws UserException {

        // The callback is stored before authorize so it is already in place for whatever the SDK
        // reports back through this listener.
        this.mCallBack = callback;
        // Its return value is not needed, since it fills mSsoHandler. It throws before authorize
        // when no handler exists yet and the key is empty.
        createApiEntity(activity, appKey);
        mSsoHandler.authorize(this);
        return getApiEntity();
    }

    @Override
    public SsoHandler createApiEntity(Activity activity, String appKey) throws UserException {
        // Once a handler exists, later calls return it unchanged, even with another activity or an
        // empty key.
        if (mSsoHandler == null) {
            if (TextUtils.isEmpty(appKey)){
                throw new UserException(UserConstants.ERROR_CODE_APPKEY_EMPTY,"appkey is empty");
            }
            mSsoHandler = new SsoHandler(activity);
        }
        return mSsoHandler;
    }

    @Override
    public SsoHandler getApiEntity() {
        return mSsoHandler;
    }

    /**
     * SSO 授权成功回调
     */
    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {

    }

    /**
     * 授权失败的回调
     */
    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

        if (mCallBack == null) {
            return;
        }
    }

    @Override
    public boolean unRegister(AuthCallback callback) {

        // Only the registered callback can clear the slot, or any callback when the slot is empty.
        // A mismatch returns false and leaves the slot as it was.
        if (mCallBack != null && mCallBack != callback) {
            return false;
        }
        this.mCallBack = null;
        return true;
    }

    /**
     * 授权取消
     */
    @Override
    public void cancel() {

        // With no registered callback, a cancel is dropped silently.
        if (mCallBack == null) {
            return;
        }
        mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_USER_CANCEL));

    }


}
