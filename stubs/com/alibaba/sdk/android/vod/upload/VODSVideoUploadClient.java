// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload): the client
// that uploads a video and its cover image.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.exception.VODClientException;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

public interface VODSVideoUploadClient {
    void init();

    void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) throws VODClientException;

    void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime);

    void release();
}
