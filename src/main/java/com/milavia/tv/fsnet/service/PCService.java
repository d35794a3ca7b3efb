/*
 * Four credit GETs, each taking a query map and a Cache-Control header. Their leading-slash paths
 * resolve from the host root and ignore any path in the base URL.
 */
package com.milavia.tv.fsnet.service;

import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.PC.CreditList;
import com.milavia.tv.fsnet.entity.PC.PersonRecord;
import com.milavia.tv.fsnet.entity.PC.RecordList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;

public interface PCService {

    /**
     * Returns the bare entity, so a non-2xx status arrives as an error. The other three wrap the
     * reply in Response and emit for any status, leaving isSuccessful and a possibly null body to
     * the caller.
     */
    @GET("/v1/credit/transfer")
    Observable<EntityBase> creditTransfer(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    @GET("/v1/credit/taskstatus")
    Observable<Response<CreditList>> creditTasks(@QueryMap Map<String, String> conditons, @Header("Cache-Control") String cacheControl);

    @GET("/v1/credit/usercredit")
    Observable<Response<PersonRecord>> getPersonRecord(@QueryMap Map<String, String> conditions, @Header("Cache-Control") String cacheControl);

    @GET("/v1/credit/commodity")
    Observable<Response<RecordList>> getRecordList(@QueryMap Map<String, String> conditions, @Header("Cache-Control") String cacheControl);

}
