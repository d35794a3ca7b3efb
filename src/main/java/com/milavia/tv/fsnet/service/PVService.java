/*
 * GETs that return play and download addresses for videos and for media. Video calls use paths
 * relative to the base URL, and media calls use absolute plain-HTTP URLs on another host.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.PV.PVMediaEntityV5;
import com.milavia.tv.fsnet.entity.PV.PVVideoEntityV5;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

/**
 * Each method sends its map entries as query parameters and returns the Retrofit Response, so
 * callers must check isSuccessful and a possibly null body.
 */
public interface PVService {

    /**
     * 获取视频播放地址
     */
    @GET("v5/video/play")
    Observable<Response<PVVideoEntityV5>> getPlayVideo(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


    /**
     * 获取媒体播放地址
     */
    @GET("http://media-play.example/v5/media/play")
    Observable<Response<PVMediaEntityV5>> getPlayMedia(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);


    /**
     * 获取视频下载地址
     */
    @GET("v5/video/download")
    Observable<Response<PVVideoEntityV5>> getDownloadVideo(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    /**
     * 获取媒体下载地址
     */
    @GET("http://media-play.example/v5/media/download")
    Observable<Response<PVMediaEntityV5>> getDownloadMedia(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);
}
