/*
 * One GET to the relative path "init", parsed into CRStrategyEntity; only the Cache-Control header
 * varies between calls.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.CRStrategyEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface POV5Service {

    @GET("init")
    Observable<CRStrategyEntity> getPoV5Config(@Header("Cache-Control") String cacheControl);

}
