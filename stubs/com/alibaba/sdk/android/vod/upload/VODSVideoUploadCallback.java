// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload): the upload
// callback the app hands to VODSVideoUploadClient.
package com.alibaba.sdk.android.vod.upload;

public interface VODSVideoUploadCallback {
    void onUploadSucceed(String videoId, String imageUrl);

    void onUploadFailed(String code, String message);

    void onUploadProgress(long uploadedSize, long totalSize);

    void onSTSTokenExpried();

    void onUploadRetry(String code, String message);

    void onUploadRetryResume();
}
