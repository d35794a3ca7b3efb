/*
 * Sends a report by GET to a caller-chosen path under the base URL. The body is parsed as plain
 * Object inside a Response, so callers mostly check the status.
 */
package com.milavia.tv.fsnet.service;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface VPlusReportService {

    /**
     * 统一上报接口
     */
    @GET("{detialPath}")
    Observable<Response<Object>> sendReport(@Path("detialPath") String detialPath, @QueryMap Map<String, String> conditons, @Header("Cache-Control")String cacheControl);

}
