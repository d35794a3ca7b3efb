package com.milavia.tv.fsnet.subscriber;

/**
 * The observer of the user service (PUSER, FSUser). Besides onSuccess and onFailed it takes the
 * user service's own error codes, which FSUser reports through onError(int, String).
 */
public abstract class UserSubscriber<T> extends FSSubscriber<T> {

    public abstract void onError(int errcode, String errmsg);
}
