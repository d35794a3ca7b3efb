package com.milavia.tv.share;

import android.os.Handler;
import android.os.Looper;

/**
 * Threads of the share code: the SDK calls run on the main thread.
 */
public class ThreadManager {

    private static Handler mainHandler;

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
