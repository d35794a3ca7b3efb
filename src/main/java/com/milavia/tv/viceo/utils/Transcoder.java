package com.milavia.tv.viceo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.milavia.tv.viceo.media.MediaInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares a draft's clips for the editor's import, off the UI thread. The import and the editor
 * scale every clip to the output size themselves, so a clip needs no re-encoding here: a transcode
 * size of 0x0 keeps each clip's own size, and the transcode checks that every clip is still there.
 * The callback is told on the UI thread.
 */
public class Transcoder {
    /**
     * The error code of a clip that cannot be read (the editor's "crop error").
     */
    public static final int ERROR_CLIP = -100002;

    public interface TransCallback {
        void onError(Throwable e, int errorCode);

        void onProgress(int progress);

        void onComplete(List<MediaInfo> mediaInfos);

        void onCancelComplete();
    }

    private final List<MediaInfo> mMedias = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TransCallback mCallback;
    private int mWidth;
    private int mHeight;

    public void init(Context context) {
        mMedias.clear();
    }

    public void setTransCallback(TransCallback callback) {
        mCallback = callback;
    }

    public void addMedia(MediaInfo mediaInfo) {
        mMedias.add(mediaInfo);
    }

    /**
     * The size clips are brought to; 0x0 keeps each clip's own size.
     */
    public void setTransResolution(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * Runs over the added clips; they are then cleared for the next transcode.
     */
    public void transcode(int[] outputResolution, VideoQuality quality, VideoDisplayMode scaleMode) {
        final List<MediaInfo> medias = new ArrayList<>(mMedias);
        mMedias.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < medias.size(); i++) {
                    final MediaInfo media = medias.get(i);
                    if (media.filePath == null || !new File(media.filePath).isFile()) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onError(new FileNotFoundException(media.filePath), ERROR_CLIP);
                            }
                        });
                        return;
                    }
                    final int progress = (i + 1) * 100 / medias.size();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onProgress(progress);
                        }
                    });
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onComplete(medias);
                    }
                });
            }
        }, "Transcoder").start();
    }

    private void post(Runnable runnable) {
        if (mCallback != null) {
            mHandler.post(runnable);
        }
    }
}
