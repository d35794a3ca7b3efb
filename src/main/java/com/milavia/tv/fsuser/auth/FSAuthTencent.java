/*
 * Tencent SDK login kept as a lazily created, process-wide singleton that also serves as the
 * IUiListener for that SDK. login stores the callback, creates the Tencent instance on first use
 * and starts login with scope "all", after which the SDK calls onComplete, onError or onCancel.
 * onComplete parses the JSON reply into FSUserInfoTencentEntity, stores it in FSUserMsg and
 * applies token, expiry and openid to the Tencent instance. It reports success only if the session
 * is then valid. onError, onCancel and the invalid-session case report a UserException and then
 * clear the callback.
 */
package com.milavia.tv.fsuser.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.FSUserMsg;
import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.fsuser.UserException;
import com.milavia.tv.fsuser.entity.FSUserInfoTencentEntity;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class FSAuthTencent implements FSAuthLogin<Tencent>, IUiListener {


    private AuthCallback mCallBack;

    private Tencent mTencent;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile FSAuthTencent mInstatnce;


    public static FSAuthTencent getInstance() {

        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from creating two instances.
        if (mInstatnce == null) {
            synchronized (FSAuthTencent.class) {
                if (mInstatnce == null) {
                    mInstatnce = new FSAuthTencent();
                }
            }
        }
        return mInstatnce;
    }

    private FSAuthTencent() {

    }

    @Override
    public Tencent login(Activity activity, String appKey, AuthCallback callback) throws UserException {
        this.mCallBack = callback;
        createApiEntity(activity, appKey);
        mTencent.login(activity, UserConstants.TENCENT_SCOPE, this);
        return getApiEntity();
    }

    @Override
    public Tencent createApiEntity(Activity activity, String appKey) throws UserException {
        // The instance is created once, so the app key from later calls is ignored.
        if (mTencent == null) {
            if (TextUtils.isEmpty(appKey)) {
                throw new UserException(UserConstants.ERROR_CODE_APPKEY_EMPTY, "appkey is empty");
            }

            // The application context keeps this long-lived singleton from referring to the
            // activity.
            mTencent = Tencent.createInstance(appKey, activity.getApplicationContext());
        }

        return mTencent;
    }

    @Override
    public Tencent getApiEntity() {
        return mTencent;
    }

    @Override
    public boolean unRegister(AuthCallback callback) {
        if (mCallBack != null && mCallBack != callback) {
            return false;
        }

        this.mCallBack = null;
        return true;
    }

    @Override
    public void onComplete(Object response) {

        if (mCallBack == null) {
            return;
        }

        if (response == null) {
            mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_FAILED, "login failed"));
            return;
        }
        // The response is cast to JSONObject, so any other non-null type throws ClassCastException
        // here.
        JSONObject jsonResponse = (JSONObject) response;
        // An empty object {} counts as failure. This path and the null path above leave mCallBack
        // set, unlike onError and onCancel.
        if (null != jsonResponse && jsonResponse.length() == 0) {
            mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_FAILED, "login failed"));
            return;
        }

        // Gson reads the response's JSON text, so fields absent from the reply stay null in the
        // entity.
        FSUserInfoTencentEntity entity = new Gson().fromJson(response.toString(), FSUserInfoTencentEntity.class);
        FSUserMsg.getInstance().put(entity);


        String token = entity.getAccess_token();
        String expires = entity.getExpires_in();
        String openId = entity.getOpenid();
        // The three values are applied only when all are non-empty. Otherwise the Tencent instance
        // keeps whatever session it already held, and that session is what isSessionValid then
        // judges.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                && !TextUtils.isEmpty(openId)) {
            mTencent.setAccessToken(token, expires);
            mTencent.setOpenId(openId);
        }

        if (mTencent.isSessionValid()) {

            // On success the callback stays registered until unRegister is called.
            mCallBack.onAuthSuccess(FSUser.Model.TENCENT, openId, token);

        } else {
            mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_FAILED, "login failed"));
            mCallBack = null;
        }

    }

    @Override
    public void onError(UiError uiError) {

        if (mCallBack == null) {
            return;
        }
        // For example, errorCode -6 with detail "x" produces the message "code:-6\nmsg:x".
        mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_FAILED, "code:" + uiError.errorCode + "\n" + "msg:" + uiError.errorDetail));
        mCallBack = null;

    }

    @Override
    public void onCancel() {
        if (mCallBack == null) {
            return;
        }
        mCallBack.onAuthException(new UserException(UserConstants.ERROR_CODE_USER_CANCEL));
        mCallBack = null;
    }

}
