// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload.session): what
// one upload needs: the video and cover files, the STS credentials and the video's info.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private String mImagePath;
    private String mVideoPath;
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private String mExpriedTime;
    private String mRequestID;
    private boolean mIsTranscode;
    private SvideoInfo mSvideoInfo;
    private VodHttpClientConfig mVodHttpClientConfig;

    public String getImagePath() {
        return mImagePath;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public String getAccessKeyId() {
        return mAccessKeyId;
    }

    public String getAccessKeySecret() {
        return mAccessKeySecret;
    }

    public String getSecurityToken() {
        return mSecurityToken;
    }

    public static class Builder {
        private final VodSessionCreateInfo mInfo = new VodSessionCreateInfo();

        public Builder setImagePath(String path) {
            mInfo.mImagePath = path;
            return this;
        }

        public Builder setVideoPath(String path) {
            mInfo.mVideoPath = path;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            mInfo.mAccessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            mInfo.mAccessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            mInfo.mSecurityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            mInfo.mExpriedTime = expriedTime;
            return this;
        }

        public Builder setRequestID(String requestID) {
            mInfo.mRequestID = requestID;
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            mInfo.mIsTranscode = isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo info) {
            mInfo.mSvideoInfo = info;
            return this;
        }

        public Builder setVodHttpClientConfig(VodHttpClientConfig config) {
            mInfo.mVodHttpClientConfig = config;
            return this;
        }

        public VodSessionCreateInfo build() {
            return mInfo;
        }
    }
}
