/*
 * Fetches video and media entities for playback and download through a lazily created singleton.
 * The constructor wires an OkHttp client with a connect timeout, disk cache and
 * FSNetCacheInterceptor into Retrofit and keeps the PVService proxy. Each public method builds an
 * id-based parameter map and runs the request on the IO scheduler. It then passes the raw Response
 * through parseFun, which unwraps the body and marks whether it came from the local cache. Finally
 * it casts the body to the expected V5 entity and delivers it to the caller's FSSubscriber on the
 * Android main thread.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Log;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.PV.PVMediaEntityV5;
import com.milavia.tv.fsnet.entity.PV.PVVideoEntityV5;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.PVService;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PV {
    private static final String TAG = "PV";
    private static final String BASE_URL = "http://pv.service.example/";

    /**
     * volatile, so the unlocked read in instance() never sees a half-built object.
     */
    private static volatile PV _instance;
    private PVService mService;

    /**
     * PV.class is also the monitor that PU and PUSER lock on, so first creation of any of the
     * three waits for whichever is already being built.
     */
    public static PV instance() {
        if (_instance == null) {
            synchronized (PV.class) {
                if (_instance == null) {
                    _instance = new PV();
                }
            }
        }
        return _instance;
    }

    /**
     * Runs only from inside instance(). Unlike PU and PUSER, this cache uses the directory
     * returned by FSNetConfig.getV2Cache() itself, with no subfolder.
     */
    private PV() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        // 10 MB response cache
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache()), 10485760L));

        builder.addInterceptor(new FSNetCacheInterceptor());


        // Retrofit tries converter factories in the order they are added, so EmptyConverterFactory
        // is consulted before Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)

                .build();
        mService = retrofit.create(PVService.class);
    }

    /**
     * rf is always sent as "1" alongside the caller's id; the response is parsed, cast to
     * PVVideoEntityV5 and delivered on the main thread.
     */
    public void getDownloadVideo(String id,FSSubscriber<PVVideoEntityV5> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("rf", "1");
        mService.getDownloadVideo(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PVVideoEntityV5>() {
                    @Override
                    public PVVideoEntityV5 apply(EntityBase entityBase) {
                        return (PVVideoEntityV5) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This request map carries only the id.
     */
    public void getDownloadMedia(String id,FSSubscriber<PVMediaEntityV5> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mService.getDownloadMedia(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PVMediaEntityV5>() {
                    @Override
                    public PVMediaEntityV5 apply(EntityBase entityBase) {
                        return (PVMediaEntityV5) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same parameters and pipeline as getDownloadVideo, but it calls the play endpoint of
     * PVService.
     */
    public void getPlayVideo(String id, FSSubscriber<PVVideoEntityV5> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("rf", "1");
        mService.getPlayVideo(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PVVideoEntityV5>() {
                    @Override
                    public PVVideoEntityV5 apply(EntityBase entityBase) {
                        return (PVVideoEntityV5) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Same parameters as getPlayVideo, but the body is cast to PVMediaEntityV5.
     */
    public void getPlayMedia(String id,FSSubscriber<PVMediaEntityV5> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("rf", "1");

        mService.getPlayMedia(FSNetConfig.buildParams(params), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PVMediaEntityV5>() {
                    @Override
                    public PVMediaEntityV5 apply(EntityBase entityBase) {
                        return (PVMediaEntityV5) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * parseEntity declares Throwable, so the catch rewraps it. Exceptions.propagate passes
     * RuntimeExceptions and Errors through and wraps anything else in a RuntimeException, which
     * the subscriber receives in onError.
     */
    private Function<Response<? extends EntityBase>,EntityBase> parseFun = new Function<Response<? extends EntityBase>, EntityBase>() {
        @Override
        public EntityBase apply(Response<? extends EntityBase> response){
            try {
                return parseEntity(response);
            } catch (Throwable throwable) {
                throw  Exceptions.propagate(throwable);
            }
        }
    };
    /**
     * Unlike PUSER.parseEntity, there is no isOK check: any non-null body is passed on after being
     * tagged. A non-2xx reply leaves body() null in Retrofit, so it fails with the HTTP reason
     * phrase.
     */
    private EntityBase parseEntity(Response<? extends EntityBase> response) throws Throwable{
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        if (response.body() == null) {
            throw new Throwable(response.message());
        }
        // no network response means the body came from the local cache
        if (response.raw().networkResponse() != null) {
            response.body().setIsCache(false);
        } else {
            response.body().setIsCache(true);
        }
        return response.body();
    }
}
