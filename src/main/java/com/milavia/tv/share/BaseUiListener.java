/*
 * Receives QQ share outcomes from the Tencent SDK, logs each one and forwards it as a
 * QQShareResult to the listener given through setResultListener. With no listener set, the result
 * is only logged.
 */
package com.milavia.tv.share;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

    private static final String TAG = "BaseUiListener";

    /**
     * Each of the three SDK callbacks maps to exactly one of these values.
     */
    public enum QQShareResult {
        SUCCESS, CANCEL, ERROR
    }

    private FSShareResultListener mListener;

    @Override
    public void onCancel() {
        FSLogcat.d(TAG, "onCancel 发送取消！");
        if (null != mListener) {
            mListener.onQQResult(QQShareResult.CANCEL);
        }
    }

    @Override
    public void onComplete(Object response) {
        FSLogcat.d(TAG, "onComplete 发送成功！" + response.toString());
        if (null != mListener) {
            mListener.onQQResult(QQShareResult.SUCCESS);
        }
    }

    @Override
    public void onError(UiError error) {
        FSLogcat.d(TAG, "onError 发送失败！" + error.toString());
        if (null != mListener) {
            mListener.onQQResult(QQShareResult.ERROR);
        }
    }

    public void setResultListener(FSShareResultListener mListener) {
        this.mListener = mListener;
    }
}
