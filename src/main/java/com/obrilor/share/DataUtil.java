/*
 * Static helpers that map a throwable to one of the error codes below and format a byte rate as a
 * B/s, KB/s or MB/s label. The class also holds the share URL prefixes.
 */
package com.obrilor.share;

import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;

public class DataUtil {

    private static final String TAG = "DataUtil";
    public static final String SHARE_BASE_URL = "http://v.share-host.example/vplay/?mis_vid=#app=&si=";

    public static final String SHARE_TOPIC_BASE_URL = "http://v.share-host.example/topic/?topic_id=#app=&si=";

    public static String getShareUrl(Object obj) {
        String shareUrl = null;
        return shareUrl;
    }

    /**
     * HttpError 错误码 异常类型
     */
    public static final int ERROR_DEFAULT = -1;
    public static final int ERROR_JSON_ERROR = 1;   // json解析异常
    public static final int ERROR_NO_NET = 2;       // 无网络

    /**
     * The checks run in order: null gives 0, which matches none of the named codes.
     * MalformedJsonException gives 1, ConnectException gives 2, and any other throwable gives -1.
     */
    public static int getErrorCode(Throwable ex) {
        int errorCode;
        if (ex == null) {
            errorCode = 0;
        } else if (ex instanceof MalformedJsonException) {
            errorCode = DataUtil.ERROR_JSON_ERROR;
        } else if (ex instanceof ConnectException) {
            errorCode = DataUtil.ERROR_NO_NET;
        } else {
            errorCode = ERROR_DEFAULT;
        }
        return errorCode;
    }

    /**
     * Divides by 1024 or 1048576 with integer truncation. For example, 1536 gives "1KB/s", 1048575
     * gives "1023KB/s" and 3145728 gives "3MB/s". Any negative rate shows "0B/s".
     */
    public static String getFormatRate(long rate) {
        String currentRate = "0B/s";
        if (rate < 0) {
            currentRate = "0B/s";
        } else if (rate >= 0 && rate < 1024) {
            currentRate = rate + "B/s";
        } else if (rate >= 1024 && rate < 1048576) {
            long tmp = rate / 1024;
            currentRate = tmp + "KB/s";
        } else if (rate >= 1048576) {
            long tmp = rate / 1048576;
            currentRate = tmp + "MB/s";
        }
        return currentRate;
    }


}
