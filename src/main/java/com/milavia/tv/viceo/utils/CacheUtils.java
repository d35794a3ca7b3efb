package com.milavia.tv.viceo.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.milavia.tv.fscommon.config.FSDirManager;

import java.io.File;
import java.util.Locale;

/**
 * The settings page's cache: its size and clearing it. The cache is the app's cache folder (the
 * play cache and Glide's disk cache live in it) and, when mounted, the external cache folder.
 */
public class CacheUtils {

    /**
     * The cache size as text, e.g. "0.0B", "12.5KB", "3.2MB", "1.1GB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir());
        size += sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes the folder's contents and the folder; the next FSDirManager lookup creates it again.
     */
    public static void deleteDirectory(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        Common.deleteFiles(new String[]{path});
    }

    /**
     * Clears Glide's memory cache (on the main thread) and its disk cache (on a background thread,
     * as Glide requires), and the image cache folder.
     */
    public static void clearImageAllCache(final Context context) {
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(app).clearMemory();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(app).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(app).clearDiskCache();
        }
        deleteDirectory(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_IMAGE));
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return size + ".0B";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", gb);
    }
}
