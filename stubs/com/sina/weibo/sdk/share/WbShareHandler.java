// Stand-in for com.sina.weibo.sdk.share.WbShareHandler of the Weibo SDK 4.x (Sina): sharing to the
// Weibo client. Weibo is another company's service and is not rebuilt: whether the client is
// installed is asked of the package manager, and a share is answered as the SDK does when the client
// cannot take it: the message is kept and a failed result comes back to the sharing activity as a
// new intent (onNewIntent, then doResultIntent). It never reports a share as done.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    private static final String EXTRA_RESULT = "com.sina.weibo.sdk.share.result";
    private static final int RESULT_CANCEL = 1;
    private static final int RESULT_FAIL = 2;

    private final Activity mActivity;
    private boolean mRegistered;
    private int mProgressColor;
    private WeiboMultiMessage mSharedMessage;

    public WbShareHandler(Activity activity) {
        mActivity = activity;
    }

    public void registerApp() {
        mRegistered = true;
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
    }

    public boolean isWbAppInstalled() {
        try {
            return mActivity.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        mSharedMessage = message;
        Intent result = new Intent(mActivity, mActivity.getClass());
        result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        result.putExtra(EXTRA_RESULT, RESULT_FAIL);
        mActivity.startActivity(result);
    }

    /**
     * An intent that carries no share result (for example an unrelated activity result) is
     * ignored.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || !intent.hasExtra(EXTRA_RESULT)) {
            return;
        }
        if (intent.getIntExtra(EXTRA_RESULT, RESULT_FAIL) == RESULT_CANCEL) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }

    /**
     * The last message the code handed over.
     */
    public WeiboMultiMessage getSharedMessage() {
        return mSharedMessage;
    }
}
