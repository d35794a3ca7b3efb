/*
 * Asks an update server whether a newer app build exists, through a singleton that holds one
 * Retrofit UpdateService. checkAppUpdate combines the caller's fields with a fixed app type and
 * code and passes the map through FSNetConfig.buildParams. It runs the request on the IO scheduler
 * and delivers the Response to the caller's Observer on the Android main thread. A static
 * PUBLIC_PARAMS map and appendPublicParams can merge shared defaults into a request map without
 * overriding keys already present.
 */
package com.milavia.tv.fsnet.rest;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.FSUpdateEntity;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.UpdateService;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FSUpdate {
    private final static String BASE_URL = "http://update.videoapp.example/";
    private static volatile FSUpdate _instance = null;

    /**
     * Static and mutable, so every caller shares it; entries put here become defaults for any map
     * given to appendPublicParams.
     */
    public static HashMap<String, String> PUBLIC_PARAMS = new HashMap<>();
    private final static String TAG = "FSUpdate";

    UpdateService mService;

    /**
     * Double-checked lazy creation under a class-level lock, so concurrent first calls still build
     * one instance.
     */
    public static FSUpdate instance() {
        if (_instance == null) {
            synchronized (UpdateService.class) {
                if (_instance == null)
                    _instance = new FSUpdate();
            }
        }
        return _instance;
    }

    /**
     * Same client setup as the other clients: a 15 s connect timeout, the cache interceptor, the
     * Empty converter before Gson, and RxJava2 call adaptation.
     */
    public FSUpdate() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L,
                TimeUnit.MILLISECONDS);
        builder.addInterceptor(new FSNetCacheInterceptor());
        mService = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL).build()
                .create(UpdateService.class);
    }

    /**
     * The Observer receives the whole Response, so it must check isSuccessful and a possibly null
     * body itself. subscribeOn runs the call on IO threads, and observeOn moves onNext and onError
     * to the main thread.
     */
    public void checkAppUpdate(String object_id, String v, String id, String uid, String os_ver,
                               Observer<Response<FSUpdateEntity>> callback
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("object_id", object_id);
        map.put("v", v);
        map.put("uid", uid);
        map.put("os_ver", os_ver);
        map.put("id", id);
        // apptype and app_code are fixed for every request; no argument can change them.
        map.put("apptype", "aphone_v_viceo");
        map.put("app_code", "2");
        mService.requestUpdate(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(callback);
    }

    /**
     * Mutates and returns the map passed in, adding each PUBLIC_PARAMS entry whose key is absent.
     * For example, {v=2} with PUBLIC_PARAMS {v=1, uid=9} becomes {v=2, uid=9}.
     */
    private Map<String, String> appendPublicParams(Map<String, String> map) {
        Iterator<String> iterator = PUBLIC_PARAMS.keySet().iterator();
        while (iterator.hasNext()) {
            final String key = iterator.next();
            if (!map.containsKey(key)) {
                map.put(key, PUBLIC_PARAMS.get(key));
            }
        }
        return map;
    }
}
