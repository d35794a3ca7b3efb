/*
 * One GET whose query comes from a map. The leading slash in "/credit" resolves from the host
 * root, dropping any path in the base URL, and the full Response exposes the status.
 */
package com.milavia.tv.fsnet.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface CreditReportService
{
    @GET("/credit")
    Observable<Response<Object>> sendReport(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);
}
