// Stand-in for the Aliyun short-video recorder SDK (com.aliyun.recorder.AliyunRecorderCreator): makes
// the recorder. No camera, encoder or renderer: a part runs on the main looper's clock (progress
// every 50 ms, stopped at the maximum total), and stopping it writes its file, which holds no
// frames; deleting a part deletes its file.
package com.aliyun.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AliyunRecorderCreator {
    /**
     * The error of a part whose file cannot be written.
     */
    public static final int ERROR_WRITE = -1;

    public static AliyunIRecorder getRecorderInstance(Context context) {
        return new Recorder();
    }

    private static class Recorder implements AliyunIRecorder, AliyunIClipManager {
        private static final long TICK_MS = 50;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final List<String> mPaths = new ArrayList<>();
        private final List<Integer> mDurations = new ArrayList<>();
        private final List<EffectPaster> mPasters = new ArrayList<>();
        private RecordCallback mCallback;
        private String mOutputPath;
        private CameraType mCamera = CameraType.BACK;
        private int mMaxDuration = Integer.MAX_VALUE;
        private int mMinDuration;
        private boolean mRecording;
        private long mPartStart;

        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                if (!mRecording) {
                    return;
                }
                long part = SystemClock.uptimeMillis() - mPartStart;
                if (getDuration() + part >= mMaxDuration) {
                    stopRecording();
                    if (mCallback != null) {
                        mCallback.onMaxDuration();
                    }
                    return;
                }
                if (mCallback != null) {
                    mCallback.onProgress(part);
                }
                mHandler.postDelayed(this, TICK_MS);
            }
        };

        @Override
        public void setDisplayView(SurfaceView view) {
        }

        @Override
        public void setRecordCallback(RecordCallback callback) {
            mCallback = callback;
        }

        @Override
        public void setOutputPath(String path) {
            mOutputPath = path;
        }

        @Override
        public void setCamera(CameraType type) {
            mCamera = type;
        }

        @Override
        public int switchCamera() {
            mCamera = mCamera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
            return mCamera.ordinal();
        }

        @Override
        public boolean setLight(FlashType type) {
            return mCamera == CameraType.BACK;
        }

        @Override
        public void setBeautyLevel(int level) {
        }

        @Override
        public int addPaster(EffectPaster paster) {
            mPasters.add(paster);
            return 0;
        }

        @Override
        public void startPreview() {
        }

        @Override
        public void stopPreview() {
        }

        @Override
        public void startRecording() {
            if (mRecording || mOutputPath == null) {
                return;
            }
            if (getDuration() >= mMaxDuration) {
                if (mCallback != null) {
                    mCallback.onMaxDuration();
                }
                return;
            }
            mRecording = true;
            mPartStart = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, TICK_MS);
        }

        @Override
        public void stopRecording() {
            if (!mRecording) {
                return;
            }
            mRecording = false;
            mHandler.removeCallbacks(mTick);
            int duration = (int) Math.min(SystemClock.uptimeMillis() - mPartStart, mMaxDuration - getDuration());
            File file = new File(mOutputPath);
            try {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                if (mCallback != null) {
                    mCallback.onError(ERROR_WRITE);
                }
                return;
            }
            boolean valid = duration > 0;
            if (valid) {
                mPaths.add(file.getPath());
                mDurations.add(duration);
            } else {
                file.delete();
            }
            if (mCallback != null) {
                mCallback.onComplete(valid, duration);
            }
        }

        @Override
        public boolean isRecording() {
            return mRecording;
        }

        @Override
        public AliyunIClipManager getClipManager() {
            return this;
        }

        @Override
        public void destroy() {
            mRecording = false;
            mHandler.removeCallbacks(mTick);
        }

        @Override
        public void setMaxDuration(int maxDuration) {
            mMaxDuration = maxDuration;
        }

        @Override
        public void setMinDuration(int minDuration) {
            mMinDuration = minDuration;
        }

        @Override
        public int getMinDuration() {
            return mMinDuration;
        }

        @Override
        public int getDuration() {
            int total = 0;
            for (int duration : mDurations) {
                total += duration;
            }
            return total;
        }

        @Override
        public int getPartCount() {
            return mPaths.size();
        }

        @Override
        public void deletePart() {
            if (!mPaths.isEmpty()) {
                new File(mPaths.remove(mPaths.size() - 1)).delete();
                mDurations.remove(mDurations.size() - 1);
            }
        }

        @Override
        public void deleteAllPart() {
            while (!mPaths.isEmpty()) {
                deletePart();
            }
        }

        @Override
        public List<String> getVideoPathList() {
            return new ArrayList<>(mPaths);
        }
    }
}
