/*
 * Sends fire-and-forget analytics reports over HTTP through one Retrofit service owned by a lazily
 * created singleton. Each report method packs its arguments as alternating key/value strings and
 * builds a map with buildReportyPatams. It then calls sendReport with a path constant and
 * subscribes on the IO scheduler, so the caller never blocks and never sees the result; outcomes
 * only reach the log. Boot timing depends on call order: reportBootBootStart records the start
 * time that reportBoot later subtracts from the current time. The class also holds a boot flag and
 * a play start timestamp for other code to set and read.
 */
package com.milavia.tv.fsnet.rest;

import com.milavia.tv.fscommon.config.FSApp;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.interceptor.FSNetCacheInterceptor;
import com.milavia.tv.fsnet.service.VPlusReportService;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FSReport {
    private final static String BASE_URL = "http://stat.videoapp.example/xianpai/";
    /**
     * Volatile so that the double-checked lock in instance() publishes a fully constructed object
     * to other threads.
     */
    private static volatile FSReport _instance = null;
    private final static String TAG = "FSReport";
    /**
     * 开机上报
     */
    private final static String PATH_BOOT = "bootstrap";
    private final static String PATH_FBUFER = "fbuffer";
    /**
     * 上传
     */
    private final static String PATH_UPLOAD = "upload";
    /**
     * 好逛上报
     */
    private final static String PATH_GOOD = "good";
    /**
     * 好逛窗口上报
     */
    private final static String PATH_GOOD_WINDOW = "good_window";
    /**
     * 事件上报
     */
    private final static String PATH_EVENT = "event";
    /**
     * Built once in the constructor; every report method sends through its sendReport call.
     */
    VPlusReportService mService;
    /**
     * Only setBooted or direct field access changes it; nothing in this class reads it.
     */
    public boolean isBooted = false;

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the instance exists,
     * and the second check inside the lock stops two racing first callers from each building a
     * client.
     */
    public static FSReport instance() {
        if (_instance == null) {
            synchronized (FSReport.class) {
                if (_instance == null) {
                    _instance = new FSReport();
                }
            }
        }
        return _instance;
    }

    /**
     * Sets a 15,000 ms (15 s) connect timeout and the cache interceptor. Retrofit tries converter
     * factories in the order they are added, so EmptyConverterFactory gets the first chance at
     * each type and Gson handles the rest; the RxJava2 adapter lets service methods return
     * reactive types.
     */
    public FSReport() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L,
                TimeUnit.MILLISECONDS);
        builder.addInterceptor(new FSNetCacheInterceptor());

        mService = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL).build()
                .create(VPlusReportService.class);
    }

    /**
     * Params must be key, value pairs, e.g. ("isui","1","ok","0") gives {isui=1, ok=0}; an odd
     * count makes params[i + 1] overrun and throw ArrayIndexOutOfBoundsException. A repeated key
     * keeps its last value, and the map sent is whatever FSNetConfig.buildReportParams returns for
     * it.
     */
    private Map<String, String> buildReportyPatams(String... params) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        return FSNetConfig.buildReportParams(map);
    }

    public void setBooted(boolean booted) {
        isBooted = booted;
    }

    /**
     * Boot start in epoch milliseconds; stays 0 until reportBootBootStart runs.
     */
    long mStartBootTime;

    public void reportBootBootStart() {
        mStartBootTime = System.currentTimeMillis();
    }

    /**
     * btime is milliseconds since reportBootBootStart, e.g. a start of 1,000 and a current time of
     * 4,500 give "3500". If the start was never recorded, it is the whole current epoch time. ret
     * goes out as ok, and apn is the package name and app label joined by a colon, such as
     * "pkg:Label".
     */
    public void reportBoot(String isUi, int ret) {
        String apn = "";
        // If a lookup throws, apn keeps what was built so far: the package name alone, or empty if
        // even that failed.
        try {
            apn = FSApp.getInstance().getContext().getPackageName();
            apn += ":" + FSApp.getInstance().getContext().getApplicationInfo().loadLabel(FSApp.getInstance().getContext().getPackageManager());
        } catch (Exception e) {

        }

        mService
                .sendReport(PATH_BOOT, buildReportyPatams("isui", isUi, "btime", "" + (System.currentTimeMillis() - mStartBootTime), "ok", "" + ret, "apn", apn),
                        FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                // isSuccessful is true only for HTTP 200–299; other statuses are logged with their
                // code. Transport failures never reach this consumer and go to the second one
                // instead.
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportBoot success");
                } else {
                    FSLogcat.e(TAG, "reportBoot getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            // Boot report failures are dropped without any output, unlike the other reports, which
            // print the stack trace.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * btm and replay become strings by concatenation with ""; the string arguments pass through
     * unchanged.
     */
    public void fbuffer(int btm, String video_id, String id, String tid, String ok, int replay) {
        mService
                .sendReport(PATH_FBUFER, buildReportyPatams("btm", "" + btm, "video_id", video_id, "id", id, "tid", tid, "ok", ok, "replay", "" + replay),
                        FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportBoot success");
                } else {
                    FSLogcat.e(TAG, "reportBoot getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Prefixing "" means a null id or video_id is sent as the text "null" rather than as a null
     * map value.
     */
    public void upload(String id, String video_id, int ok) {
        mService.sendReport(PATH_UPLOAD, buildReportyPatams("id", "" + id, "video_id", "" + video_id, "ok", ok + ""), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportBoot success");
                } else {
                    FSLogcat.e(TAG, "reportBoot getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Arguments go in as given, so a null argument reaches buildReportParams as a null value,
     * unlike upload's "" prefixing.
     */
    public void reportGood(String page, String type, String id, String good_id, String nuii_id, String platform, String event) {
        mService
                .sendReport(
                        PATH_GOOD,
                        buildReportyPatams("page", page,
                                "type", type,
                                "id", id,
                                "good_id", good_id,
                                "event", event,
                                "nuii_id", nuii_id,
                                "platform", platform
                        ), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportPlay success");
                } else {
                    FSLogcat.e(TAG, "reportPlay getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * A narrower form of reportGood with only type, id and good_id, sent to the good_window path.
     * It logs under the same "reportPlay" messages, so log lines alone do not tell these reports
     * apart.
     */
    public void reportGoodWindow(String type, String id, String good_id) {
        mService
                .sendReport(
                        PATH_GOOD_WINDOW,
                        buildReportyPatams("type", type,
                                "id", id,
                                "good_id", good_id
                        ), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportPlay success");
                } else {
                    FSLogcat.e(TAG, "reportPlay getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * All four keys are sent on every call, even when a parameter is null.
     */
    public void reportEvent(String event, String param1, String param2, String param3) {
        mService
                .sendReport(
                        PATH_EVENT,
                        buildReportyPatams("event", event,
                                "param1", param1,
                                "param2", param2,
                                "param3", param3
                        ), FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<Response<Object>>() {
            @Override
            public void accept(Response<Object> response) throws Exception {
                if (response.isSuccessful()) {
                    FSLogcat.d(TAG, "reportPlay success");
                } else {
                    FSLogcat.e(TAG, "reportPlay getError" + response.code());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Epoch-millisecond stamp kept for callers timing playback; 0 until resetPlayStartTime is
     * first called, and no report here uses it.
     */
    private long playStartTime;

    public void resetPlayStartTime() {
        playStartTime = System.currentTimeMillis();
    }

    public long getPlayStartTime() {
        return playStartTime;
    }
}
