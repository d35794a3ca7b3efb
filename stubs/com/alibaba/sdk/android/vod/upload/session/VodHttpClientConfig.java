// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload.session): retry
// count and timeouts of the upload's HTTP client.
package com.alibaba.sdk.android.vod.upload.session;

public class VodHttpClientConfig {
    private int mMaxRetryCount;
    private int mConnectionTimeout;
    private int mSocketTimeout;

    public static class Builder {
        private final VodHttpClientConfig mConfig = new VodHttpClientConfig();

        public Builder setMaxRetryCount(int count) {
            mConfig.mMaxRetryCount = count;
            return this;
        }

        public Builder setConnectionTimeout(int millis) {
            mConfig.mConnectionTimeout = millis;
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            mConfig.mSocketTimeout = millis;
            return this;
        }

        public VodHttpClientConfig build() {
            return mConfig;
        }
    }
}
