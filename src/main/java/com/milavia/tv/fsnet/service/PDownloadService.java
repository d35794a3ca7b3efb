/*
 * Fetches material catalogues (captions, face pasters, pasters and music) with GETs to absolute
 * URLs, which override the Retrofit base URL. Each takes a query map and a Cache-Control header.
 * Each returns a Response wrapper, so callers check the status and a possibly null body
 * themselves.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.material.FaceBase;
import com.milavia.tv.fsnet.entity.material.FontBase;
import com.milavia.tv.fsnet.entity.material.MusicsBase;
import com.milavia.tv.fsnet.entity.material.PasterBase;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * 素材相关
 */
public interface PDownloadService {

    /**
     * The trailing slash in each path is sent as written, and query parameters from the map follow
     * it.
     */
    @GET("https://api-v.example/material/v1/captions/")
    Observable<Response<FontBase>> getFontMaterial(@QueryMap Map<String, String> queryConditions, @Header("Cache-Control") String cacheControl);

    @GET("https://api-v.example/material/facepasters/")
    Observable<Response<FaceBase>> getFaceMaterial(@QueryMap Map<String, String> queryConditions, @Header("Cache-Control") String cacheControl);

    @GET("https://api-v.example/material/pasters/")
    Observable<Response<PasterBase>> getPasterMaterial(@QueryMap Map<String, String> queryConditions, @Header("Cache-Control") String cacheControl);

    @GET("https://api-v.example/material/musics/")
    Observable<Response<MusicsBase>> getMusicsMaterial(@QueryMap Map<String, String> queryConditions, @Header("Cache-Control") String cacheControl);
}
