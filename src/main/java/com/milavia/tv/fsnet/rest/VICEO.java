/*
 * Wraps a Retrofit service for login and coin requests behind a lazily created singleton. The
 * constructor builds one OkHttp client with timeouts and a disk cache. Each public call builds a
 * parameter map, sends it through that service on the IO scheduler, runs the shared parseFun
 * check, casts the result to Coin and delivers it to the caller's subscriber on the Android main
 * thread. HTTP errors and bodies that report not OK reach the subscriber's onError instead of its
 * success path.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Log;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.login.Coin;
import com.milavia.tv.fsnet.service.ViceoLoginService;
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

public class VICEO {
    private static final String TAG = "VICEO";
    private static final String BASE_URL = "http://api-vmis.fun.tv/";
    /**
     * Volatile so the double-checked locking in instance() never hands another thread a reference
     * to a partly constructed object.
     */
    private static volatile VICEO _instance;
    private ViceoLoginService mService;
    /**
     * Shared by all four request methods. Exceptions.propagate wraps the Throwable from
     * parseEntity in a RuntimeException, so RxJava can route it to the subscriber's onError.
     */
    private Function<Response<? extends EntityBase>, EntityBase> parseFun = new Function<Response<? extends EntityBase>, EntityBase>() {
        @Override
        public EntityBase apply(Response<? extends EntityBase> response) {
            try {
                return parseEntity(response);
            } catch (Throwable throwable) {
                throw Exceptions.propagate(throwable);
            }
        }
    };

    public static VICEO instance() {
        if (_instance == null)
            synchronized (VICEO.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building its own client and cache.
                if (_instance == null)
                    _instance = new VICEO();
            }
        return _instance;
    }

    private VICEO() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read each give up after 15 seconds.
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(15000L, TimeUnit.MILLISECONDS);
        // 10485760 bytes is 10 * 1024 * 1024, a 10 MiB response cache in the directory given by
        // FSNetConfig.getV2Cache().
        Cache cache = new Cache(new File(FSNetConfig.getV2Cache()), 10485760L);
        builder.cache(cache);
        // Retrofit asks converter factories in the order they were added, so EmptyConverterFactory
        // gets the first chance at each body before Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mService = retrofit.create(ViceoLoginService.class);
    }

    public void loginSucceed(String uid, String token, String type, FSSubscriber<Coin> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        params.put("token", token);
        params.put("type", type);
        // The map passes through FSNetConfig.buildVMISParams before sending. subscribeOn puts the
        // request and parsing on the IO pool, and observeOn moves only the delivery to the
        // subscriber onto the main thread.
        mService.successLogin(FSNetConfig.buildVMISParams(params),
                FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Coin>() {
                    @Override
                    public Coin apply(EntityBase entityBase) {
                        // parseFun returns the base type. A body that is not a Coin makes this
                        // cast throw, and map turns that into onError.
                        return (Coin) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same pipeline as loginSucceed, but it sends only user_id and token, with no type.
     */
    public void getUserInfo(String uid, String token, FSSubscriber<Coin> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        params.put("token", token);
        mService.getUserInfo(FSNetConfig.buildVMISParams(params),
                FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Coin>() {
                    @Override
                    public Coin apply(EntityBase entityBase) {
                        return (Coin) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same request shape as getUserInfo, sent through the service's reportCoin endpoint.
     */
    public void reportCoin(String uid, String token, FSSubscriber<Coin> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        params.put("token", token);
        mService.reportCoin(FSNetConfig.buildVMISParams(params),
                FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Coin>() {
                    @Override
                    public Coin apply(EntityBase entityBase) {
                        return (Coin) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same request shape as getUserInfo, sent through the service's getCoin endpoint.
     */
    public void getCoin(String uid, String token, FSSubscriber<Coin> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", uid);
        params.put("token", token);
        mService.getCoin(FSNetConfig.buildVMISParams(params),
                FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, Coin>() {
                    @Override
                    public Coin apply(EntityBase entityBase) {
                        return (Coin) entityBase;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private EntityBase parseEntity(final Response<? extends EntityBase> response) throws Throwable {
        // Logs the current thread name, which shows that parsing runs on the IO scheduler rather
        // than the main thread.
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        // An error status leaves body null with an errorBody set, so the response's status message
        // becomes the error text.
        if (response.body() == null && response.errorBody() != null) {
            throw new Throwable(response.message());
        }
        // OkHttp sets networkResponse only when the server was contacted, so a body served wholly
        // from the disk cache is flagged as cached.
        if (response.raw().networkResponse() != null) {
            response.body().setIsCache(false); //http layer ,not from cache
        } else {
            response.body().setIsCache(true);
        }

        // A body that parsed can still report failure. Its net code goes into the error message,
        // and the subscriber gets onError.
        if (!response.body().isOK()) {
            throw new Throwable("return body is error[" + response.body().getNetCode() + "]");
        }
        return response.body();
    }
}
