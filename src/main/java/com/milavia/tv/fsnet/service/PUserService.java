/*
 * Retrofit declarations for account calls: login, login state, third-party OAuth, SMS code,
 * registration, phone binding, profile reads and nickname change. Every method takes a query map
 * and a Cache-Control header. Paths with no scheme resolve against the base URL of the Retrofit
 * instance that creates this service, while absolute ones go to their own hosts. Methods returning
 * Observable<Response<...>> emit for any HTTP status and leave the check to the caller. The others
 * emit only the parsed body and signal a non-2xx status as an error.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.UserCoinInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * 用户相关{@link PUserService}命令
 */
public interface PUserService {
    /**
     * 用户登录
     */
    @GET("user/login")
    Observable<FSUserInfoEntity> login(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 用户状态查询
     */
    @GET("https://user-api.example/is_login")
    Observable<FSUserInfoEntity> getUserState(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


    /**
     * 微信登陆
     */
    @GET("oauth/sdk/weixin")
    Observable<FSUserInfoEntity> authWeiXin(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 微信登陆
     */
    @GET("https://user-api.example/oauth/sdk/weixin")
    Observable<Response<FSUserInfoEntity>> userWeiXinLogin(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * QQ登陆
     */
    @GET("oauth/sdk/qq")
    Observable<FSUserInfoEntity> authTecent(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 新浪微博登陆
     */
    @GET("oauth/sdk/sina")
    Observable<FSUserInfoEntity> authSina(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 发送短信验证码
     */
    @GET("https://user-api.example/user/sendsmscodenocaptcha")
    Observable<Response<FSUserInfoEntity>> userGetMSGCode(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 用户注册
     */
    @GET("https://api-v.example/register")
    Observable<Response<FSUserInfoEntity>> userRegister(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 绑定手机号
     */
    @GET("https://api-v.example/bind")
    Observable<Response<FSUserInfoEntity>> userBindMobilePhone(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * Unlike its neighbours, this parses into UserCoinInfo rather than FSUserInfoEntity. It
     * returns the bare entity, so a failed status reaches onError. A null key or value in the
     * query map makes Retrofit throw IllegalArgumentException when the call is built.
     */
    @GET("https://api-v.example/get/user/info")
    Observable<UserCoinInfo> getUserInfo(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


    /**
     * 用户修改昵称
     */
    @GET("https://api-v.example/update/user/info")
    Observable<Response<FSUserInfoEntity>> userSetNickName(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 用户手机号登录
     */
    @GET("https://user-api.example/user/phone/login")
    Observable<FSUserInfoEntity> userLogin(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 获取用户信息
     */
    @GET("https://api-v.example/v2/user/info")
    Observable<FSUserInfoEntity> getV2UserInfo(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);
}
