/*
 * Abstract entry point for social sharing. Callers take the shared instance and call init with a
 * Context to register the Weixin SDK. They then set share params, a bitmap and a result listener,
 * read back the platform SDK handles, and call detachWXAPI or destroy when done. getInstance only
 * ever creates an FSShareImpl.
 */
package com.obrilor.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.obrilor.share.ui.FSShareView;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

public abstract class FSShare {

    private static FSShare mInstance;

    /**
     * Created on the first call and reused by every later caller. Nothing here resets it, so its
     * share state persists across screens.
     */
    public static FSShare getInstance() {
        if (mInstance == null) {
            mInstance = new FSShareImpl();
        }
        return mInstance;
    }

    public abstract void init(Context mContext);

    public abstract void initShareData(ShareParam mShareParam);

    public abstract void initShareData(WeiXinShareProgramParam mShareParam);

    public abstract void updateBitmap(Bitmap mBitmap);

    public abstract IWXAPI getWeiXinAPI();

    public abstract Bitmap getmShareBitmap();

    public abstract Tencent getTencentAPI();

    public abstract IWeiboShareAPI getWeiBoAPI();

    public abstract BaseUiListener getTencentIUiListener();

    public abstract WeiXinShareProgramParam getWeiXinProgramParam();

    public abstract void destroy();

    public abstract void setShareViewPlace(FSShareView.ShareViewPlaceType mShareViewPlaceType);

    public abstract void detachWXAPI();

    public abstract void setShareResultListener(FSShareResultListener mListener);

    public abstract FSShareResultListener getShareResultListener();

}
