/*
 * Starts WeChat payments through the WeChat Open SDK and routes each result back to the caller
 * that asked for it. pay parses the parameter string into a PayReq, stores the callback under its
 * prepayId, sets up the shared IWXAPI and sends the request. handleIntent hands incoming Intents
 * to the SDK, which calls onResp to find, remove and notify that callback.
 */
package com.milavia.tv.viceo.pay;

import android.app.Activity;
import android.content.Intent;

import com.milavia.tv.fscommon.util.Utils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WeiXinPay implements ViceoPay<IWXAPI>, IWXAPIEventHandler {

    private IWXAPI mApi;

    private static WeiXinPay mInstance;

    /**
     * Pending callbacks keyed by prepayId; a second pay with the same prepayId replaces the
     * earlier callback.
     */
    private HashMap<Object, PayCallback> mCallBacks = new HashMap<>();

    public static WeiXinPay getInstance() {
        if (mInstance == null) {
            mInstance = new WeiXinPay();
        }
        return mInstance;
    }

    @Override
    public IWXAPI pay(Activity context, String params, PayCallback payCallback) {
        PayReq req = parseObject(params);
        String token = req.prepayId;
        mCallBacks.put(token, payCallback);
        createApiEntity(context, req.appId);
        registerWXApi(req.appId);
        // If WeChat is not installed, the callback receives 801 before the request is sent.
        if (!mApi.isWXAppInstalled()) { // 未安装微信时的错误回调
            payCallback.onPayException(801);
        }
        mApi.sendReq(req);
        return getApiEntity();
    }

    private void registerWXApi(String appId) {
        mApi.registerApp(appId);
    }

    @Override
    public IWXAPI createApiEntity(Activity context, String appId) {
        // Only the first call creates the API object; later calls return it unchanged, whatever
        // appId they pass.
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        }
        return mApi;
    }

    @Override
    public IWXAPI getApiEntity() {
        return mApi;
    }

    @Override
    public boolean unRegister(PayCallback payCallback) {
        if (payCallback != null) {
            if (mCallBacks.containsValue(payCallback)) {
                // callbacks are keyed by prepayId, so remove the entry by its value
                return mCallBacks.values().remove(payCallback);
            }
        }
        return false;
    }

    @Override
    public void onReq(BaseReq resp) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp == null || resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX
                || !(resp instanceof PayResp)) {
            return;
        }
        PayResp payResp = (PayResp) resp;
        // Removing rather than reading makes each callback fire at most once; responses with no
        // matching entry, such as after unRegister, are dropped.
        PayCallback payCallback = mCallBacks.remove(payResp.prepayId);
        if (payCallback == null) {
            return;
        }
        // For example ERR_USER_CANCEL becomes 803; any SDK code not listed becomes 805.
        switch (payResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                payCallback.onPaySuccess();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                payCallback.onPayException(825);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                payCallback.onPayException(803);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                payCallback.onPayException(806);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                payCallback.onPayException(804);
                break;
            default:
                payCallback.onPayException(805);
                break;
        }
    }

    public void handleIntent(Intent intent) {
        try {
            // Any exception, including one from mApi not yet created by pay or createApiEntity, is
            // caught and printed.
            mApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private PayReq parseObject(String jsonInfo) {
        // PayReq names this field packageValue, so 'package=abc' becomes 'packageValue=abc' before
        // parsing with '&' and '=' as separators.
        jsonInfo = jsonInfo.replace("package=", "packageValue=");
        return Utils.parseObject(jsonInfo, PayReq.class, '&', '=');
    }

}
