/*
 * Holds the WeChat, QQ and Weibo SDK handles plus the current share data and bitmap for the
 * singleton from FSShare.getInstance. init registers all three platforms on its first call and
 * afterwards only re-creates a missing WeChat or QQ handle. detachWXAPI clears the flag and the
 * handles, so the next init registers everything again. The result listener is stored on its own
 * and copied into the BaseUiListener both at QQ registration and on each getTencentAPI call.
 * Registration failures are caught and logged, and the matching getter then returns null.
 */
package com.milavia.tv.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class FSShareImpl extends FSShare {

    private static final String TAG = "FSShareImpl";
    private IWXAPI mWeiXinAPI;
    private Tencent mTencent;
    private BaseUiListener mBaseUiListener;
    /**
     * Set after the first full registration and cleared only by detachWXAPI; destroy leaves it
     * set.
     */
    private boolean mIsInit = false;
    /**
     * Always a copy owned here, recycled when it is replaced or on destroy.
     */
    private Bitmap mShareBitmap = null;
    private ShareProgramParam mShareProgramParam;
    private Activity mActivity;
    private WbShareHandler mWeiboShareHandler;
    private FSShareResultListener mListener;
    //微信平台
    public static final String META_DATA_APPID_WEIXIN = "appid_weixin";
    //QQ平台
    public static final String META_DATA_APPID_TENCENT = "appid_tencent";
    //新浪平台
    public static final String META_DATA_APPID_SINA = "appid_sina";

    @Override
    public void init( Activity activity) {
        try {
            // Stored before registering, since initWeiBoData builds its handler from mActivity
            // rather than from its context argument.
            mActivity = activity;

            if (!mIsInit) {
                registerToResponsePlatForm(mActivity);
                mIsInit = true;
            } else {
                // On later calls Weibo is not re-created; only a missing WeChat or QQ handle is
                // restored.
                if (null == mWeiXinAPI) {
                    registerToWeixin(mActivity, "YOUR_WEIXIN_APP_ID");
                }

                if (null == mTencent) {
                    registerToQQ(mActivity, "YOUR_QQ_APP_ID");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each platform registration catches its own failures, so one failing SDK does not stop the
     * others from registering.
     */
    private void registerToResponsePlatForm(Context context) {

        try {
            registerToWeixin(context, "YOUR_WEIXIN_APP_ID");
            registerToQQ(context, "YOUR_QQ_APP_ID");
            initWeiBoData(context, "YOUR_WEIBO_APP_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWeiBoData(Context context, String APP_KEY) {
        try {
            mWeiboShareHandler = new WbShareHandler(mActivity);
            mWeiboShareHandler.registerApp();
        } catch (Throwable e) {
            FSLogcat.e(TAG, "initWeiBoData is failed! " + e);
        }
    }

    private void registerToQQ(Context context, String appId) {

        try {
            mTencent = Tencent.createInstance(appId, context.getApplicationContext());

            // A fresh BaseUiListener is made on each registration and receives the listener set so
            // far; getTencentAPI copies the listener in again later.
            mBaseUiListener = new BaseUiListener();

            if (null != mListener) {
                mBaseUiListener.setResultListener(mListener);
            }

        } catch (Throwable e) {
            FSLogcat.d(TAG, "registerToQQis failed!");
        }

    }

    private void registerToWeixin(Context context, String appId) {
        try {
            //创建IWXAPI实例
            mWeiXinAPI = WXAPIFactory.createWXAPI(context, appId, true);
            // A false result from registerApp is logged, but the handle is kept.
            boolean result = mWeiXinAPI.registerApp(appId);
            if (!result) {
                FSLogcat.d(TAG, "registerToWeixin is failed!");
            }
        } catch (Throwable e) {
            FSLogcat.e(TAG, "registerToWeixin is failed! " + e);
        }
    }


    @Override
    public void initShareData(ShareProgramParam programParam) {
        mShareProgramParam = programParam;
    }

    @Override
    public void updateBitmap(Bitmap bitmap) {

        // Frees the previous copy before taking a new one.
        if (null != mShareBitmap && !mShareBitmap.isRecycled()) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }

        // createBitmap can return the very same object for an immutable source, so in that case an
        // explicit copy is made, and later recycling of mShareBitmap never touches the caller's
        // bitmap.
        mShareBitmap = Bitmap.createBitmap(bitmap);
        if (mShareBitmap == bitmap) {
            mShareBitmap = bitmap.copy(bitmap.getConfig(), false);
        }
    }

    @Override
    public Bitmap getmShareBitmap() {
        return mShareBitmap;
    }

    @Override
    public ShareProgramParam getProgramParam() {
        return mShareProgramParam;
    }

    @Override
    public IWXAPI getWeiXinAPI() {
        if (null == mWeiXinAPI) {
            FSLogcat.e(TAG, "getWeiXinAPI() mWeiXinAPI is null");
            return null;
        }
        return mWeiXinAPI;
    }

    @Override
    public Tencent getTencentAPI() {
        if (null == mTencent) {
            FSLogcat.e(TAG, "getTencentAPI()  mTencent is null");
            return null;
        }

        // Re-applies the current listener so that one set after registration still receives QQ
        // results.
        if (null != mListener) {
            mBaseUiListener.setResultListener(mListener);
        }

        return mTencent;
    }

    @Override
    public WbShareHandler getWeiBoHandler() {
        if (null == mWeiboShareHandler) {
            FSLogcat.e(TAG, "getWeiBoHandler() mWeiboShareHandler is null");
            return null;
        }
        return mWeiboShareHandler;
    }

    @Override
    public void destroy() {

        try {

            if (null != mWeiXinAPI) {

                // Only WeChat is unregistered and the bitmap freed here; the QQ and Weibo handles
                // and mIsInit stay as they are.
                mWeiXinAPI.unregisterApp();
                mWeiXinAPI = null;
            }

            if (null != mShareBitmap && !mShareBitmap.isRecycled()) {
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
    public void detachWXAPI() {

        // Clearing the flag makes the next init run the full registration again, which re-creates
        // all three handles.
        mIsInit = false;
        if (mWeiXinAPI != null) {
            mWeiXinAPI.detach();
            FSLogcat.d("detachWXAPI", "detach");
        }

        if (null != mWeiboShareHandler) {
            mWeiboShareHandler = null;
        }

        if (null != mTencent) {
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
