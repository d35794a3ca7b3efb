/*
 * Four GETs relative to the base URL, each taking a query map and a Cache-Control header: login
 * task report, user info, coin collection and coin growth.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.login.Coin;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * Every call yields Response<Coin>, one entity type shared by all four replies, so callers read
 * the status and fields from the same shape.
 */
public interface ViceoLoginService {

    /**
     * 登录任务上报
     */
    @GET ("hashrate/task")
    Observable<Response<Coin>> successLogin (@QueryMap Map<String,String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 获取用户信息
     */
    @GET("user/info")
    Observable<Response<Coin>> getUserInfo(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 用户上报收益
     */
    @GET("coin/collect")
    Observable<Response<Coin>> reportCoin(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


    /**
     * 获取收益增长
     */
    @GET("coin/grown")
    Observable<Response<Coin>> getCoin(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


}
