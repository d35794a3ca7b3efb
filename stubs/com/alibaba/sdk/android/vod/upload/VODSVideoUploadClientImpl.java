// Stand-in for Aliyun's VOD short-video upload SDK (com.alibaba.sdk.android.vod.upload): no cloud
// service. It reads the video file in chunks on the main looper, reporting progress, and then reports
// success with a video id made from the file's content (its MD5, 32 hex digits like a VOD id) and the
// cover's file URI as the image URL.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.exception.VODClientException;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {
    private static final int CHUNK = 256 * 1024;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mAccessKeyId;
    private String mAccessKeySecret;
    private String mSecurityToken;
    private boolean mReleased;

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
        mReleased = false;
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, final VODSVideoUploadCallback callback) throws VODClientException {
        if (TextUtils.isEmpty(info.getVideoPath())) {
            throw new VODClientException("videoPath is missing");
        }
        if (TextUtils.isEmpty(info.getAccessKeyId()) || TextUtils.isEmpty(info.getAccessKeySecret())
                || TextUtils.isEmpty(info.getSecurityToken())) {
            throw new VODClientException("STS credentials are missing");
        }
        mAccessKeyId = info.getAccessKeyId();
        mAccessKeySecret = info.getAccessKeySecret();
        mSecurityToken = info.getSecurityToken();
        final File video = new File(info.getVideoPath());
        final String imageUrl = TextUtils.isEmpty(info.getImagePath()) ? "" : Uri.fromFile(new File(info.getImagePath())).toString();
        final InputStream in;
        final MessageDigest md5;
        try {
            in = new FileInputStream(video);
            md5 = MessageDigest.getInstance("MD5");
        } catch (IOException | NoSuchAlgorithmException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.onUploadFailed("FileNotExist", "cannot read " + video);
                }
            });
            return;
        }
        final long total = video.length();
        post(new Runnable() {
            long mSent;
            final byte[] mBuffer = new byte[CHUNK];

            @Override
            public void run() {
                try {
                    int n = in.read(mBuffer);
                    if (n > 0) {
                        md5.update(mBuffer, 0, n);
                        mSent += n;
                        callback.onUploadProgress(mSent, total);
                        post(this);
                        return;
                    }
                    in.close();
                } catch (IOException e) {
                    callback.onUploadFailed("FileReadError", e.getMessage());
                    return;
                }
                StringBuilder id = new StringBuilder();
                for (byte b : md5.digest()) {
                    id.append(String.format("%02x", b));
                }
                callback.onUploadSucceed(id.toString(), imageUrl);
            }
        });
    }

    private void post(Runnable r) {
        if (!mReleased) {
            mHandler.post(r);
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        mAccessKeyId = accessKeyId;
        mAccessKeySecret = accessKeySecret;
        mSecurityToken = securityToken;
    }

    @Override
    public void release() {
        mReleased = true;
        mHandler.removeCallbacksAndMessages(null);
    }
}
