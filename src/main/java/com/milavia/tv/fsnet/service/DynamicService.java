/*
 * One generic GET where the caller supplies the whole URL, the query map and the Cache-Control
 * value, with the body parsed as EntityBase.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.EntityBase;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DynamicService {

    @GET
    Observable<EntityBase> request(@Url String url, @QueryMap Map<String, String> conditions, @Header("Cache-Control") String control);
}
