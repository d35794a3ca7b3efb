/*
 * Calls a user-scoped HTTPS service for a person record, a credit transfer and a credit task list,
 * through a lazily created singleton wrapping one Retrofit PCService with a 10 MiB disk cache.
 * Each call builds the same identity map (device id, user id, token, business code, app version)
 * and passes it through FSNetConfig.buildParams. The request runs on IO threads, and the result is
 * delivered to an FSSubscriber on the main thread. getPersonRecord and creditTasks first run the
 * Response through parseFun, which unwraps the body and marks whether it came from cache.
 * creditTransfer passes the emitted value on unparsed.
 */
package com.milavia.tv.fsnet.rest;

import android.content.Context;
import android.util.Log;

import com.milavia.tv.fscommon.appinfo.FSUdid;
import com.milavia.tv.fscommon.util.PackageUtil;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.PC.CreditList;
import com.milavia.tv.fsnet.entity.PC.PersonRecord;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.PCService;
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

public class PC {

    private final static String BASE_URL = "https://pc.videoapp.example/";
    private final static String TAG = "PC";
    /**
     * Created once in the private constructor; all three request methods go through it.
     */
    private PCService mService;

    private static volatile PC _instance = null;

    public static PC instance() {
        if (_instance == null) {
            synchronized (PV.class) {
                if (_instance == null) {
                    _instance = new PC();
                }
            }
        }
        return _instance;
    }

    /**
     * The disk cache holds up to 10 * 1024 * 1024 = 10,485,760 bytes in the directory given by
     * FSNetConfig.getV2Cache(). The cache interceptor is added after it, and the converter and
     * adapter order matches the other clients.
     */
    private PC() {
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
                .create(PCService.class);
    }

    /**
     * Adapts parseEntity to RxJava's Function. Exceptions.propagate rethrows a checked Throwable
     * wrapped in a RuntimeException, so the failure reaches the subscriber's onError.
     */
    private Function<Response<? extends EntityBase>, EntityBase> parseFun =
            new Function<Response<? extends EntityBase>, EntityBase>() {
                @Override
                public EntityBase apply(Response<? extends EntityBase> t) {
                    try {
                        return parseEntity(t);
                    } catch (Throwable throwable) {
                        throw Exceptions.propagate(throwable);
                    }
                }
            };

    /**
     * Fails with the HTTP message when there is no body but there is an error body, e.g. a 404
     * with an error page. Otherwise it sets the body's cache flag: OkHttp leaves networkResponse
     * null when the reply came entirely from the disk cache, so isCache is true then and false
     * whenever the network was contacted.
     */
    private EntityBase parseEntity(Response<? extends EntityBase> response) throws Throwable {
        // Logs an IO scheduler thread, because subscribeOn comes before the map that calls this.
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        if (response.body() == null && response.errorBody() != null) {
            throw new Throwable(response.message());
        }
        if (response.raw().networkResponse() != null) {
            response.body().setIsCache(false);
        } else {
            response.body().setIsCache(true);
        }
        return response.body();
    }

    /**
     * The second map only casts to PersonRecord; a body of another EntityBase subtype fails there
     * with ClassCastException, which RxJava routes to onError.
     */
    public void getPersonRecord(Context context, String userId, String token, FSSubscriber callback) {
        Map<String, String> map = new HashMap<>();
        map.put("fudid", FSUdid.getInstance().get());
        map.put("user_id", userId);
        map.put("token", token);
        map.put("business", "2");
        map.put("ve", PackageUtil.getVersionName(context));
        mService.getPersonRecord(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Object>() {
                    @Override
                    public Object apply(EntityBase t) {
                        return (PersonRecord) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Has no parseFun step, so the subscriber gets whatever the service emits, with no cache flag
     * set and no error raised for an empty body.
     */
    public void creditTransfer(Context context, String userId, String token, FSSubscriber callback) {
        Map<String, String> map = new HashMap<>();
        map.put("fudid", FSUdid.getInstance().get());
        map.put("user_id", userId);
        map.put("token", token);
        map.put("business", "2");
        map.put("ve", PackageUtil.getVersionName(context));
        mService.creditTransfer(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same flow as getPersonRecord, but the cast is to CreditList.
     */
    public void creditTasks(Context context, String userId, String token, FSSubscriber callback) {
        Map<String, String> map = new HashMap<>();
        map.put("fudid", FSUdid.getInstance().get());
        map.put("user_id", userId);
        map.put("token", token);
        map.put("business", "2");
        map.put("ve", PackageUtil.getVersionName(context));
        mService.creditTasks(FSNetConfig.buildParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Object>() {
                    @Override
                    public Object apply(EntityBase t) {
                        return (CreditList) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

}
