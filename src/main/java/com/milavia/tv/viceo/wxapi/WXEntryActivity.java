package com.milavia.tv.viceo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsuser.auth.FSAuthWeiXin;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.viceo.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer screen (WeChat opens <package>.wxapi.WXEntryActivity). An authorization answer
 * (WeChat login, the wallet's WeChat binding) goes to FSAuthWeiXin; a share answer is shown as a
 * toast, for the item the last share set with setShareType and setShareItemId. The screen shows
 * nothing and closes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";

    private static String sShareType;
    private static String sShareItemId;

    public static void setShareType(String shareType) {
        sShareType = shareType;
    }

    public static void setShareItemId(String shareItemId) {
        sShareItemId = shareItemId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * The api of the login (FSAuthWeiXin) or else the one of the share SDK reads the answer; with
     * neither registered, or an intent that is no WeChat answer, the screen just closes.
     */
    private void handleIntent(Intent intent) {
        IWXAPI api = FSAuthWeiXin.getInstance().getApiEntity();
        if (api == null) {
            api = FSShare.getInstance().getWeiXinAPI();
        }
        boolean handled = false;
        try {
            handled = api != null && api.handleIntent(intent, this);
        } catch (Exception e) {
            FSLogcat.e(TAG, "handleIntent failed " + e);
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            FSAuthWeiXin.getInstance().onResp(resp);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            FSLogcat.d(TAG, "share " + sShareType + " " + sShareItemId + " errCode " + resp.errCode);
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.toast(this, getString(R.string.weibosdk_toast_share_success), Toast.LENGTH_LONG);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.toast(this, getString(R.string.weibosdk_toast_share_canceled), Toast.LENGTH_LONG);
                    break;
                default:
                    ToastUtils.toast(this, getString(R.string.weibosdk_toast_share_failed), Toast.LENGTH_LONG);
                    break;
            }
        }
        finish();
    }
}
