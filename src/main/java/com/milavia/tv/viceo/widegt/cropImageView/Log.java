/*
 * Sends error messages and throwables to the Android log under one fixed tag, and ignores the tag
 * argument of e(String, String).
 */
package com.milavia.tv.viceo.widegt.cropImageView;

class Log {

    private static final String TAG = "android-crop";

    public static void e(String tag, String msg) {
        android.util.Log.e(TAG, msg);
    }

    public static void e(String msg, final Throwable throwable) {
        android.util.Log.e(TAG, msg, throwable);
    }
}
