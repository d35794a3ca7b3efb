/*
 * Uploads one recorded video and its thumbnail with the Alibaba Cloud VOD SDK using short-lived
 * STS credentials, then registers the resulting video id with the app's server and posts the
 * outcome as an UploadResult on the default EventBus. startUpload stores the request in fields,
 * fetches credentials through ALiSTSAuthManager and hands a session to a newly created VOD client,
 * whose callback drives everything after that. A Handler watchdog checks every 5 seconds and, like
 * an SDK failure, restarts the whole upload through retryUpload when progress stalls. On SDK
 * success the client is released, the local file is optionally deleted, and bindVideoToServer
 * reports success or failure. One shared instance holds all state, and each startUpload overwrites
 * it.
 */
package com.milavia.tv.viceo.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.exception.VODClientException;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.gotyou.ALiSTSAuthEntity;
import com.milavia.tv.fsnet.entity.gotyou.AddVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;
import com.milavia.tv.viceo.ui.FSViceoApp;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传管理器
 */
public class VideoUploadManager {
    /**
     * Lazily created by getmInstance; every caller shares it and all the upload state below.
     */
    private static VideoUploadManager mInstance;

    private final String TAG = "VideoUploadManager";

    /**
     * Replaced by a new instance on every startUpload, retries included, and released by destroy
     * or retryUpload.
     */
    private VODSVideoUploadClient mVodsVideoUploadClient;

    /**
     * Percent from onUploadProgress; reset to 0 after a final success or failure but not on retry,
     * so it keeps the old attempt's value until the new attempt reports.
     */
    private int mProgress = 0;//上传进度

    private boolean mIsUploading = false;//是否正在上传

    //视频宽高
    private int mVideoWidth = 0, mVideoHeight = 0;

    //上传后是否保存
    private boolean mIsSave = true;

    /**
     * Request arguments are kept in fields so the auth callback, retryUpload and bindVideoToServer
     * can reuse them.
     */
    private String mThumbnailPath;
    private String mDescription;
    private String mVideoPath;

    /**
     * Values carried in UploadResult.mResultID.
     */
    public static final int AUTH_OBTAIN_FAILED = 0;
    public static final int UPLOAD_PARAM_ERROR = 1;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_FAILED = 3;

    public static VideoUploadManager getmInstance() {
        if (mInstance == null) {
            mInstance = new VideoUploadManager();
        }

        return mInstance;
    }

    public int getUploadProgress() {
        return mProgress;
    }

    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public boolean isUploading() {
        return mIsUploading;
    }


    /**
     * Shared by every attempt: success ends the upload, failures restart it, and progress feeds
     * the stall watchdog.
     */
    private final VODSVideoUploadCallback mUploadCallback = new VODSVideoUploadCallback() {
        @Override
        public void onUploadSucceed(String videoid, String imageUrl) {
            Log.d(TAG, "onUploadSucceedvideoId:" + videoid + "imageUrl" + imageUrl);
            mIsUploading = false;
            // The bind request is asynchronous; destroy then releases the client and may delete
            // the local file, and onUploadSuccess stops the watchdog, so a failed server bind is
            // reported but never retried.
            bindVideoToServer(videoid, imageUrl);
            destroy();
            onUploadSuccess();

        }

        @Override
        public void onUploadFailed(String code, String message) {
            Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
            // An SDK-reported failure restarts the whole upload and counts against
            // MAX_RETRY_TIMES.
            retryUpload();
        }

        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {
            // Refreshing the timestamp keeps the watchdog from treating an active upload as
            // stalled.
            onUpdate();
            Log.d(TAG, "onUploadProgress" + uploadedSize * 100 / totalSize);
            // Example: 512 of 2048 bytes gives 51200 / 2048 = 25; the multiply is done in long
            // before the cast, so large files don't overflow int.
            mProgress = (int) (uploadedSize * 100 / totalSize);
        }

        @Override
        public void onSTSTokenExpried() {
            Log.d(TAG, "onSTSTokenExpried");
            // Fresh credentials are pushed into the existing client so the current attempt
            // continues; a null entity is only logged, and if progress then stops the watchdog
            // restarts the upload.
            ALiSTSAuthManager.getInstance().getAuthWithCallback(new ALiSTSAuthManager.GetNewAuthCallback() {
                @Override
                public void onSuccess(ALiSTSAuthEntity entity) {
                    if (entity != null) {
                        mVodsVideoUploadClient.refreshSTSToken(entity.getData().getAccess_key_id(), entity.getData().getAccess_key_secret(), entity.getData().getSecurity_token(), String.valueOf(entity.getData().getDurationseconds()));
                    } else {
                        Log.e(TAG, "onSTSTokenExpired onSuccess");
                    }
                }

                @Override
                public void onFail() {
                    Log.e(TAG, "onFail");
                    // Failing to get credentials is handled like an upload failure.
                    retryUpload();
                }
            });
        }

        @Override
        public void onUploadRetry(String code, String message) {
            // Only logged; these touch neither mCurrentRetryTimes nor the watchdog timestamp.
            Log.d(TAG, "onUploadRetrycode" + code + "message" + message);
        }

        @Override
        public void onUploadRetryResume() {
            Log.d(TAG, "onUploadRetryResume");
        }
    };


    //开始上传
    public void startUpload(String description, String thumbnail, String videoPath, int videoWidth, int videoHeight, boolean isSave) {
        FSLogcat.e(TAG, "startUpload");
        Log.e("UPLOAD", "startUpload");
        // retryUpload passes the mVideoPath field itself, so this reference comparison is true and
        // the retry count is kept; a caller passing a different String object starts the count
        // from 0. The watchdog starts here, before any network work.
        onStartUpload(videoPath == mVideoPath);
        mIsUploading = true;
        // Each attempt gets a new client; the previous one is released by retryUpload or destroy.
        mVodsVideoUploadClient = new VODSVideoUploadClientImpl(FSViceoApp.mFSViceoApp.getApplicationContext());
        mVodsVideoUploadClient.init();
        // SDK-level HTTP settings (2 retries, 15-second connect and socket timeouts), separate
        // from the 20-second stall watchdog in this class.
        VodHttpClientConfig config = new VodHttpClientConfig.Builder().setMaxRetryCount(2).setConnectionTimeout(15 * 1000).setSocketTimeout(15 * 1000).build();
        // These fields are set before the asynchronous auth request because its callback reads
        // mThumbnailPath and mVideoPath from them.
        this.mThumbnailPath = thumbnail;
        this.mDescription = description;
        this.mVideoWidth = videoWidth;
        this.mVideoHeight = videoHeight;
        this.mIsSave = isSave;
        this.mVideoPath = videoPath;
        ALiSTSAuthManager.getInstance().getAuthWithCallback(new ALiSTSAuthManager.GetNewAuthCallback() {
            @Override
            public void onSuccess(ALiSTSAuthEntity entity) {
                try {
                    if (entity != null) {
                        SvideoInfo svideoInfo = new SvideoInfo();
                        // The title is "video" followed by the description; the category id is
                        // fixed at 1.
                        svideoInfo.setTitle("video" + description);
                        svideoInfo.setDesc(description);
                        svideoInfo.setCateId(1);

                        // Key pair, token and expiry come from the STS response, and transcoding
                        // is requested for the uploaded video.
                        VodSessionCreateInfo uploadInfo = new VodSessionCreateInfo.Builder().setImagePath(mThumbnailPath).setVideoPath(mVideoPath)
                                .setAccessKeyId(entity.getData().getAccess_key_id()).setAccessKeySecret(entity.getData().getAccess_key_secret())
                                .setSecurityToken(entity.getData().getSecurity_token()).setExpriedTime(String.valueOf(entity.getData().getDurationseconds()))
                                .setRequestID(entity.getData().getRequest_id()).setIsTranscode(true)
                                .setSvideoInfo(svideoInfo)
                                .setVodHttpClientConfig(config).build();

                        mVodsVideoUploadClient.uploadWithVideoAndImg(uploadInfo, mUploadCallback);
                    } else {
                        FSLogcat.e(TAG, "obtain upload auth null-- " + "video path : " + videoPath + " thumbnailk : " + mThumbnailPath);
                        // A null auth response ends the upload at once, with no retry.
                        onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
                        mIsUploading = false;
                    }
                } catch (VODClientException e) {
                    // A missing or invalid session argument ends the attempt as
                    // UPLOAD_PARAM_ERROR, with no retry.
                    FSLogcat.e(TAG, "MissingArgument:" + e.getMessage());
                    onUploadFail(UPLOAD_PARAM_ERROR, mThumbnailPath);
                }
            }

            @Override
            public void onFail() {
                FSLogcat.e(TAG, "obtain upload auth failed-- " + "video path : " + videoPath + " thumbnailk : " + mThumbnailPath);
                onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
                mIsUploading = false;
            }
        });


    }

    // 阿里云上传成功，绑定到相关任务
    private void bindVideoToServer(String videoId, String imageUrl) {
        // The description given to startUpload; no topic, planet or duration (0) and the default
        // copyright type (1), as the publish screen sends for a video without them.
        GotYou.instance().addVideo(mDescription, videoId, imageUrl, mVideoWidth, mVideoHeight, "0", "0", "0", 1,
                new FSSubscriber<AddVideoEntity>() {
                    @Override
                    public void onSuccess(AddVideoEntity addVideo) {
                        // A server-side rejection and a transport failure both end as
                        // UPLOAD_FAILED, with no retry, since the SDK client is already released.
                        if (addVideo.isOK()) {
                            // Ratio example: 720 / 1280 = 0.5625; float division means a height of
                            // 0 gives Infinity (or NaN if both are 0) rather than throwing.
                            onUploadSuccess(videoId, addVideo, mThumbnailPath, ((float) mVideoWidth) / mVideoHeight, mDescription);
                            // Pairs the VOD video id with the id the server assigned.
                            VideoUploadUrlUploader videoUploadUrlUploader = new VideoUploadUrlUploader(videoId, addVideo.getData().getId());
                            videoUploadUrlUploader.start();

                        } else {
                            onUploadFail(UPLOAD_FAILED, mThumbnailPath);
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        onUploadFail(UPLOAD_FAILED, mThumbnailPath);
                    }
                });
    }

    /**
     * Ends an attempt after SDK success; it runs before the server bind finishes.
     */
    private void destroy() {
        mIsUploading = false;
        mVodsVideoUploadClient.release();
        // The local file is removed only when the caller asked not to keep it, and the broadcast
        // lets the media scanner drop its entry.
        if (!mIsSave && !TextUtils.isEmpty(mVideoPath)) {
            // 若不保存视频，删除本地视频
            Common.deleteFiles(new String[]{mVideoPath});
            //更新系统媒体库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + mVideoPath);
            intent.setData(uri);
            FSViceoApp.mFSViceoApp.getApplicationContext().sendBroadcast(intent);
        }
    }

    /**
     * Posted on the default EventBus for each final outcome; the constructor used decides which
     * fields are filled.
     */
    public static class UploadResult {
        private String mVideoId;//阿里vid
        private String mId;//服务器视频id
        private String mImageUrl;//封面地址
        private String mDescription;//描述

        private int mResultID;
        /**
         * Set only through setmErrorCode; no constructor fills it.
         */
        private String mErrorCode;
        private String mErrorMessage;
        private String mThumbnailPath;
        private float mRatio = 0;

        /**
         * Failure form: the manager passes "" for the video id and image URL.
         */
        public UploadResult(String id, String imageUrl, int resultID, String thumbnailPath) {
            this.mVideoId = id;
            this.mImageUrl = imageUrl;
            this.mResultID = resultID;
            this.mThumbnailPath = thumbnailPath;
        }


        public UploadResult(String id, String imageUrl, int resultID, String errorMessage, String thumbnailPath) {
            this.mVideoId = id;
            this.mImageUrl = imageUrl;
            this.mResultID = resultID;
            this.mErrorMessage = errorMessage;
            this.mThumbnailPath = thumbnailPath;
        }

        /**
         * Success form, carrying the server id, the cover URL from the server response and the
         * width/height ratio.
         */
        public UploadResult(String videoId, String id, String imageUrl, int resultID, String thumbnailPath, float videoRatio, String description) {
            this.mVideoId = videoId;
            this.mId = id;
            this.mImageUrl = imageUrl;
            this.mResultID = resultID;
            this.mThumbnailPath = thumbnailPath;
            this.mRatio = videoRatio;
            this.mDescription = description;
        }

        public String getmVideoId() {
            return mVideoId;
        }

        public String getmId() {
            return mId;
        }

        public String getmImageUrl() {
            return mImageUrl;
        }

        public int getmResultID() {
            return mResultID;
        }

        public String getmErrorCode() {
            return mErrorCode;
        }

        public void setmErrorCode(String errorCode) {
            this.mErrorCode = errorCode;
        }

        public String getmErrorMessage() {
            return mErrorMessage;
        }

        public void setmErrorMessage(String errorMessage) {
            this.mErrorMessage = errorMessage;
        }

        public String getmThumbnailPath() {
            return mThumbnailPath;
        }

        public void setmThumbnailPath(String thumbnailPath) {
            this.mThumbnailPath = thumbnailPath;
        }

        /**
         * Returns the ratio from the success constructor, 0 for other results.
         */
        public float getmRatio(float ratio) {
            return mRatio;
        }

        public String getDescription(String description) {
            return this.mDescription;
        }
    }


    //处理上传中失败情况

    private final int MAX_RETRY_TIMES = 3;
    /**
     * 20 s without progress counts as a stall; it is checked every RETRY_DURATION / 4 = 5 s, so a
     * stall is caught 20 to 25 s after the last progress callback.
     */
    private final int RETRY_DURATION = 20*1000;
    /**
     * Time of the last progress in ms, set at each attempt start and on each progress callback.
     */
    private long mCurrentUpdateTime = 0;
    /**
     * Restarts done so far; cleared only by onStartUpload for a non-retry call.
     */
    private int mCurrentRetryTimes = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the singleton, so
     * the checks and any retry they trigger run there.
     */
    Handler mRetryHandler=   new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (System.currentTimeMillis() - mCurrentUpdateTime > RETRY_DURATION) {
                // 超时未更新进度，重试上传
                Log.e("UPLOAD", "call retryUpload"+mCurrentUpdateTime+"  "+System.currentTimeMillis());
               retryUpload();
            } else {
                Log.e("UPLOAD", "mRetryHandler  handleMessage"+mCurrentUpdateTime);
                // Removing before re-posting keeps at most one check queued, since a retry from
                // onUploadFailed posts a new check while the earlier one is still pending.
                mRetryHandler.removeMessages(0);
                mRetryHandler.sendEmptyMessageDelayed(0, RETRY_DURATION / 4);
            }
        }
    };

    private void onStartUpload(boolean isRetry) {
        Log.e("UPLOAD", "onStartUpload");
        if (!isRetry) {
            mCurrentRetryTimes = 0;
            //第一次开始
        }
        mCurrentUpdateTime = System.currentTimeMillis();
        // The first stall check comes 5 s later and keeps rescheduling itself until a success, a
        // final failure or a retry.
        mRetryHandler.sendEmptyMessageDelayed(0, RETRY_DURATION / 4);
    }
    private void onUpdate() {
        Log.e("UPLOAD", "onUpdate");
        mCurrentUpdateTime = System.currentTimeMillis();
    }
    private void onUploadSuccess(String videoId, AddVideoEntity addVideo, String thumbnailPath, float ratio, String description) {
        EventBus.getDefault().post(new UploadResult(videoId, addVideo.getData().getId(), addVideo.getData().getCover(), UPLOAD_SUCCESS, thumbnailPath, ratio, description));//成功
        mIsUploading = false;
        mProgress = 0;
    }
    private void onUploadFail(int failedType, String errorMessage, String thumbnailPath) {
        EventBus.getDefault().post(new UploadResult("", "", failedType, errorMessage, thumbnailPath));
        mIsUploading = false;
        mProgress = 0;
    }
    private void onUploadFail(int failedType, String thumbnailPath) {
        // Besides posting the event, it cancels pending stall checks so no retry follows a
        // reported failure.
        EventBus.getDefault().post(new UploadResult("", "", failedType, thumbnailPath));//失败
        mRetryHandler.removeMessages(0);
        mIsUploading = false;
        mProgress = 0;
    }

    private void onUploadSuccess() {
        Log.e("UPLOAD", "onUploadSuccess");
        // Only stops the stall checks; the success event is posted later from bindVideoToServer.
        mRetryHandler.removeMessages(0);
    }

    /**
     * Restarts the whole upload at most MAX_RETRY_TIMES (3) times, so up to 4 attempts in total.
     * Once used up, it reports AUTH_OBTAIN_FAILED whatever the cause, releases the client, keeps
     * the local video and returns false.
     */
    private boolean retryUpload() {
        Log.e("UPLOAD", "retryUpload" + mCurrentRetryTimes);
        if (mCurrentRetryTimes < MAX_RETRY_TIMES) {
            mCurrentRetryTimes++;
            mIsUploading = false;
            // The old client must be released here because startUpload replaces
            // mVodsVideoUploadClient with a new instance.
            mVodsVideoUploadClient.release();
            startUpload(mDescription, mThumbnailPath, mVideoPath, mVideoWidth, mVideoHeight, mIsSave);
            return true;
        } else {
            onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
            // The client is released; the local video stays, as it was never uploaded.
            mVodsVideoUploadClient.release();
            return false;
        }

    }

}
