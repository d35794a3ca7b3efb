// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload.exception): the
// error thrown when an upload is asked for without a needed argument.
package com.alibaba.sdk.android.vod.upload.exception;

public class VODClientException extends Exception {
    public VODClientException(String message) {
        super(message);
    }
}
