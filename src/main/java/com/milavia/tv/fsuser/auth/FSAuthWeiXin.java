package com.milavia.tv.fsuser.auth;

import android.app.Activity;
import android.text.TextUtils;

import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.fsuser.UserException;
import com.milavia.tv.fsuser.login.LoginException;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat authorization (login, and the wallet's WeChat binding). WeChat answers in the app's
 * wxapi.WXEntryActivity, which hands the intent to getApiEntity().handleIntent(intent, this).
 */
public class FSAuthWeiXin implements FSAuthLogin<IWXAPI>, IWXAPIEventHandler {

    public static final String WEIXIN_SCOPE = "snsapi_userinfo";
    public static final String WEIXIN_STATE = "fsuser_auth";

    private IWXAPI mApi;

    private AuthCallback mCallBack;

    private static volatile FSAuthWeiXin mInstatnce;

    public static FSAuthWeiXin getInstance() {
        if (mInstatnce == null) {
            synchronized (FSAuthWeiXin.class) {
                if (mInstatnce == null) {
                    mInstatnce = new FSAuthWeiXin();
                }
            }
        }
        return mInstatnce;
    }

    private FSAuthWeiXin() {
    }

    /**
     * Throws LoginException ERROR_CODE_NOT_INSTALL when WeChat is not installed, and
     * ERROR_CODE_SENT_FAILED when WeChat refuses the request.
     */
    @Override
    public IWXAPI login(Activity activity, String appKey, AuthCallback callback) throws UserException {
        this.mCallBack = callback;
        createApiEntity(activity, appKey);
        if (!mApi.isWXAppInstalled()) {
            throw new LoginException(UserConstants.ERROR_CODE_NOT_INSTALL, "weixin is not installed");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WEIXIN_SCOPE;
        req.state = WEIXIN_STATE;
        if (!mApi.sendReq(req)) {
            throw new LoginException(UserConstants.ERROR_CODE_SENT_FAILED, "weixin auth request not sent");
        }
        return mApi;
    }

    /**
     * The api is created and registered once, from the application context; later appKey values
     * are ignored.
     */
    @Override
    public IWXAPI createApiEntity(Activity activity, String appKey) throws UserException {
        if (mApi == null) {
            if (TextUtils.isEmpty(appKey)) {
                throw new UserException(UserConstants.ERROR_CODE_APPKEY_EMPTY, "appkey is empty");
            }
            mApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appKey, true);
            mApi.registerApp(appKey);
        }
        return mApi;
    }

    @Override
    public IWXAPI getApiEntity() {
        return mApi;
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
    public void onReq(BaseReq baseReq) {
    }

    /**
     * WeChat gives the app only an authorization code; the server exchanges it for the openid
     * and token, so the code is passed in both places. Every answer ends the authorization.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (mCallBack == null || !(resp instanceof SendAuth.Resp)) {
            return;
        }
        AuthCallback callback = mCallBack;
        mCallBack = null;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                String code = ((SendAuth.Resp) resp).code;
                callback.onAuthSuccess(FSUser.Model.WEIXIN, code, code);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                callback.onAuthException(new UserException(UserConstants.ERROR_CODE_USER_CANCEL));
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                callback.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_DENY));
                break;
            default:
                callback.onAuthException(new UserException(UserConstants.ERROR_CODE_AUTH_FAILED,
                        "code:" + resp.errCode + "\n" + "msg:" + resp.errStr));
                break;
        }
    }
}
