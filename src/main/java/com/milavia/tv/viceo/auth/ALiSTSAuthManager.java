/*
 * Holds one cached STS temporary authorization, fetches it through GotYou.getALiSTSAuth and
 * refreshes it before it expires. init, getAuth with no cached value, checkUploadAuth, repeated
 * onError calls and the delayed Handler message all end in requestNewAuth, which a busy flag makes
 * ignore calls while a request is in flight. On success the entity is cached, a refresh is
 * scheduled 30 seconds before its duration ends, and the registered callbacks get onSuccess. On
 * failure a retry is scheduled after 5 seconds and the callbacks get onFail.
 */
package com.milavia.tv.viceo.auth;

import android.os.Handler;
import android.os.Message;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.entity.gotyou.ALiSTSAuthEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * describe :管理阿里STS临时授权信息
 */
public class ALiSTSAuthManager {
    public interface GetNewAuthCallback {
        void onSuccess(ALiSTSAuthEntity auth);

        void onFail();
    }

    private static final int RETRY_DURATION = 5000;

    /**
     * The instance is built when the class loads, and its Handler binds to that thread's Looper,
     * so the class must first be touched on a thread that has one, such as the main thread.
     */
    private static final ALiSTSAuthManager ourInstance = new ALiSTSAuthManager();
    private final int HANDLER_MAG_GET_NEW_AUTH = 0;
    /**
     * Callbacks stay registered after being notified and hear every later success or failure until
     * removeCallback drops them. They must not call removeCallback while being notified, because
     * this list is being iterated then.
     */
    private List<GetNewAuthCallback> mGetNewAuthCallbacks = new ArrayList<>();
    /**
     * 当前的STS授权信息
     */
    private ALiSTSAuthEntity mALiSTSAuthEntity;
    /**
     * 定时重新请求授权的Handler
     */
    private UpdateAuthHandler mUpdateAuthHandler = new UpdateAuthHandler();

    private int mErrorTimes = 0;
    private final int MAX_ERROR_TIMES = 3;
    private boolean mIsRequestingAuth = false;
    /**
     * True when the last request asked for authType 2, the type chosen only when user info exists.
     */
    private boolean mHasUploadAuth = false;

    public static ALiSTSAuthManager getInstance() {
        return ourInstance;
    }

    private ALiSTSAuthManager() {
    }

    public void init() {
        requestNewAuth();
    }

    /**
     * Returns null while the first fetch is pending, and only starts that fetch.
     */
    public ALiSTSAuthEntity getAuth() {
        if (mALiSTSAuthEntity == null) {
            requestNewAuth();
        }
        return mALiSTSAuthEntity;
    }

    /**
     * When nothing is cached the callback is queued for the next result. When an authorization is
     * cached the callback is answered at once and is not queued.
     */
    public ALiSTSAuthEntity getAuthWithCallback(GetNewAuthCallback callback) {
        if (mALiSTSAuthEntity == null) {
            requestNewAuth();
            if (callback != null) {
                mGetNewAuthCallbacks.add(callback);
            }
        }
        else if (callback != null) {
            callback.onSuccess(mALiSTSAuthEntity);
        }
        return mALiSTSAuthEntity;
    }

    private void requestNewAuthDelay(int delayMillis) {
        // Removing any queued message first keeps at most one scheduled refresh pending.
        mUpdateAuthHandler.removeMessages(HANDLER_MAG_GET_NEW_AUTH);
        mUpdateAuthHandler.sendEmptyMessageDelayed(HANDLER_MAG_GET_NEW_AUTH, delayMillis);
    }

    public void checkUploadAuth() {
        if(!mHasUploadAuth) {
            requestNewAuth();
        }
    }

    public void requestNewAuth() {
        /**
         * 避免多次请求
         */
        if (mIsRequestingAuth) {
            return;
        }

        mIsRequestingAuth = true;
        // The scheduled refresh is cancelled because this request replaces it, and the result
        // schedules a new one.
        mUpdateAuthHandler.removeMessages(HANDLER_MAG_GET_NEW_AUTH);
        /**
         * 只有在有用户信息时才请求上传授权
         */
        mHasUploadAuth = false;

        int authType = 1;
        if (FSNetConfig.hasUserInfo()) {
            mHasUploadAuth = true;

            authType = 2;
        }
        GotYou.instance().getALiSTSAuth( FSAppInfo.FUDID, authType, new FSSubscriber<ALiSTSAuthEntity>() {
            @Override
            public void onSuccess(ALiSTSAuthEntity aliEntity) {
                // The refresh is scheduled 30 seconds before expiry, so a duration of 3600 seconds
                // gives (3600 - 30) * 1000 = 3570000 ms.
                if (aliEntity.getData() != null && aliEntity.isOK()) {
                    /**
                     * 离超时时间差30秒的时候去请求服务更新Auth
                     */
                    requestNewAuthDelay((aliEntity.getData().getDurationseconds() - 30) * 1000);
                    mALiSTSAuthEntity = aliEntity;
                    noticeGetNewAuthSuccess();
                }
                else {
                    requestNewAuthDelay(RETRY_DURATION);
                    noticeGetNewAuthFail();
                }
                // The busy flag is cleared only after the callbacks have run, so a requestNewAuth
                // call made from inside a callback is ignored.
                mIsRequestingAuth = false;
            }

            @Override
            public void onFailed(Throwable e) {
                requestNewAuthDelay(RETRY_DURATION);
                noticeGetNewAuthFail();
                mIsRequestingAuth = false;
            }
        } );
    }

    private void noticeGetNewAuthSuccess() {
        for (GetNewAuthCallback callback : mGetNewAuthCallbacks) {
            callback.onSuccess(mALiSTSAuthEntity);
        }
    }

    private void noticeGetNewAuthFail() {
        for (GetNewAuthCallback callback : mGetNewAuthCallbacks) {
            callback.onFail();
        }
    }

    public void removeCallback(GetNewAuthCallback callback) {
        mGetNewAuthCallbacks.remove(callback);
    }

    public void onError() {
        mErrorTimes++;
        // With MAX_ERROR_TIMES at 3, the fourth onError call forces a new request and resets the
        // count.
        if (mErrorTimes > MAX_ERROR_TIMES) {
            requestNewAuth();
            mErrorTimes = 0;
        }
    }

    /**
     * 定时重新请求授权的Handler
     */
    private class UpdateAuthHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every delayed refresh and retry reaches requestNewAuth through this message.
            if (msg.what == HANDLER_MAG_GET_NEW_AUTH) {
                requestNewAuth();
            }
        }
    }
}
