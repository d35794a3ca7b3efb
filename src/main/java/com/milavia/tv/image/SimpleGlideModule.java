/*
 * Customises Glide's memory cache, bitmap pool and disk cache when Glide initialises. applyOptions
 * sets all the sizes, and registerComponents adds nothing beyond a log line.
 */
package com.milavia.tv.image;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.milavia.tv.fscommon.config.FSDirManager;

import java.io.File;

public class SimpleGlideModule implements GlideModule {
    private static final String TAG = SimpleGlideModule.class.getSimpleName();

    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {

        Log.i(TAG, "applyOptions");

        // An eighth of the maximum heap in bytes, with the int cast applied to maxMemory before
        // dividing; for example, a 256 MB heap gives 32 MB.
        int largeHeapCacheSize = (int)Runtime.getRuntime().maxMemory()/8;

        // Floor of 5120 bytes for the memory cache size.
        if(largeHeapCacheSize<5*1024){
            largeHeapCacheSize = 5*1024;
        }

        int memoryCacheSize = largeHeapCacheSize;
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // The bitmap pool is 20% larger than Glide's computed default; for example, 10,000,000
        // bytes becomes 12,000,000.
        final int customBitmapPoolSize = (int) (1.2 * (double)defaultBitmapPoolSize);
        Log.i(TAG, "defaultMemoryCacheSize:"+defaultMemoryCacheSize+"defaultBitmapPoolSize"+defaultBitmapPoolSize);
        Log.i(TAG, "customMemoryCacheSize:"+(int)(1.2 * (double)defaultMemoryCacheSize)+"customBitmapPoolSize"+customBitmapPoolSize);
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // The disk cache lives in the app's image cache directory and is capped at 250 MB;
                // the factory runs only when Glide first needs the disk cache.
                return DiskLruCacheWrapper.get(new File(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_IMAGE)), 250*1024*1024);
            }
        });

        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        Log.i(TAG, "registerComponents");
    }
}
