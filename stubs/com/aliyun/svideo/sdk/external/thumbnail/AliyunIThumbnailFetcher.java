// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.thumbnail): fetches frames of
// the videos it is given, at the size set by setParameters.
package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;

import com.aliyun.struct.common.VideoDisplayMode;

public interface AliyunIThumbnailFetcher {

    enum CropMode {
        Mediate
    }

    interface OnThumbnailCompletion {
        void onThumbnailReady(Bitmap frameBitmap, long time);

        void onError(int errorCode);
    }

    int addVideoSource(String path, long startTime, long endTime, long overlapDuration);

    int fromConfigJson(String projectPath);

    int setParameters(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    /**
     * The sources' duration together (microseconds).
     */
    long getTotalDuration();

    int requestThumbnailImage(long[] times, OnThumbnailCompletion callback);

    void release();
}
