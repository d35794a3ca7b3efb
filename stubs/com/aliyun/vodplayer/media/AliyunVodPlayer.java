// Stand-in for the Aliyun VOD player SDK (com.aliyun.vodplayer.media.AliyunVodPlayer). No decoder or
// renderer: it reads the source's duration, size and rotation from the media file's metadata
// (MediaMetadataRetriever), runs the play position on the uptime clock and reports prepared, loading,
// completion and errors through the listeners, on the main looper. A vid source needs Aliyun's VOD
// service, which the stand-in does not reach: it fails with an error.
package com.aliyun.vodplayer.media;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.util.HashMap;

public class AliyunVodPlayer implements IAliyunVodPlayer {
    /** The source could not be read (no such file, no duration in its metadata). */
    public static final int ERROR_LOADING_FAILED = 4003;
    /** A vid source: there is no VOD service behind the stand-in. */
    public static final int ERROR_VOD_UNREACHABLE = 4008;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerState mState = PlayerState.Idle;
    private boolean mCirclePlay;
    private Surface mSurface;
    private long mDuration;
    private int mRotation;
    // Position at the last start, pause or seek, and the uptime when playing last (re)started.
    private long mBasePosition;
    private long mStartUptime;

    private OnPreparedListener mOnPreparedListener;
    private OnErrorListener mOnErrorListener;
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnChangeQualityListener mOnChangeQualityListener;
    private OnLoadingListener mOnLoadingListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    private final Runnable mCompletion = new Runnable() {
        @Override
        public void run() {
            mBasePosition = mDuration;
            mState = PlayerState.Completed;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion();
            }
            if (mCirclePlay && mState == PlayerState.Completed) {
                replay();
            }
        }
    };

    public AliyunVodPlayer(Context context) {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        // Nothing is downloaded, so there is nothing to cache.
    }

    public void setCirclePlay(boolean circlePlay) {
        mCirclePlay = circlePlay;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
        mOnBufferingUpdateListener = l;
    }

    public void setOnChangeQualityListener(OnChangeQualityListener l) {
        mOnChangeQualityListener = l;
    }

    public void setOnLoadingListener(OnLoadingListener l) {
        mOnLoadingListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        mOnVideoSizeChangedListener = l;
    }

    public void prepareAsync(AliyunLocalSource source) {
        mHandler.removeCallbacksAndMessages(null);
        mBasePosition = 0;
        String path = source.getSource();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration, width, height, rotation;
        try {
            if (path.contains("://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        } catch (RuntimeException e) {
            duration = width = height = rotation = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (duration == null) {
            fail(ERROR_LOADING_FAILED, "cannot read the source: " + path);
            return;
        }
        mDuration = Long.parseLong(duration);
        mRotation = rotation == null ? 0 : Integer.parseInt(rotation);
        final int w = width == null ? 0 : Integer.parseInt(width);
        final int h = height == null ? 0 : Integer.parseInt(height);
        mState = PlayerState.Prepared;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (w > 0 && h > 0 && mOnVideoSizeChangedListener != null) {
                    mOnVideoSizeChangedListener.onVideoSizeChanged(w, h);
                }
                if (mState == PlayerState.Prepared && mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
    }

    public void prepareAsync(AliyunVidSts source) {
        mHandler.removeCallbacksAndMessages(null);
        fail(ERROR_VOD_UNREACHABLE, "no VOD service for vid " + source.getVid());
    }

    private void fail(final int code, final String msg) {
        mState = PlayerState.Error;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(code, 0, msg);
                }
            }
        });
    }

    public void start() {
        if (mState != PlayerState.Prepared && mState != PlayerState.Paused && mState != PlayerState.Completed) {
            return;
        }
        if (mState == PlayerState.Completed) {
            mBasePosition = 0;
        }
        boolean first = mState == PlayerState.Prepared;
        run();
        if (first) {
            // The first frame is buffered once playing starts.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mOnLoadingListener != null) {
                        mOnLoadingListener.onLoadStart();
                        mOnLoadingListener.onLoadEnd();
                    }
                    if (mOnBufferingUpdateListener != null) {
                        mOnBufferingUpdateListener.onBufferingUpdate(100);
                    }
                }
            });
        }
    }

    private void run() {
        mState = PlayerState.Started;
        mStartUptime = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mCompletion);
        mHandler.postDelayed(mCompletion, mDuration - mBasePosition);
    }

    public void pause() {
        if (mState == PlayerState.Started) {
            mBasePosition = getCurrentPosition();
            mHandler.removeCallbacks(mCompletion);
            mState = PlayerState.Paused;
        }
    }

    public void resume() {
        if (mState == PlayerState.Paused) {
            run();
        }
    }

    public void replay() {
        if (mState == PlayerState.Idle || mState == PlayerState.Error) {
            return;
        }
        mBasePosition = 0;
        run();
    }

    public void seekTo(int position) {
        mBasePosition = Math.max(0, Math.min(position, mDuration));
        if (mState == PlayerState.Started) {
            run();
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mCompletion);
        if (mState != PlayerState.Idle && mState != PlayerState.Error) {
            mState = PlayerState.Stopped;
        }
        mBasePosition = 0;
    }

    public void reset() {
        mHandler.removeCallbacksAndMessages(null);
        mState = PlayerState.Idle;
        mBasePosition = 0;
        mDuration = 0;
    }

    public void release() {
        reset();
        mSurface = null;
    }

    public void changeQuality(String quality) {
        // A file or URL source carries one stream only.
        if (mOnChangeQualityListener != null) {
            mOnChangeQualityListener.onChangeQualityFail(-1, "no other quality than the source's");
        }
    }

    public PlayerState getPlayerState() {
        return mState;
    }

    public boolean isPlaying() {
        return mState == PlayerState.Started;
    }

    public long getDuration() {
        return mDuration;
    }

    public long getCurrentPosition() {
        if (mState == PlayerState.Started) {
            return Math.min(mDuration, mBasePosition + SystemClock.uptimeMillis() - mStartUptime);
        }
        return mBasePosition;
    }

    public int getRotation() {
        return mRotation;
    }
}
