/*
 * Retrofit declarations for ad calls, each sending its Cache-Control value as a header. One POST
 * sends a multipart form to a URL the caller supplies and returns the raw body. One GET, also to a
 * caller-supplied URL and with a custom User-Agent, is parsed into ADDeliverEntity.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.ad.ADDeliverEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ADService {

    /**
     * Each map entry becomes one part named by its key. The unparsed ResponseBody must be closed
     * by whoever consumes it.
     */
    @POST
    @Multipart
    Observable<ResponseBody> obrilorAD(@Url String detialPath, @PartMap Map<String, RequestBody> requestBodyMap, @Header("Cache-Control") String cacheControl);

    @GET
    Observable<ADDeliverEntity> report(@Url String url, @Header("User-Agent")String userAgent, @Header("Cache-Control") String cacheControl);

}
