package com.milavia.tv.fsnet.rest;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.Utils;
import com.milavia.tv.fsnet.config.FSNetConfig;
import com.milavia.tv.fsnet.converter.EmptyConverterFactory;
import com.milavia.tv.fsnet.service.StatService;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 统计上报
 */
public class STAT {
    private static final String TAG = "STAT";
    private static final String BASE_URL = "http://stat.obrilor.net/";
    private static volatile STAT _instance;
    private StatService mService;
    private String news_id = "";

    public static STAT instance() {
        if (_instance == null)
            synchronized (PV.class) {
                if (_instance == null)
                    _instance = new STAT();
            }
        return _instance;
    }

    private STAT() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        Cache cache = new Cache(new File(FSNetConfig.getV2Cache()), 10485760L);
        builder.cache(cache);
        builder.retryOnConnectionFailure(false);
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(new EmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
        mService = retrofit.create(StatService.class);
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public void reportStrap(String resume, String btime, String ok, Context ctx) {
        String longitude = "";
        String latitude = "";
        Location loc = Utils.getLocation(ctx);
        if (loc != null) {
            longitude = loc.getLongitude() + "";
            latitude = loc.getLatitude() + "";
        }
        Map<String, String> params = buildReportyPatams(ctx, "btype", "1", "isui", resume,
                "btime", btime, "ok", ok, "lng", longitude, "lat", latitude);
        mService.sendReport("bootstrap", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * fbuffer : { ih: 1, ok: 1, btm: 2555646, cl: hd, eid: 12345678912, vid: 1 stype: 0 lian: 1
     * tid: 1
     * lng: 12345678912,
     * lat: 12345678912
     * page: 1
     * }
     */
    public String reportFBuffer(String ih, String ok, String btm, String cl, String eid, String vid, String lian, String stype, String tid, String page, Context ctx) {
        String longitude = "";
        String latitude = "";
        Location loc = Utils.getLocation(ctx);
        if (loc != null) {
            longitude = loc.getLongitude() + "";
            latitude = loc.getLatitude() + "";
        }
        Map<String, String> params = new HashMap<>();
        params.put("ih", ih);
        params.put("ok", ok);
        params.put("btm", btm);
        params.put("cl", cl);
        params.put("eid", eid);
        params.put("vid", vid);
        params.put("lian", lian);
        params.put("stype", stype);
        if (!TextUtils.equals("0", tid))
            params.put("tid", tid);
        params.put("lng", longitude);
        params.put("lat", latitude);
        params.put("page", page);
        params = FSNetConfig.buildReportParams(params);

        mService.sendReport("fbuffer", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<? super Void>) (Consumer) new Consumer<Response>() {
                    @Override
                    public void accept(Response stringResponse) throws Exception {
                        if (stringResponse.isSuccessful())
                            FSLogcat.d(TAG, "reportFBuffer success");
                        else
                            FSLogcat.e(TAG, "reportFBuffer getError" + stringResponse.code());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return mapToString(params);
    }

    /**
     *             ih: 3,
     * 			spos: 0,
     * 			epos: 0,
     * 			vtm: 15,
     *                eid: 12345678912,
     *            vid: 1,
     *            pn: 1,
     *            tu: 1,
     *            cl: hd,
     *        stype: 0,
     * 		page: 1
     */
    public String reportPlaytm(String ih, String spos, String epos, String vtm, String eid, String vid,
                             String pn, String tu, String cl, String stype, String page, Context ctx) {
        Map<String, String> params = buildReportyPatams(ctx, "ih", ih, "spos", spos,
                                                                     "epos", epos, "vtm", vtm,
                                                                     "eid", eid, "vid", vid,
                                                                     "pn", pn,  "tu", tu,
                                                                     "cl", cl, "stype", stype,
                "page", page);

        mService.sendReport("playtm", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<? super Void>) (Consumer) new Consumer<Response>() {
                    @Override
                    public void accept(Response stringResponse) throws Exception {
                        if (stringResponse.isSuccessful())
                            FSLogcat.d(TAG , "reportPlaytm success");
                        else
                           FSLogcat.e(TAG, "reportPlaytm getError" + stringResponse.code());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return mapToString(params);
    }

    /**
     * ih: 1,
     * ok: 0,
     * btm: 0,
     * cl: hd,
     * spos: 2555646,
     * bpos: 1,
     * stype: 0
     */
    public String reportDbuffer(String ih, String ok, String btm, String cl, String spos, String bpos, String stype, Context ctx) {
        Map<String, String> params = buildReportyPatams(ctx, "ih", ih, "ok", ok,
                                                                     "btm", btm, "cl", cl,
                                                                     "spos", spos, "bpos", bpos,
                                                                     "stype", stype);

        mService.sendReport("dbuffer", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<? super Void>) (Consumer) new Consumer<Response>() {
                    @Override
                    public void accept(Response stringResponse) throws Exception {
                        if (stringResponse.isSuccessful())
                            FSLogcat.d(TAG, "reportDbuffer success");
                        else
                            FSLogcat.e(TAG, "reportDbuffer getError" + stringResponse.code());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        return mapToString(params);
    }

    public void reportEvent(String event, String parm1, String parm2, String parm3, String parm4, String cid, Context ctx) {

        Map<String, String> params = buildReportyPatams(ctx, "event", event, "parm1", parm1,
                                                                     "parm2", parm2, "parm3", parm3,
                                                                     "parm4", parm4, "cid", cid
                                                                    );

        mService.sendReport("event", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        FSLogcat.d("reportEvent", "params: event=" + event
                                                            + ",param1=" + parm1
                                                            + ",param2=" + parm2
                                                            + ",param3" + parm3
                                                            + ",cid=" + cid);
    }

    public void reportEvent(String event, String parm1, String parm2, String parm3, String cid, Context ctx) {
        reportEvent(event, parm1, parm2, parm3, "", cid, ctx);
    }

    public void reportDownload(String cl, String priority, String fr, String cid, Context ctx) {
        int downloadType = 0;
        switch (cl) {
            case "tv":
                downloadType = 1;
                break;
            case "dvd":
                downloadType = 2;
                break;
            case "hd":
                downloadType = 3;
                break;
            case  "sdvd":
                downloadType = 4;
                break;
        }
        Map<String, String> params = buildReportyPatams(ctx, "cl", "" + downloadType,
                                                                     "priority", priority,
                                                                     "fr", fr,
                                                                     "cid", cid
        );
        mService.sendReport("download", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        FSLogcat.d("reportDownload", "params: download=download"
                                                            + ",cl=" + cl
                                                            + ",priority=" + priority
                                                            + ",page" + fr
                                                            + ",cid=" + cid);
    }

    public void reportTopicClick(String page, String param, String id, String priority, String template, String stp, String tid, String bid, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("params", param);
        params.put("id", id);
        params.put("priority", priority);
        params.put("template", template);
        params.put("stp", stp);
        params.put("bid", bid);
        params.put("news_id", news_id);
        if (!TextUtils.equals("0", tid)) {
            params.put("tid", tid);
        }
        params = FSNetConfig.buildReportParams(params);
        mService.sendReport("topic_click", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportExposure(String channel, String cid, String tid, String newsId,String word, Context ctx) {
        FSLogcat.d(TAG, "reportExposure info:-channel:" + channel
                                                            + "-cid:" + cid
                                                            + "-tid:" + tid
                                                            + "-searchWord:" + word);

        Map<String, String> params = buildReportyPatams(ctx, "channel", channel,
                                                                     "cid", cid,
                                                                     "tid", tid,
                                                                     "news_id", newsId,
                                                                     "word", word);

        mService.sendReport("exposure", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportExposure(String channel, String cid, String tid, String newsId, Context context) {
        reportExposure(channel, cid, tid, newsId, "", context);
    }

    public void reportSoftware(String list, String use, Context context) {
        Map<String, String> params = buildReportyPatams(context, "list", list,"use", use);
        mService.sendReport("software", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void success) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportPage(String channel, String page, String fr, Context context) {
        FSLogcat.d(TAG, "reportPage info:-channel:" + channel
                                                            + "-page:" + page
                                                            + "-fr:" + fr);
        Map<String, String> params = buildReportyPatams(context, "channel", channel, "page", page, "fr", fr);
        mService.sendReport("page", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportP2PInit(String port, Context context) {
        Map<String, String> params = buildReportyPatams(context, "value", port, "rprotocol", "1");
        mService.sendP2PReport("proxy_communicate", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportPushClick(String initiator, String msgeid, String misId, String videoId, String topicId, String stp, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("initiator", initiator);
        params.put("msgeid", msgeid);
        params.put("mis_id", misId);
        params.put("video_id", videoId);
        params.put("topic_id", topicId);
        params.put("stp", stp);

        params = FSNetConfig.buildReportParams(params, context);
        mService.sendReport("pushclick", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportPushArrive(String pushSwitch, String initiator, String msgeid, String misId, String videoId, String topicId, String stp, String reportSwitch, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("switch", pushSwitch);
        params.put("initiator", initiator);
        params.put("msgeid", msgeid);
        params.put("mis_id", misId);
        params.put("video_id", videoId);
        params.put("topic_id", topicId);
        params.put("stp", stp);
        params.put("type", reportSwitch);

        params = FSNetConfig.buildReportParams(params, context);
        mService.sendReport("pushreach", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void reportFUDID(String app, String android, String device, String serialnumber, String imei, String uid, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("app", app);
        params.put("androidID", android);
        params.put("deviceID", device);
        params.put("uid", uid);
        params.put("serialNum", serialnumber);
        params.put("IMEI", imei);

        params = FSNetConfig.buildReportParams(params, context);

        mService.sendReport("fudid", params, FSNetConfig.buildCache(false))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Void>() {
                    @Override
                    public void accept(Void aVoid) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private Map<String, String> buildReportyPatams(Context context, String...param) {
        Map<String, String> paramsMap = new HashMap<>();
        for (int i = 0; i < param.length; i += 2) {
            paramsMap.put(param[i], param[i + 1]);
        }
        return FSNetConfig.buildReportParams(paramsMap);
    }

    private String mapToString(Map<String, String> params) {
        if (params == null) return "";
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            if (iterator.hasNext())
                sb.append("&");
        }
        return sb.toString();
    }
}
