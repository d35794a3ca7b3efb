package com.milavia.tv.image;

import android.util.Size;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How FSImageLoader loads an image with Glide: placeholder and error drawables, caching, priority.
 * Built with ImageLoaderConfig.Builder.
 */
public class ImageLoaderConfig {

    public enum DiskCache {
        ALL(DiskCacheStrategy.ALL);

        private final DiskCacheStrategy strategy;

        DiskCache(DiskCacheStrategy strategy) {
            this.strategy = strategy;
        }

        public DiskCacheStrategy getStrategy() {
            return strategy;
        }
    }

    public enum LoadPriority {
        NORMAL(Priority.NORMAL), HIGH(Priority.HIGH);

        private final Priority priority;

        LoadPriority(Priority priority) {
            this.priority = priority;
        }

        public Priority getPriority() {
            return priority;
        }
    }

    private Integer placeHolderResId;
    private Integer errorResId;
    private boolean skipMemoryCache;
    private boolean gif;
    private DiskCache diskCacheStrategy = DiskCache.ALL;
    private LoadPriority priority = LoadPriority.NORMAL;
    private Size size;

    private ImageLoaderConfig() {
    }

    public Integer getPlaceHolderResId() {
        return placeHolderResId;
    }

    public Integer getErrorResId() {
        return errorResId;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isGif() {
        return gif;
    }

    public DiskCache getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    /**
     * A fixed size to load at, null to take the view's size.
     */
    public Size getSize() {
        return size;
    }

    public static class Builder {
        private final ImageLoaderConfig config = new ImageLoaderConfig();

        public Builder setPlaceHolderResId(int resId) {
            config.placeHolderResId = resId;
            return this;
        }

        public Builder setErrorResId(int resId) {
            config.errorResId = resId;
            return this;
        }

        public Builder setSkipMemoryCache(boolean skip) {
            config.skipMemoryCache = skip;
            return this;
        }

        public Builder setDiskCacheStrategy(DiskCache strategy) {
            config.diskCacheStrategy = strategy;
            return this;
        }

        public Builder setLoadPriority(LoadPriority priority) {
            config.priority = priority;
            return this;
        }

        public ImageLoaderConfig build() {
            return config;
        }
    }
}
