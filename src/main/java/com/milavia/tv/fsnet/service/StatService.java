/*
 * Statistics GETs whose final path segment and query come from the caller. They are declared with
 * Void, so no response body is converted into an entity for callers.
 */
package com.milavia.tv.fsnet.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 统计上报
 */
public interface StatService {

    /**
     * 统计上报接口
     */
    @GET("short_video/{detialPath}")
    @Headers({"Connection:close"})
    Observable<Void> sendReport(@Path("detialPath") String detialPath, @QueryMap Map<String, String> conditions, @Header("Cache-Control") String cacheControl);

    /**
     * Differs from sendReport only in the dts/ prefix. Connection: close asks for the connection
     * to be closed after the reply instead of kept for reuse.
     */
    @GET("dts/{detialPath}")
    @Headers({"Connection:close"})
    Observable<Void> sendP2PReport(@Path("detialPath") String detialPath, @QueryMap Map<String, String> conditions, @Header("Cache-Control") String cacheControl);
}
