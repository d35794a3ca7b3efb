/*
 * Posts the map's entries as a form-encoded body to a path relative to the base URL, parsing the
 * reply as EntityBase.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.EntityBase;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 用户反馈上报协议
 */
public interface PUService {

    /**
     * A null key or value in the map makes Retrofit throw IllegalArgumentException when the call
     * is built.
     */
    @POST("v5/user/feedback")
    @FormUrlEncoded
    Observable<EntityBase> reportFeedback(@FieldMap Map<String, String> fieldPath, @Header("Cache-Control") String cacheControl);

}
