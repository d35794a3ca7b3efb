/*
 * Loads lists of music, paster, face and font materials from a material server, through a lazily
 * created singleton wrapping one Retrofit PDownloadService. Each getter builds a parameter map,
 * which is empty except for last_id in the font request, and passes it through
 * FSNetConfig.buildVMISParams. The call runs on IO threads, the Response is validated and
 * unwrapped by parseFun, and the body is cast to the expected type and delivered to an
 * FSSubscriber on the main thread. The cache lives in a download subfolder of the V2 cache
 * directory. parseEntity is stricter than PC's: it rejects any missing body and any body whose
 * isOK check fails.
 */
package com.milavia.tv.fsnet.rest;

import android.util.Log;

import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.material.FaceBase;
import com.milavia.tv.fsnet.entity.material.FontBase;
import com.milavia.tv.fsnet.entity.material.MusicsBase;
import com.milavia.tv.fsnet.entity.material.PasterBase;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.PDownloadService;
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

public class PDownload {

    private final static String BASE_URL = "http://192.168.28.209:5500/";

    private final static String TAG = "PDownload";
    private PDownloadService mService;

    private static volatile PDownload _instance = null;
    /**
     * Public and static; nothing in this class reads or writes it.
     */
    public static String token;

    /**
     * Uses a 10,485,760-byte cache in a "download" subfolder of the V2 cache directory, so its
     * entries stay apart from clients that use that directory itself.
     */
    private PDownload() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        builder.cache(new Cache(new File(FSNetConfig.getV2Cache(), "download"), 10 * 1024 * 1024));
        builder.addInterceptor(new FSNetCacheInterceptor());
        mService = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build()
                .create(PDownloadService.class);
    }

    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * every thread.
     */
    public static PDownload instance() {
        if (_instance == null) {
            synchronized (PV.class) {
                if (_instance == null) {
                    _instance = new PDownload();
                }
            }
        }
        return _instance;
    }

    /**
     * Sends an empty map, so only what buildVMISParams adds goes out.
     */
    public void getMusicsMaterial(FSSubscriber<MusicsBase> callback) {
        HashMap<String, String> map = new HashMap<>();
        mService.getMusicsMaterial(FSNetConfig.buildVMISParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, MusicsBase>() {
                    @Override
                    public MusicsBase apply(EntityBase t) {
                        return (MusicsBase) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void getPasterMaterial(FSSubscriber<PasterBase> callback) {
        HashMap<String, String> map = new HashMap<>();
        mService.getPasterMaterial(FSNetConfig.buildVMISParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, PasterBase>() {
                    @Override
                    public PasterBase apply(EntityBase t) {
                        return (PasterBase) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public void getFaceMaterial(FSSubscriber<FaceBase> callback) {
        HashMap<String, String> map = new HashMap<>();
        mService.getFaceMaterial(FSNetConfig.buildVMISParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, FaceBase>() {
                    @Override
                    public FaceBase apply(EntityBase t) {
                        return (FaceBase) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The only getter that sends a parameter of its own, last_id set to "0"; decoding and delivery
     * are the same as the other getters.
     */
    public void getFontMaterial(FSSubscriber<FontBase> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("last_id", "0");
        mService.getFontMaterial(FSNetConfig.buildVMISParams(map), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .map(parseFun)
                .map(new Function<EntityBase, FontBase>() {
                    @Override
                    public FontBase apply(EntityBase t) {
                        return (FontBase) t;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Declared after the getters, but as an instance field initializer it is set during
     * construction, before any getter can run.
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
     * Checks run in order. A null body throws with the HTTP message; then the cache flag is set
     * from networkResponse, which is null for a reply served only from cache. Finally, a body
     * whose isOK() is false throws with its net code in the message, e.g. "return body is
     * error[N]". Only a body that passes every check is returned.
     */
    private EntityBase parseEntity(Response<? extends EntityBase> response) throws Throwable {
        Log.i(TAG, "Thread:" + Thread.currentThread().getName());
        if (response.body() == null) {
            throw new Throwable(response.message());
        }
        if (response.raw().networkResponse() != null) {
            response.body().setIsCache(false);
        } else {
            response.body().setIsCache(true);
        }
        if (!response.body().isOK()) {
            throw new Throwable("return body is error[" + response.body().getNetCode() + "]");
        }

        return response.body();
    }

}
