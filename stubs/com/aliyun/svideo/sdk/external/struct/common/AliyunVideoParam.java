// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.common): the output
// parameters of an import or a compose (size, frame rate, gop, bitrate, quality, scale mode).
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.struct.common.VideoDisplayMode;

import java.io.Serializable;

public class AliyunVideoParam implements Serializable {
    private int mOutputWidth;
    private int mOutputHeight;
    private int mFrameRate;
    private int mGop;
    private int mBitrate;
    private VideoQuality mVideoQuality;
    private VideoDisplayMode mScaleMode;

    public int getOutputWidth() {
        return mOutputWidth;
    }

    public void setOutputWidth(int outputWidth) {
        mOutputWidth = outputWidth;
    }

    public int getOutputHeight() {
        return mOutputHeight;
    }

    public void setOutputHeight(int outputHeight) {
        mOutputHeight = outputHeight;
    }

    public VideoDisplayMode getScaleMode() {
        return mScaleMode;
    }

    public static class Builder {
        private final AliyunVideoParam mParam = new AliyunVideoParam();

        public Builder frameRate(int frameRate) {
            mParam.mFrameRate = frameRate;
            return this;
        }

        public Builder gop(int gop) {
            mParam.mGop = gop;
            return this;
        }

        public Builder bitrate(int bitrate) {
            mParam.mBitrate = bitrate;
            return this;
        }

        public Builder videoQuality(VideoQuality quality) {
            mParam.mVideoQuality = quality;
            return this;
        }

        public Builder scaleMode(VideoDisplayMode scaleMode) {
            mParam.mScaleMode = scaleMode;
            return this;
        }

        public AliyunVideoParam build() {
            return mParam;
        }
    }
}
