/*
 * Holds share state for the whole app: the current share params, a private copy of the share
 * bitmap, the result listener and the Weixin, Weibo and QQ SDK handles. init registers only
 * Weixin, and the getters log and return null for any handle that was never created. detachWXAPI
 * clears the init flag so that the next init registers again, while destroy unregisters Weixin and
 * recycles the bitmap copy. Exceptions from the SDK calls are caught and dropped, so a failed
 * setup shows up only as a null handle.
 */
package com.obrilor.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.obrilor.share.ui.FSShareView;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class FSShareImpl extends FSShare {
    public static final String META_DATA_APPID_WEIXIN = "appid_weixin";
    public static final String META_DATA_APPID_SINA = "appid_sina";
    public static final String META_DATA_APPID_TENCENT = "appid_tencent";
    private FSShareResultListener mListener;

    private WeiXinShareProgramParam mWeiXinShareProgramParam;

    private Bitmap mShareBitmap = null;

    private IWXAPI mWeiXinAPI;

    private IWeiboShareAPI mWeiboShareAPI;

    private Tencent mTencent;

    private ShareParam mShareParam;

    private BaseUiListener mBaseUiListener;

    /**
     * Set by the first init and cleared by detachWXAPI.
     */
    private boolean mIsInit = false;

    private static final String TAG = "FSShareImpl";

    private FSShareView.ShareViewPlaceType mShareViewPlaceType;


    @Override
    public void init(Context mContext) {
        try {
            // The first call does the full registration. Later calls only recreate the Weixin
            // handle if destroy has cleared it.
            if (!mIsInit) {
                mIsInit = true;
                registerToResponsePlatForm(mContext);
            } else {
                if (mWeiXinAPI == null) {
                    registerToWeixin(mContext, ShareConstants.WEIXIN_APP_ID);

                }
            }
        } catch (Exception ex) {
        }
    }

    private void registerToResponsePlatForm(Context mContext) {
        try {
            registerToWeixin(mContext, ShareConstants.WEIXIN_APP_ID);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initWeiBoData(Context mContext, String appId) {
        try {
            // The SDK is given the application context, so the handle does not keep the caller's
            // context alive.
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mContext.getApplicationContext(), appId);
            mWeiboShareAPI.registerApp();
        } catch (Throwable mThrowable) {
        }
    }

    private void registerToQQ(Context mContext, String qqAppId) {

        try {
            mTencent = Tencent.createInstance(qqAppId, mContext.getApplicationContext());
            mBaseUiListener = new BaseUiListener();
            // The result listener is copied only when the handle is created, so a listener set
            // later through setShareResultListener does not reach this BaseUiListener.
            if (mListener != null) {
                mBaseUiListener.setResultListener(mListener);
            }
        } catch (Throwable mThrowable) {
        }

    }

    private void registerToWeixin(Context mContext, String weixinAppId) {
        try {
            // The third argument asks the Weixin SDK to check the app signature.
            mWeiXinAPI = WXAPIFactory.createWXAPI(mContext, weixinAppId, true);
            // A false result is only logged, and mWeiXinAPI stays set, so later init calls do not
            // retry the registration.
            boolean mIsSuccess = mWeiXinAPI.registerApp(weixinAppId);
            if (!mIsSuccess) {
                FSLogcat.d(TAG, "registerToWeixin() registerToWeixin is failed!");
            }
        } catch (Throwable mThrowable) {
        }
    }

    @Override
    public void initShareData(ShareParam mShareParam) {
        this.mShareParam = mShareParam;
    }

    @Override
    public void initShareData(WeiXinShareProgramParam mShareParam) {
        mWeiXinShareProgramParam = mShareParam;
    }

    @Override
    public void updateBitmap(Bitmap mBitmap) {
        // This class owns its copy, so the previous copy is recycled before it is replaced.
        if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
        mShareBitmap = Bitmap.createBitmap(mBitmap);
        // createBitmap can return its argument itself, for example for an immutable source of the
        // same size. In that case an explicit copy is made, so recycling here or in destroy never
        // recycles the caller's bitmap.
        if (mShareBitmap == mBitmap) {
            mShareBitmap = mBitmap.copy(mBitmap.getConfig(), false);
        }
    }

    @Override
    public Bitmap getmShareBitmap() {
        return mShareBitmap;
    }

    @Override
    public WeiXinShareProgramParam getWeiXinProgramParam() {
        return mWeiXinShareProgramParam;
    }

    @Override
    public IWXAPI getWeiXinAPI() {
        if (mWeiXinAPI == null) {
            FSLogcat.e(TAG, "getWeiXinAPI() mWeiXinAPI is null");
            return null;
        } else {
            return mWeiXinAPI;
        }
    }

    @Override
    public Tencent getTencentAPI() {
        if (mTencent == null) {
            FSLogcat.e(TAG, "getTencentAPI()  mTencent is null");
            return null;
        } else {
            return mTencent;
        }
    }

    public ShareParam getmShareParam() {
        return mShareParam;
    }


    @Override
    public IWeiboShareAPI getWeiBoAPI() {
        if (mWeiboShareAPI == null) {
            FSLogcat.e(TAG, "getWeiBoAPI() mWeiboShareAPI is null");
            return null;
        } else {
            return mWeiboShareAPI;
        }
    }

    @Override
    public void destroy() {
        try {
            // Unregistering and nulling the handle lets a later init create it again.
            if (mWeiXinAPI != null) {
                mWeiXinAPI.unregisterApp();
                mWeiXinAPI = null;
            }
            if (mShareBitmap != null && !mShareBitmap.isRecycled()) {
                mShareBitmap.recycle();
                mShareBitmap = null;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public BaseUiListener getTencentIUiListener() {
        return mBaseUiListener;
    }

    @Override
    public void setShareViewPlace(FSShareView.ShareViewPlaceType mShareViewPlaceType) {
        this.mShareViewPlaceType = mShareViewPlaceType;
    }

    /**
     * Logs when no place was set, but still returns null to the caller.
     */
    public FSShareView.ShareViewPlaceType getmShareViewPlaceType() {
        if (mShareViewPlaceType == null) {
            FSLogcat.e("FSShareImpl", "mShareViewPlaceType is null!");
        }
        return mShareViewPlaceType;
    }

    @Override
    public void detachWXAPI() {
        // Clearing the flag makes the next init run the full registration again. The Weixin handle
        // is detached but kept, while the Weibo and QQ handles are dropped, so their getters
        // return null.
        mIsInit = false;
        if (mWeiXinAPI != null) {
            mWeiXinAPI.detach();
            FSLogcat.d("detachWXAPI", "detach");
        }
        if (mWeiboShareAPI != null) {
            mWeiboShareAPI = null;
        }
        if (mTencent != null) {
            mTencent = null;
        }
    }

    @Override
    public void setShareResultListener(FSShareResultListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public FSShareResultListener getShareResultListener() {
        return mListener;
    }
}
