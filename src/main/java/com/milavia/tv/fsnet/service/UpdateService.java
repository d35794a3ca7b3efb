/*
 * One GET to "interface/" relative to the base URL, with the query built from the map. It returns
 * Response<FSUpdateEntity>, so the caller handles the status and a possibly null body.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.FSUpdateEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface UpdateService {
    @GET("interface/")
    Observable<Response<FSUpdateEntity>> requestUpdate(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);
}
