package com.aliyun.svideo.sdk.internal.common.c;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.common.utils.BitmapUtil;
import com.aliyun.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

/**
 * The cache of bitmap
 * 
 * @param <K> The type of cache key
 */
public class BitmapCache<K> {
    private Hashtable<K, String> cacheMap = new Hashtable<K, String>();
    private String               cacheDir;

    /**
     * The constructor of BitmapCache
     * 
     * @param cacheDir The folder of cache
     */
    public BitmapCache(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Put the map value of the cache
     * 
     * @param key The key of item
     * @param path The file path of cache picture
     */
    public synchronized void put(K key, String path) {
        if (cacheMap.containsKey(key)) {
            return;
        }

        cacheMap.put(key, path);
    }

    /**
     * Save the cache file
     * 
     * @param name The name of cache picture
     * @param bitmap The cache picture
     * @return The file path of cache
     */
    public synchronized String save(String name, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        StringBuilder filePath = new StringBuilder(cacheDir);
        filePath.append(File.separator)
                .append(name)
                .append(".jpeg");

        try {
            BitmapUtil.generateFileFromBitmap(bitmap, filePath.toString(), "image/jpeg");
        } catch (IOException e) {
            Log.e("AliYunLog", "Create cache file failed!");
            return null;
        }

        return filePath.toString();
    }

    /**
     * Get the cache file
     * 
     * @param key The key of item
     * @return The bitmap of cache picture
     */
    public synchronized Bitmap get(K key) {
        String path = cacheMap.get(key);
        if (!TextUtils.isEmpty(path)) {
            File cacheFile = new File(path);
            if (cacheFile.exists() && cacheFile.isFile()) {
                return BitmapUtil.safeDecodeFile(path, null);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Clear the cache file
     */
    public void clear() {
        synchronized (this) {
            if (cacheMap != null) {
                for (Map.Entry<K, String> entry : cacheMap.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        FileUtils.deleteFile(entry.getValue());
                    }
                }
                cacheMap.clear();
            }
        }
    }

    public synchronized boolean contains(K key) {
        return cacheMap.containsKey(key);
    }
}
