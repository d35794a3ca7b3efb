/*
 * Loads remote images into ImageViews through Glide. Before loading, it rewrites each URL's w/h
 * query pair to the requested pixel size so the server returns an image of that size. Every public
 * display variant leads into the five-argument display and differs only in which prebuilt
 * ImageLoaderConfig supplies the placeholder, the error drawable and the cache settings; a null
 * config falls back to defaultConfig. downloadOnly instead queues a prefetch on one background
 * thread, using the 640x360 size string that init stores, so init has to run first. getBitmap is a
 * blocking load that returns the decoded bitmap.
 */
package com.milavia.tv.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.milavia.tv.fscommon.log.FSLogcat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FSImageLoader {

    private static final String TAG = "FSImageLoader";

    /**
     * Single-thread executor created in the static block, so prefetch tasks run one at a time, in
     * the order they were submitted, off the main thread.
     */
    private static Executor mDownloadExecutor = null;
    /**
     * Matches an existing size pair such as w=120&h=80 anywhere in a URL, ignoring case, so a
     * rewrite replaces that pair instead of appending a second one.
     */
    private static final Pattern SIZE_PATTERN =
            Pattern.compile("w=\\d+&h=\\d+", Pattern.CASE_INSENSITIVE);

    private static ImageLoaderConfig defaultConfig = null;
    private static ImageLoaderConfig defaultHeaderConfig = null;
    private static ImageLoaderConfig defaultCollectionThemeVideoCoverConfig = null;
    private static ImageLoaderConfig defaultVideoCoverConfig = null;
    private static ImageLoaderConfig defaultHomeTopicHeaderConfig = null;
    private static ImageLoaderConfig goodDetailConfig = null;

    /**
     * Maps a config to the size query string used for prefetching; init puts the only entry, for
     * defaultConfig.
     */
    private static Map<ImageLoaderConfig, String> mIconSize = new HashMap<>();
    // 默认竖向封面
    private static ImageLoaderConfig defaultVerticalCoverConfig = null;

    static {
        // All configs are built once at class load. They share ALL disk caching and HIGH priority
        // and differ only in their drawables, except that defaultVideoCoverConfig alone skips the
        // memory cache.
        mDownloadExecutor = Executors.newSingleThreadExecutor();
        defaultConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.collection_themecover_default_photo)
                .setErrorResId(R.drawable.collection_themecover_default_photo)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        defaultHeaderConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.personal_home_page_header)
                .setErrorResId(R.drawable.personal_home_page_header)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        defaultCollectionThemeVideoCoverConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.collection_themecover_default_photo)
                .setErrorResId(R.drawable.collection_themecover_default_photo)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        defaultVideoCoverConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.default_vertical_cover)
                .setErrorResId(R.drawable.default_vertical_cover)
                .setSkipMemoryCache(true)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        defaultHomeTopicHeaderConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.icon_home_topic_default_photo)
                .setErrorResId(R.drawable.icon_home_topic_default_photo)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        defaultVerticalCoverConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.default_vertical_cover)
                .setErrorResId(R.drawable.default_vertical_cover)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();

        goodDetailConfig = new ImageLoaderConfig.Builder()
                .setPlaceHolderResId(R.drawable.good_detail_default_pic)
                .setErrorResId(R.drawable.good_detail_default_pic)
                .setSkipMemoryCache(false)
                .setDiskCacheStrategy(ImageLoaderConfig.DiskCache.ALL)
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .build();
    }

    public static void init(Context applicationContext) {
        // DownloadImageOnlyTask reads this entry on every prefetch, so this call must happen
        // before any downloadOnly.
        mIconSize.put(defaultConfig, "w=640&h=360");
    }

    public static void downloadOnly(Context applicationContext, String url) {
        DownloadImageOnlyTask task = new DownloadImageOnlyTask(applicationContext);
        // The task is queued on mDownloadExecutor, so prefetches never overlap each other.
        task.executeOnExecutor(mDownloadExecutor, url);
    }

    public static void display(Object context, String url, ImageView view) {
        // A null config means defaultConfig, and a null listener means no success or error
        // callbacks.
        display(context, url, view, null, null);
    }

    public static void displayCover(Object context, String url, ImageView view) {
        display(context, url, view, defaultCollectionThemeVideoCoverConfig, null);
    }

    public static void displayHeader(Object context, String url, ImageView view) {
        display(context, url, view, defaultHeaderConfig, null);
    }

    public static void displayHomeTopicHeader(Object context, String url, ImageView view) {
        display(context, url, view, defaultHomeTopicHeaderConfig, null);
    }

    public static void displayVideoCover(Object context, String url, ImageView view, ImageLoaderListener listener) {
        display(context, url, view, defaultVideoCoverConfig, listener);
    }

    public static void displayGoodDetail(Object context, String url, ImageView view) {
        display(context, url, view, goodDetailConfig, null);
    }

    public static void displayVerticalCover(Object context, String url, ImageView view) {
        display(context, url, view, defaultVerticalCoverConfig, null);
    }

    /**
     * Prefetch task: normalises the URL to the fixed 640x360 size and asks Glide to fetch it into
     * its cache without showing it anywhere.
     */
    static class DownloadImageOnlyTask extends AsyncTask<String, Void, Void> {

        Context mApplicationContext;

        public DownloadImageOnlyTask(Context applicationContext) {
            mApplicationContext = applicationContext;
        }

        @Override
        protected Void doInBackground(String... params) {
            if (params == null || params.length == 0) {
                return null;
            }
            String url = params[0];
            Matcher sizeMatcher = SIZE_PATTERN.matcher(url);

            // For a.jpg?id=7 the result is a.jpg?id=7&w=640&h=360, while for a.jpg?w=100&h=50 the
            // existing pair is replaced, giving a.jpg?w=640&h=360.
            if (sizeMatcher.find()) {
                url = sizeMatcher.replaceAll(mIconSize.get(defaultConfig));
            } else {
                if (url.contains("?")) {
                    url = url + "&" + mIconSize.get(defaultConfig);
                } else {
                    url = url + "?" + mIconSize.get(defaultConfig);

                }
            }


            // The request is started and not waited on, and the 640x360 target size matches the
            // size written into the URL.
            Glide.with(mApplicationContext).load(url).downloadOnly(640, 360);

            return null;
        }
    }

    /**
     * Builds and starts one Glide request for the view; any exception while setting it up shows
     * the config's error drawable instead.
     */
    public static void display(Object context, String url, final ImageView view, ImageLoaderConfig config, final ImageLoaderListener listener) {
        try {

            if (config == null) {
                config = defaultConfig;
            }

            Matcher sizeMatcher = SIZE_PATTERN.matcher(url);

            // Layout params give the declared size, and MATCH_PARENT and WRAP_CONTENT are
            // negative, so only fixed sizes trigger a rewrite. Example: with 300x200, a.jpg
            // becomes a.jpg?w=300&h=200, and a.jpg?w=1&h=1 also becomes a.jpg?w=300&h=200.
            int width = view.getLayoutParams().width;
            int height = view.getLayoutParams().height;
            if (width > 0 && height > 0) {
                if (sizeMatcher.find()) {
                    url = sizeMatcher.replaceAll("w=" + width + "&h=" + height);
                } else {
                    if (url.contains("?")) {
                        url = url + "&w=" + width + "&h=" + height;
                    } else {
                        url = url + "?w=" + width + "&h=" + height;
                    }
                }
            }

            // Obtains the Glide singleton from the application context, creating it on first use
            // so the configured modules apply before the request is built.
            Glide.get(view.getContext().getApplicationContext());
            DrawableTypeRequest requestBuilder = Glide.with(view.getContext()).load(url);
            if (config.isGif()) {
                requestBuilder.asGif();
            } else {
                requestBuilder.asBitmap();
            }

            requestBuilder.asBitmap();
            // Cache strategy and priority are translated from the config's own enums into Glide's
            // values.
            requestBuilder.diskCacheStrategy(config.getDiskCacheStrategy().getStrategy())
                    .skipMemoryCache(config.isSkipMemoryCache()).priority(config.getPriority().getPriority());

            // Turns off the transition animation so the loaded image replaces the placeholder at
            // once.
            requestBuilder.dontAnimate();

            if (config.getErrorResId() != null) {
                requestBuilder.error(config.getErrorResId());
            }

            if (config.getPlaceHolderResId() != null) {
                requestBuilder.placeholder(config.getPlaceHolderResId());

            }

            // A fixed size in the config overrides the decode size Glide would otherwise take from
            // the view.
            if(config.getSize() != null){
                requestBuilder.override(config.getSize().getWidth(),config.getSize().getHeight());
            }

            if (listener != null) {
                setListener(requestBuilder, listener);
            }

            requestBuilder.fitCenter();
            // Binding to the view makes Glide cancel any earlier request still pending on the same
            // view.
            requestBuilder.into(view);
        } catch (Exception e) {
            view.setImageResource(config.getErrorResId());
        }
    }

    /**
     * Bridges Glide's callbacks to ImageLoaderListener. Both callbacks return false, so Glide
     * still puts the error drawable or the loaded image into the view itself.
     */
    private static void setListener(GenericRequestBuilder builder, final ImageLoaderListener listener) {
        builder.listener(new RequestListener() {

            @Override
            public boolean onException(Exception e, Object model, Target target,
                                       boolean isFirstResource) {
                if (e != null) {
                    FSLogcat.i(TAG, "request img cause error" + e.getMessage());
                }
                listener.onError();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                                           boolean isFromMemoryCache, boolean isFirstResource) {

                listener.onSuccess();

                return false;
            }
        });
    }

    /**
     * Synchronous load: get blocks until Glide has decoded the bitmap at the given size, so
     * callers belong on a background thread, and a failed load surfaces as ExecutionException.
     */
    public static Bitmap getBitmap(Context applicationContext, String url, int width, int height) throws ExecutionException, InterruptedException {
        FutureTarget<Bitmap> b = Glide.with(applicationContext)
                .load(url)
                .asBitmap()
                .into(width, height);

        return b.get();
    }

}
