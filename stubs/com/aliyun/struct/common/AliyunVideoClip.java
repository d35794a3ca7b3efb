// Stand-in for the Aliyun short-video SDK (com.aliyun.struct.common.AliyunVideoClip): a video clip, the
// span [startTime, endTime] of its source in milliseconds, built like the present AliyunImageClip.
package com.aliyun.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

public class AliyunVideoClip extends AliyunClip {
    private long mStartTime;
    private long mEndTime;
    private int mRotation;

    private AliyunVideoClip() {
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public int getRotation() {
        return mRotation;
    }

    public static final class Builder {
        private final AliyunVideoClip mClip;

        public Builder() {
            mClip = new AliyunVideoClip();
            mClip.setMediaType(MediaType.ANY_VIDEO_TYPE);
        }

        public Builder source(String source) {
            mClip.setSource(source);
            return this;
        }

        public Builder startTime(long startTimeMills) {
            mClip.mStartTime = startTimeMills;
            return this;
        }

        public Builder endTime(long endTimeMills) {
            mClip.mEndTime = endTimeMills;
            return this;
        }

        public Builder rotation(int rotation) {
            mClip.mRotation = rotation;
            return this;
        }

        public Builder inAnimation(int inAnimation) {
            mClip.setInAnimation(inAnimation);
            return this;
        }

        public Builder outAnimation(int outAnimation) {
            mClip.setOutAnimation(outAnimation);
            return this;
        }

        public Builder inDuration(long inDurationMills) {
            mClip.setInDuration(inDurationMills);
            return this;
        }

        public Builder outDuration(long outDurationMills) {
            mClip.setOutDuration(outDurationMills);
            return this;
        }

        public Builder overlapDuration(long overlapDurationMills) {
            mClip.setOverlapDuration(overlapDurationMills);
            return this;
        }

        public Builder displayMode(AliyunDisplayMode mode) {
            mClip.setDisplayMode(mode);
            return this;
        }

        public Builder id(int id) {
            mClip.setId(id);
            return this;
        }

        public AliyunVideoClip build() {
            return mClip;
        }
    }
}
