/*
 * Keeps four static maps of common request parameters (default, ad, report and VMIS) plus the
 * cache root and context, all set by init. Each build method merges one map into a caller's map,
 * adding only keys the caller lacks, so caller values win; the ad and report builds also refresh
 * the network-type key nt first. The maps are shared mutable state: the user-info methods and
 * updateUC/updateChannelID edit them in place, and every later build sees the change. init must
 * run first, or mContext and mCacheRoot are still null when read.
 */
package com.milavia.tv.fsnet.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.fscommon.util.FSScreen;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FSNetConfig {
    /**
     * Name of the subfolder that getV2Cache appends to the cache root.
     */
    public static final String  V2_CACHE	= "V2";

    private static Context mContext;
    private static String mCacheRoot;
    /**
     * Public, static and shared by every caller; a null argument to a build method returns the map
     * itself rather than a copy, so edits to that result change every later request.
     */
    public static HashMap<String, String> DEFAULT_PARAMS = new HashMap<String, String>();
    public static HashMap<String, String> AD_PARAMS = new HashMap<String, String>();
    public static HashMap<String, String> REPORT_PARAMS = new HashMap<String, String>();
    public static HashMap<String, String> VMIS_PARAMS = new HashMap<String, String>();
    /**
     * 10 * 1024 * 1024 = 10,485,760.
     */
    public final static int CACHE_SIZE = 10 * 1024 * 1024;
    public final static int TIME_OUT = 15000;

    /**
     * put overwrites keys, so calling again refreshes most values, but user_id and token are only
     * written when non-empty. A later call with an empty userId therefore keeps the previous user
     * in DEFAULT_PARAMS.
     */
    public static void init(Context context, String cacheRoot, int channelId,
                            String fudid, String mac, String userId, String token, String appCode) {
        mCacheRoot = cacheRoot;
        mContext = context;
        // The uc saved by FSNet.getUC on an earlier run; it goes into the ad and VMIS maps only,
        // not into DEFAULT_PARAMS.
        String uc = FSPreference.instance().getString(FSPreference.PrefID.PREF_UC);

        // ////////////////////////PoV5公参///////////////////////////
        DEFAULT_PARAMS.put("cl", "aphone_v_viceo");
        DEFAULT_PARAMS.put("fudid", fudid);
        DEFAULT_PARAMS.put("ve", FSDevice.ApplicationInfos.getCurrentVersionName(context));
        DEFAULT_PARAMS.put("si", channelId + "");// 渠道号
        DEFAULT_PARAMS.put("app_code", appCode);// 应用code
        if (!TextUtils.isEmpty(userId))
            DEFAULT_PARAMS.put("user_id", userId);// 用户id
        // A null mac becomes "" here and in the ad and report maps, so "mac" is always present.
        if (mac == null) {
            DEFAULT_PARAMS.put("mac", "");// mac地址
        } else {
            DEFAULT_PARAMS.put("mac", mac);// mac地址
        }
        if (!TextUtils.isEmpty(token))
            DEFAULT_PARAMS.put("token", token);// 用户token
        DEFAULT_PARAMS.put("topic_version", "4");

        // /////////////////////////Ad公参/////////////////////////////
        AD_PARAMS.put("cl", "aphone_v_viceo");
        AD_PARAMS.put("ve", FSDevice.ApplicationInfos.getCurrentVersionName(context)); // 版本信息
        AD_PARAMS.put("si", channelId + "");// 渠道号
        AD_PARAMS.put("fudid", fudid);
        AD_PARAMS.put("imei", FSDevice.Dev.getDeviceID(context));
        AD_PARAMS.put("screen", getScreenInfo(context));
        AD_PARAMS.put("uc", uc);
        AD_PARAMS.put("os", "android");
        AD_PARAMS.put("osver", FSDevice.OS.getVersion());
        if (mac == null) {
            AD_PARAMS.put("mac", "");// mac地址
        } else {
            AD_PARAMS.put("mac", mac);// mac地址
        }
        // ////////////////////////日志后台公参///////////////////////////
        REPORT_PARAMS.put("dev", "aphone");
        REPORT_PARAMS.put("os",  FSDevice.OS.getVersion());
        REPORT_PARAMS.put("brand", Build.BRAND);
        REPORT_PARAMS.put("model", Build.MODEL);
        if (mac == null) {
            REPORT_PARAMS.put("mac", "");// mac地址
        } else {
            REPORT_PARAMS.put("mac", mac);// mac地址
        }
        REPORT_PARAMS.put("ve", FSDevice.ApplicationInfos.getCurrentVersionName(context));
        // Unlike DEFAULT_PARAMS, this is written even when userId is null or empty; HashMap
        // accepts a null value.
        REPORT_PARAMS.put("userid", userId);
        REPORT_PARAMS.put("fudid", fudid);
        REPORT_PARAMS.put("app", "aphone_v_viceo");
        REPORT_PARAMS.put("si", channelId + "");
        REPORT_PARAMS.put("app", "aphone_v_viceo");

        // ////////////////////////VMIS公参//////////////////////////////
        VMIS_PARAMS.put("ve", FSDevice.ApplicationInfos.getCurrentVersionName(context));
        VMIS_PARAMS.put("uc", uc);
        VMIS_PARAMS.put("fudid", fudid);
        VMIS_PARAMS.put("si", channelId + "");
        VMIS_PARAMS.put("cl", "aphone_v_viceo");
    }

    /**
     * Height comes first: heightPixels 1920 and widthPixels 1080 give "1920*1080". Returns "" when
     * no metrics are available.
     */
    private static String getScreenInfo(Context context) {
        DisplayMetrics displayMetrics = FSScreen.getDisplayMetrics(context);
        if (displayMetrics != null){
            return displayMetrics.heightPixels + "*" + displayMetrics.widthPixels;
        }else {
            return "";
        }
    }

    // 缓存根目录下的 V2 目录
    public static String getV2Cache() {
        // Plain string concatenation, so before init this yields "null" followed by the separator
        // and V2.
        return mCacheRoot + File.separator + V2_CACHE;
    }

    /**
     * 组装pov5公参（注意，只有缺失的键会被赋为公共参数）
     */
    public static Map<String, String> buildParams(Map<String, String> params) {
        // Returns the shared map itself, not a copy.
        if (params == null) {
            return DEFAULT_PARAMS;
        }

        // Mutates and returns the caller's map: given {si: "9"}, si stays "9" and the other
        // default keys are added beside it.
        for (String key : DEFAULT_PARAMS.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, DEFAULT_PARAMS.get(key));
            }
        }

        return params;
    }

    /**
     * 更新/设置用户信息
     */
    public static void setUserInfo(String userId, String token) {
        // Clearing first means an empty userId or token leaves no user info at all; both must be
        // non-empty to be stored.
        clearUserInfo();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            DEFAULT_PARAMS.put("user_id", userId);// 用户id
            DEFAULT_PARAMS.put("token", token);// 用户token
            REPORT_PARAMS.put("userid", userId);// 后台上报参数
        }
    }

    /**
     * 重置用户信息为空
     */
    public static void clearUserInfo() {
        // Also removes userid from the report map, which setUserInfo restores only alongside a
        // valid token.
        DEFAULT_PARAMS.remove("user_id");
        DEFAULT_PARAMS.remove("token");
        REPORT_PARAMS.remove("userid");
    }

    /**
     * 是否设置了用户信息
     */
    public static boolean hasUserInfo() {
        // True only when user_id is present and non-empty.
        if (DEFAULT_PARAMS.containsKey("user_id")) {
            return !TextUtils.isEmpty(DEFAULT_PARAMS.get("user_id"));
        }
        return false;
    }

    /**
     * 组装ad公参（注意，只有缺失的键会被赋为公共参数）
     */
    public static Map<String, String> buildAdParams(Map<String, String> params) {
        if (params == null) {
            return AD_PARAMS;
        }

        // Refreshed before the merge so this call gets the current nt. A null params skips the
        // refresh.
        AD_PARAMS.put("nt", getNetState(mContext)); // 每次调用都刷新 AD 公参里的 nt
        // nt stays in AD_PARAMS afterwards, so a later null-argument call returns the map holding
        // the nt from the last non-null call.
        for (String key : AD_PARAMS.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, AD_PARAMS.get(key));
            }
        }

        return params;
    }

    /**
     * 组装上报公参，nt 按当前网络状态更新
     */
    public static Map<String, String> buildReportParams(Map<String, String> params){
        if (params == null) {
            return REPORT_PARAMS;
        }

        // Uses the monitor's last known state when it is wifi, mobile or unavailable, giving the
        // same codes as getNetState; any other state falls back to asking the device. The nt
        // written here lands in the shared map, and since the merge skips existing keys, a
        // caller-supplied nt is kept.
        REPORT_PARAMS.remove("nt");
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_WIFI){
            REPORT_PARAMS.put("nt", "1");
        } else if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_MOBILE){
            REPORT_PARAMS.put("nt", "2");
        } else if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE){
            REPORT_PARAMS.put("nt", "-1");
        } else {
            REPORT_PARAMS.put("nt", getNetState(mContext));
        }


        for (String key : REPORT_PARAMS.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, REPORT_PARAMS.get(key));
            }
        }
        return params;
    }

    /**
     * 组装用户埋点日志的上报公参（注意，只有缺失的键会被赋为公共参数）
     */
    public static Map<String, String> buildReportParams(Map<String, String> params, Context mContext) {
        // The Context parameter shadows the static mContext, so this overload reads the network
        // type through the caller's context.
        if (params == null) {
            return REPORT_PARAMS;
        }

        for (String key : REPORT_PARAMS.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, REPORT_PARAMS.get(key));
            }
        }
        // Unlike the one-argument overload, this replaces any nt the caller supplied, and
        // REPORT_PARAMS keeps whatever nt it already held.
        params.put("nt", getNetState(mContext)); // nt 只写入本次参数，不改公共参数

        return params;
    }

    /**
     * 组装vmis公参（注意，只有缺失的键会被赋为公共参数）
     */
    public static Map<String, String> buildVMISParams(Map<String, String> params) {
        // Merges the same way as the other builds; no nt is added for VMIS requests.
        if (params == null) {
            return VMIS_PARAMS;
        }

        for (String key : VMIS_PARAMS.keySet()) {
            if (!params.containsKey(key)) {
                params.put(key, VMIS_PARAMS.get(key));
            }
        }

        return params;
    }

    /**
     * Only the default map gets uc; the ad and VMIS maps keep the value read from preferences at
     * init.
     */
    public static void updateUC(String uc) {
        DEFAULT_PARAMS.put("uc", uc);
    }

    /**
     * Changes si only in the default map; the ad, report and VMIS maps keep the channel given to
     * init.
     */
    public static void updateChannelID(String channelID) {
        DEFAULT_PARAMS.put("si", channelID);
    }

    /**
     * Maps the device network type name to a code: null gives "-1", "WIFI" gives "1", "MOBILE"
     * gives "2", and any other name gives "3". The comparisons are case-sensitive.
     */
    private static String getNetState(Context context) {
        String netType = FSDevice.Network.getTypeName(context);
        if (netType == null) {
            return "-1";
        } else if (netType.equals("WIFI")) {
            return "1";
        } else if (netType.equals("MOBILE")) {
            return "2";
        } else {
            return "3";
        }
    }

    /**
     * 缓存策略
     */
    public static String buildCache(boolean cache) {
        // Builds an HTTP Cache-Control value: true allows shared caching for 1800 seconds, which
        // is 30 minutes, while false forbids storing the response.
        return cache ? "public, max-age=1800" : "no-store";
    }
}
