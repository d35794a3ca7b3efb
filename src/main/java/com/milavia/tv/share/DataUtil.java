/*
 * Static helpers that turn a failure into an integer error code and format a bytes-per-second rate
 * as a short text label.
 */
package com.milavia.tv.share;

import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;

public class DataUtil {

    private static final String TAG = "DataUtil";

    // 网络错误
    public static final int ERROR_NO_NET = 2;

    public static final int ERROR_JSON_ERROR = 1;

    public static final int ERROR_DEFAULT = -1;

    /**
     * Null means no error and returns 0; anything other than malformed JSON or a refused
     * connection returns ERROR_DEFAULT.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable == null) {
            return 0;
        }
        if (throwable instanceof MalformedJsonException) {
            return ERROR_JSON_ERROR;
        } else if (throwable instanceof ConnectException) {
            return ERROR_NO_NET;
        } else {
            return ERROR_DEFAULT;
        }
    }

    /**
     * Uses integer division, so units truncate: 1536 gives 1KB/s and 5,000,000 gives 4MB/s, while
     * negative rates show 0B/s.
     */
    public static String getFormatRate(long rate) {
        String ntraffic = "0B/s";
        if (rate < 0) { // 流量无效
            ntraffic = "0B/s";
        } else if (rate >= 0 && rate < 1 * 1024) {// B
            ntraffic = rate + "B/s";
        } else if (rate >= 1 * 1024 && rate < 1 * 1024 * 1024) { // KB
            ntraffic = (rate / 1024) + "KB/s";
        } else if (rate >= 1 * 1024 * 1024) {// MB
            ntraffic = (rate / 1024 / 1024) + "MB/s";
        }
        return ntraffic;
    }


}
