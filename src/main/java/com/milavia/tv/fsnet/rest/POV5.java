/*
 * Exposes one configuration request as an Observable, through a lazily created singleton wrapping
 * a Retrofit POV5Service with a 10 MiB cache in the V2 cache directory. Unlike the other clients
 * here, it neither subscribes nor picks schedulers. The caller decides which threads run the
 * request and when it runs.
 */
package com.milavia.tv.fsnet.rest;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.CRStrategyEntity;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.POV5Service;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class POV5 {
    private final static String BASE_URL = "http://po.videoapp.example/v5/config/";
    private static volatile POV5 _instance = null;
    private POV5Service mService;

    public static POV5 instance() {
        if (_instance == null) {
            synchronized (POV5.class) {
                if (_instance == null) {
                    _instance = new POV5();
                }
            }
        }
        return _instance;
    }

    /**
     * Same client setup as the other clients: a 15 s connect timeout, a 10,485,760-byte disk
     * cache, the cache interceptor, the Empty converter before Gson, and RxJava2 adaptation.
     */
    private POV5() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache()), 10 * 1024 * 1024));
        builder.addInterceptor(new FSNetCacheInterceptor());
        mService = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(POV5Service.class);
    }

    /**
     * Returns the service's Observable untouched. With Retrofit's RxJava2 adapter nothing is sent
     * until it is subscribed, and each subscription sends the request again. useCache is only
     * forwarded to FSNetConfig.buildCache to form the cache argument.
     */
    public Observable<CRStrategyEntity> getPoV5Config(boolean useCache) {
        return mService.getPoV5Config(FSNetConfig.buildCache(useCache));
    }
}
