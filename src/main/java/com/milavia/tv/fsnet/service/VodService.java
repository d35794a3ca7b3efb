/*
 * One GET whose full URL, as signed by Vod.getPlayUrl, replaces the base URL. The reply is parsed
 * into VodPlayInfoEntity, and the Cache-Control value is sent as a header.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.vod.VodPlayInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface VodService {


    /**
     * 获取视频播放信息
     *
     * @param url          已签名的完整请求地址
     * @param cacheControl 缓存级别
     */
    @GET
    Observable<VodPlayInfoEntity> getVideoInfo(@Url String url,  @Header("Cache-Control") String cacheControl);




}
