/*
 * Defines an image clip that can only be made through its nested Builder. The Builder creates one
 * instance and tags it with the image media type, and each chained setter writes straight into
 * that instance until build returns it.
 */
package com.aliyun.struct.common;

import com.aliyun.svideo.sdk.external.struct.MediaType;

/**
 * 图片类型的Clip
 */
public class AliyunImageClip extends AliyunClip {
    // 时长
    private long mDuration;
    // 旋转角度
    private int mRotation = -1;

    // 除了Builder,禁止外部创建
    private AliyunImageClip() {
    }

    /**
     * 获取时长
     */
    public long getDuration() {
        return mDuration;
    }

    /**
     * 设置时长
     */
    public void setDuration(long durationMills) {
        mDuration = durationMills;
    }

    /**
     * 图片类型的Clip创建的Builder
     */
    public static final class Builder {
        /**
         * The single clip that every setter writes to; build hands back this same object, so
         * calling setters after build, or calling build twice, changes and returns the one clip.
         */
        private AliyunImageClip mClip;

        public Builder() {
            mClip = new AliyunImageClip();
            // Media type is set at construction, so the clip is tagged as an image before any
            // setter runs.
            mClip.setMediaType(MediaType.ANY_IMAGE_TYPE);
        }

        public Builder source(String source) {
            mClip.setSource(source);
            return this;
        }

        /**
         * 入场动画
         */
        public Builder inAnimation(int inAnimation) {
            mClip.setInAnimation(inAnimation);
            return this;
        }

        /**
         * 出场动画
         */
        public Builder outAnimation(int outAnimation) {
            mClip.setOutAnimation(outAnimation);
            return this;
        }

        /**
         * 入场动画持续时间
         */
        public Builder inDuration(long inDurationMills) {
            mClip.setInDuration(inDurationMills);
            return this;
        }

        /**
         * 出场动画持续时间
         */
        public Builder outDuration(long outDurationMills) {
            mClip.setOutDuration(outDurationMills);
            return this;
        }

        /**
         * 设置转场的前后覆盖时长
         */
        public Builder overlapDuration(long overlapDurationMills) {
            mClip.setOverlapDuration(overlapDurationMills);
            return this;
        }

        /**
         * 设置显示模式
         */
        public Builder displayMode(AliyunDisplayMode mode) {
            mClip.setDisplayMode(mode);
            return this;
        }

        /**
         * 设置clip时长
         */
        public Builder duration(long durationMills) {
            // This is the clip's own display length, kept apart from the in, out and overlap
            // animation durations above.
            mClip.setDuration(durationMills);
            return this;
        }

        /**
         * 设置Clip的Id
         */
        public Builder id(int id) {
            mClip.setId(id);
            return this;
        }

        /**
         * Nothing is checked here; any field that was never set keeps its default, such as a
         * duration of 0.
         */
        public AliyunImageClip build() {
            return mClip;
        }
    }

}
