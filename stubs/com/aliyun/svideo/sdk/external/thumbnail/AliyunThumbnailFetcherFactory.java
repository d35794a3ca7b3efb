// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.thumbnail): no decoder. The
// fetcher keeps the sources it is given (a video, or the clips of a project file) and answers each
// requested time with a plain black frame of the size set by setParameters, on the main looper.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.internal.common.project.Clip;
import com.aliyun.svideo.sdk.internal.common.project.Project;

import java.util.ArrayList;
import java.util.List;

public class AliyunThumbnailFetcherFactory {
    /** Returned, and reported through onError, when nothing to fetch from or no size is set. */
    public static final int ERROR_INVALID_STATE = -20003002;

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new Fetcher();
    }

    private static class Fetcher implements AliyunIThumbnailFetcher {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<String> mSources = new ArrayList<>();
        private int mWidth;
        private int mHeight;

        @Override
        public int addVideoSource(String path, long startTime, long endTime, long overlapDuration) {
            mSources.add(path);
            return 0;
        }

        @Override
        public int fromConfigJson(String projectPath) {
            Project project = Project.load(projectPath);
            if (project == null) {
                return ERROR_INVALID_STATE;
            }
            for (Clip clip : project.clips) {
                mSources.add(clip.getSrc());
            }
            return 0;
        }

        @Override
        public int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            mWidth = width;
            mHeight = height;
            return 0;
        }

        @Override
        public long getTotalDuration() {
            long total = 0;
            for (String source : mSources) {
                android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
                try {
                    retriever.setDataSource(source);
                    total += Long.parseLong(retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                } catch (RuntimeException e) {
                    // Unreadable or no duration: counts as none.
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            return total;
        }

        @Override
        public int requestThumbnailImage(final long[] times, final OnThumbnailCompletion callback) {
            final boolean ready = !mSources.isEmpty() && mWidth > 0 && mHeight > 0;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!ready) {
                        callback.onError(ERROR_INVALID_STATE);
                        return;
                    }
                    for (long time : times) {
                        Bitmap frame = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                        frame.eraseColor(Color.BLACK);
                        callback.onThumbnailReady(frame, time);
                    }
                }
            });
            return ready ? 0 : ERROR_INVALID_STATE;
        }

        @Override
        public void release() {
            mHandler.removeCallbacksAndMessages(null);
            mSources.clear();
        }
    }
}
