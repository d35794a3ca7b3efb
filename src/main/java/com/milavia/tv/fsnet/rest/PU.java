/*
 * Sends user feedback to a fixed HTTP endpoint through a lazily created singleton. The private
 * constructor builds one OkHttp client with a connect timeout, an on-disk response cache and
 * FSNetCacheInterceptor, wraps it in Retrofit and keeps the generated PUService proxy.
 * reportFeedback fills a parameter map from its arguments plus package, install and device
 * details. It runs the call on the RxJava IO scheduler and hands the result to the caller's
 * FSSubscriber on the Android main thread.
 */
package com.milavia.tv.fsnet.rest;

import android.content.Context;

import com.milavia.tv.fscommon.appinfo.FSUdid;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.PackageUtil;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.PUService;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PU {

    /**
     * Retrofit's builder rejects a base URL without a trailing slash, so keep the slash when
     * changing this value.
     */
    private static final String BASE_URL = "http://pu.service.example/";

    /**
     * volatile, so a thread that skips the lock in instance() sees a fully built object rather
     * than a partly constructed one.
     */
    private static volatile PU _instance;
    private PUService mService;

    /**
     * Double-checked locking: the outer test avoids locking once the object exists, and the inner
     * test stops a thread that waited on the lock from building a second client. The monitor is
     * PV.class, the same one PV and PUSER lock on.
     */
    public static PU instance() {
        if (_instance == null) {
            synchronized (PV.class) {
                if (_instance == null) {
                    _instance = new PU();
                }
            }
        }
        return _instance;
    }

    private PU() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect phase is limited to 15 seconds; read and write timeouts keep the
        // builder's defaults.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);

        // 10 MB response cache
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache(), "pu"), 10485760L));

        builder.addInterceptor(new FSNetCacheInterceptor());

        // Retrofit asks converter factories in the order they are added, so EmptyConverterFactory
        // is consulted before Gson for each body type.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mService = retrofit.create(PUService.class);

    }

    /**
     * context is used only for the package version name and the Wi-Fi MAC address.
     */
    public void reportFeedback(Context context,String contact,String question ,FSSubscriber subscriber) {
        Map<String, String> params = new HashMap<>();

        params.put("contact", contact);
        params.put("question", question);
        params.put("sve",PackageUtil.getVersionName(context));
        params.put("fudid",FSUdid.getInstance().get());
        params.put("ua",FSDevice.OS.getModel());
        params.put("sve",FSDevice.OS.getVersion());
        params.put("apptype","aphone_v_viceo");
        params.put("app_code","aphone_v_viceo");
        params.put("mac", FSDevice.Wifi.getMacAddress(context));
        params.put("uid","");
        params.put("tocken","");
        // subscribeOn puts the request on an IO thread and observeOn moves the callbacks to the
        // main thread, so the subscriber can touch views directly.
        mService.reportFeedback(
                FSNetConfig.buildParams(params),FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
