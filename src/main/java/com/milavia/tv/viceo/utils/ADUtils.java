package com.milavia.tv.viceo.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.milavia.tv.fscommon.util.FSDeviceInfo;
import com.milavia.tv.fscommon.util.cipher.CipherFactory;
import com.milavia.tv.fscommon.util.cipher.CipherObject;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.ad.ADDeliverEntity;
import com.milavia.tv.fsnet.entity.ad.ADDeliverInfo;
import com.milavia.tv.fsnet.rest.ADRetrofit;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 广告工具类
 * </pre>
 */
public class ADUtils {

    /**
     * Collects device fields into a flat JSON object and returns it passed through encode(). SIM
     * fields default to "-" when the SIM info is null or a field is empty.
     */
    public static String buildAdsxParams(Context context) {
        Map<String, String> params = new HashMap<>();

        String sysua = FSDeviceInfo.getSystemUA();
        String product = FSDeviceInfo.getBuildPRODUCT(context);
        String timeZone = String.valueOf(FSDeviceInfo.getTimeZoneOffset(context));
        String screen = FSDeviceInfo.getResoluton(context);
        String imsi = "-";
        String imei = "-";
        String MCC = "-";
        String MNC = "-";
        String mac = FSDeviceInfo.getMacAddress(context);
        String aid = FSDeviceInfo.getAndroidID(context);
        String osVersion = FSDeviceInfo.getOSVersion();
        String model = FSDeviceInfo.getBuildMODEL(context);
        String manufacturer = FSDeviceInfo.getBuildMANUFACTURER(context);

        FSDeviceInfo.SIMInfo simInfo = FSDeviceInfo.getSIMInfo(context);
        if (null != simInfo) {
            if (!TextUtils.isEmpty(simInfo.imsi)) {
                imsi = simInfo.imsi;
            }
            if (!TextUtils.isEmpty(simInfo.imei)) {
                imei = simInfo.imei;
            }
            if (!TextUtils.isEmpty(simInfo.MCC)) {
                MCC = simInfo.MCC;
            }
            if (!TextUtils.isEmpty(simInfo.MNC)) {
                MNC = simInfo.MNC;
            }
        }

        params.put("sysua", sysua);
        params.put("producer", product);
        params.put("timezone", timeZone);
        params.put("screen", screen);
        params.put("imsi", imsi);
        params.put("imei", imei);
        params.put("country", MCC);
        params.put("carrier", MNC);
        params.put("mac", mac);
        params.put("aid", aid);
        params.put("osver", osVersion);
        params.put("model", model);
        params.put("manufacturer", manufacturer);
        // Key order in the JSON follows HashMap iteration, not the order of the put calls.
        return encode(map2Json(params));
    }

    /**
     * Builds a one-level JSON object by plain concatenation. Keys and values go between quotes
     * as-is, so they must hold no quote or backslash for the result to stay valid JSON.
     */
    private static String map2Json(Map<String, String> maps) {
        // An empty map yields "", which encode() then returns unchanged.
        if (CollectionUtils.isEmpty(maps)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("{");

        Iterator<Map.Entry<String, String>> it = maps.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String key = entry.getKey();
            String value = entry.getValue();

            builder.append("\"").append(key).append("\"").append(":");
            builder.append("\"").append(value).append("\"").append(",");
        }

        // Drops the trailing comma after the last pair. This relies on the empty case having
        // returned above, so at least one pair was appended.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("}");

        return builder.toString();
    }

    /**
     * Encrypts the default-charset bytes with DES_EDE3, then Base64 with DEFAULT flags (line
     * breaks included), then percent-encodes the result for a URL. decode() undoes these steps in
     * reverse order.
     */
    public static String encode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        try {
            CipherObject cipher = CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3);
            byte[] encryptBytes = cipher.encrypting(text.getBytes());
            String encryptText = Base64.encodeToString(encryptBytes, Base64.DEFAULT);
            return Uri.encode(encryptText);
        } catch (Exception e) {
            // On any failure the plaintext is returned, so the return value alone does not show
            // whether encryption happened.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Inverse of encode(): percent-decode, then Base64-decode, then decrypt. On any failure the
     * input comes back unchanged.
     */
    public static String decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        try {
            CipherObject cipher = CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3);
            String decode = Uri.decode(text);
            byte[] decode64 = Base64.decode(decode, Base64.DEFAULT);
            // Uses the platform default charset, matching text.getBytes() in encode().
            return new String(cipher.decrypting(decode64));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * <pre>
     *      desc   : 广告点击统计
     * </pre>
     */
    public static class ADOpen {

        /**
         * Does nothing unless the ad has a click URL, a report monitor, and at least one view
         * entry and one click entry.
         */
        @SuppressLint("CheckResult")
        public static void open(final Context context, final ADDeliverInfo deliverInfo) {
            if (deliverInfo == null) {
                return;
            }

            if (TextUtils.isEmpty(deliverInfo.getClickUrl())) {
                return;
            }

            Log.d("ADOpen", "open--------" + deliverInfo);

            final ADDeliverEntity.Monitor monitor = deliverInfo.getReport();
            if (monitor == null) {
                return;
            }

            final List<ADDeliverEntity.ADReportInfo> views = monitor.getView();
            final List<ADDeliverEntity.ADReportInfo> clicks = monitor.getClick();

            if (CollectionUtils.isEmpty(views)) {
                return;
            }

            if (CollectionUtils.isEmpty(clicks)) {
                return;
            }

            // Each view report gets its own timer, getPoint() seconds from now. A null entry
            // returns from the whole method, so the later views and the click timer are not
            // scheduled.
            for (int j = 0; j < views.size(); j++) {
                final ADDeliverEntity.ADReportInfo view = views.get(j);
                if (view == null) {
                    return;
                }
                // Observable.timer runs on RxJava's computation scheduler. The subscription is not
                // kept, so a started timer cannot be cancelled.
                Observable.timer(view.getPoint(), TimeUnit.SECONDS)
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                ADReport.viewReport(view);
                            }
                        });
            }

            //随机延迟约900~1100毫秒后上报点击并打开链接
            final String url = deliverInfo.getClickUrl();
            double random = Math.random();
            // random is in [0,1), so the delay runs from 1100 ms (random 0) down to just over 900
            // ms. For example, 0.25 gives 1000 + 50 = 1050 ms.
            long delayPeriod = (int) (1000 - (random - 0.5) * 200);
            // The callback runs on the computation thread. All click reports are sent first, then
            // the browser is opened.
            Observable.timer(delayPeriod, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            for (ADDeliverEntity.ADReportInfo click : clicks) {
                                ADReport.clickReport(click);
                            }
                            openBrowser(context, url);
                        }
                    });
        }

        private static void openBrowser(Context context, String url) {
            String realurl = url;
            // Any URL starting with "http", including "https", is kept as it is.
            if (!realurl.startsWith("http")) {
                realurl = "http://" + realurl;
            }

            String decodeurl = "";

            try {
                // The URL is decoded as UTF-8 before parsing. If decoding throws, decodeurl stays
                // empty and nothing is opened.
                decodeurl = URLDecoder.decode(realurl, "utf-8");
                Log.d("ADOpen", "openBrowser--------" + "before=" + realurl + "   after=" + decodeurl);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(decodeurl)) {
                return;
            }
            Uri uri = Uri.parse(decodeurl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }


    /**
     * <pre>
     *      desc   : 广告曝光与点击统计上报
     * </pre>
     */
    public static class ADReport {

        /**
         * 广告曝光(显示)统计
         *
         * @param reportInfo 广告统计信息
         */
        public static void viewReport(ADDeliverEntity.ADReportInfo reportInfo) {
            // Success and failure are both ignored, so a failed view report is neither retried nor
            // logged.
            ADRetrofit.instance().report(reportInfo.getUrl(), reportInfo.getUa(), new FSSubscriber<EntityBase>() {
                @Override
                public void onSuccess(EntityBase entity) {

                }

                @Override
                public void onFailed(Throwable t) {

                }
            });
        }

        /**
         * 广告点击统计
         *
         * @param reportInfo 广告统计信息
         */
        public static void clickReport(ADDeliverEntity.ADReportInfo reportInfo) {
            // Same as viewReport: the result of a click report is ignored.
            ADRetrofit.instance().report(reportInfo.getUrl(), reportInfo.getUa(), new FSSubscriber<EntityBase>() {
                @Override
                public void onSuccess(EntityBase entity) {

                }

                @Override
                public void onFailed(Throwable t) {

                }
            });
        }
    }
}
