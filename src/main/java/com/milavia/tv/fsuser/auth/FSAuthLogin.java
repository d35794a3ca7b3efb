/*
 * Contract for a third-party login provider, typed by its SDK handle T. createApiEntity builds or
 * reuses the handle, login stores a callback and starts authorization, and getApiEntity returns
 * the current handle. Outcomes arrive through AuthCallback.
 */
package com.milavia.tv.fsuser.auth;

import android.app.Activity;

import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.UserException;

/**
 * 第三方登录授权接口
 */
public interface FSAuthLogin<T> {

    /**
     * 登录授权
     */
    T login(Activity activity, String appKey, AuthCallback callback) throws UserException;

    /**
     * 创建授权实体
     */
    T createApiEntity(Activity activity, String appKey) throws UserException;

    /**
     * 获取授权实体
     */
    T getApiEntity();

    /**
     * In the shown implementations this returns false when a different callback is registered.
     * Otherwise it clears the registered callback and returns true.
     */
    boolean unRegister(AuthCallback callback);

    /**
     * 登录授权结果回调
     */
    interface AuthCallback {

        /**
         * 授权成功的回调
         */
        void onAuthSuccess(FSUser.Model model, String openId, String accessToken);

        /**
         * 授权异常的回调
         */
        void onAuthException(UserException e);
    }

}
