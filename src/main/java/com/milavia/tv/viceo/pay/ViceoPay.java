/*
 * Defines a payment provider that starts a payment from an Activity with a parameter string,
 * exposes the provider's API object of type T, and reports the outcome through PayCallback, which
 * callers can unregister.
 */
package com.milavia.tv.viceo.pay;

import android.app.Activity;

public interface ViceoPay<T> {

    public T pay(Activity context, String params, ViceoPay.PayCallback payCallback);

    public T createApiEntity(Activity context, String appId);

    public T getApiEntity();

    public boolean unRegister(PayCallback payCallback);

    /**
     * 支付回调接口
     */
    public interface PayCallback {

        /**
         * 支付成功
         */
        public void onPaySuccess();

        /**
         * 支付失败
         */
        public void onPayException(int errorCode);

    }

}
