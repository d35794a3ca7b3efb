/*
 * Abstract entry point for sharing through WeChat, QQ and Weibo, holding the data, bitmap and
 * result listener for a share. getInstance creates the single FSShareImpl on its first call and
 * returns that same object afterwards.
 */
package com.milavia.tv.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

public abstract class FSShare {
    private static FSShare mInstance;


    public static FSShare getInstance(){
        if(mInstance == null){
            mInstance = new FSShareImpl();
        }
        return mInstance;
    }

    /**
     * In FSShareImpl, init registers the SDK handles that the getters return, and before it runs
     * they return null.
     */
    public  abstract void init(Activity activity);

    public  abstract void initShareData(ShareProgramParam programParam);

    public  abstract void updateBitmap(Bitmap bitmap);

    public  abstract Bitmap getmShareBitmap();

    public  abstract ShareProgramParam getProgramParam();

    public  abstract IWXAPI getWeiXinAPI();

    public  abstract Tencent getTencentAPI();

    public  abstract WbShareHandler getWeiBoHandler();

    public  abstract void destroy();

    /**
     * QQ 分享结果回调
     */
    public  abstract BaseUiListener getTencentIUiListener();

    public  abstract void detachWXAPI();

    public abstract void setShareResultListener(FSShareResultListener mListener);

    public abstract FSShareResultListener getShareResultListener();
}
