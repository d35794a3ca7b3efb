/*
 * Keeps one shared upload session that sends a local video and its thumbnail to Alibaba Cloud VOD
 * using temporary STS credentials, then registers the resulting video id with the app server
 * through GotYou.addVideo. startUpload stores every argument in fields, fetches credentials
 * asynchronously and starts the SDK upload, whose callbacks in mUploadCallback drive the rest. A
 * Handler watchdog checks every 5 s and restarts the upload through retryUpload when no progress
 * has arrived for over 20 s; SDK failures also go through retryUpload. Success or failure is
 * posted once per run as an UploadResult on the default EventBus.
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
import com.milavia.tv.fscommon.entity.VideoPublishEntity;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fsnet.entity.gotyou.ALiSTSAuthEntity;
import com.milavia.tv.fsnet.entity.gotyou.AddVideoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;
import com.milavia.tv.viceo.ui.FSViceoApp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoPublishManager {
    /**
     * Created lazily by getmInstance; every caller shares this one instance and its upload state.
     */
    private static VideoPublishManager mInstance;
    private final String TAG = "VideoPublishManager";
    private Long mRecordId;
    private String mDescription;
    private String mThumbnailPath;
    /**
     * Percent uploaded, 0 to 100, written by onUploadProgress and reset to 0 when a run ends.
     */
    private int mProgress = 0;
    /**
     * Set in startUpload; onUploadSuccess and onUploadFail return early when it is false, so only
     * the first terminal outcome of a run posts an UploadResult.
     */
    private boolean mIsUploading = false;
    private int mVideoWidth = 0;
    private int mCopyright_type = 0;
    private int mVideoHeight = 0;
    // 上传的相关变量
    private VODSVideoUploadClient mVodsVideoUploadClient;
    /**
     * These fields keep the startUpload arguments so that retryUpload can call startUpload again
     * with identical values.
     */
    private VideoPublishEntity mVideoPublishEntity;
    private String mVideoPath;
    private boolean mIsSaveCompose;
    /**
     * Extra local files removed only after a successful bind and only when isDelete is true.
     */
    private ArrayList<String> mTempFilePaths = null;
    private boolean isDelete = false;

    /**
     * Result codes carried in UploadResult.mResultID; AUTH_OBTAIN_FAILED is also reported when
     * retryUpload gives up.
     */
    public static final int UPLOAD_PARAM_ERROR = 1;
    public static final int AUTH_OBTAIN_FAILED = 0;
    public static final int UPLOAD_SUCCESS = 2;
    public static final int UPLOAD_FAILED = 3;

    public static VideoPublishManager getmInstance() {
        if (mInstance == null) {
            mInstance = new VideoPublishManager();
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
     * Creates a new SDK client on each call, including each retry, and saves the arguments before
     * the auth callback runs because that callback, the upload callbacks and retryUpload all read
     * the fields.
     */
    public void startUpload(final String description, String thumbPath, final String videoPath, int videoWidth, int videoHeight, Long recordId, VideoPublishEntity videoPublishEntity, boolean isSaveCompose,int copyright_type, ArrayList<String> tempFilePaths, boolean isDelete) {
        mTempFilePaths = tempFilePaths;
        this.isDelete = isDelete ;
        FSLogcat.e("VideoPublishManager", "startUpload");
        // Runs before mVideoPath is overwritten, so it compares the new path with the previous
        // run's path: a retry passes the same path and keeps the retry count, a different video
        // resets it. videoPath must not be null because equals is called on it.
        onStartUpload(videoPath.equals(mVideoPath));
        mIsUploading = true;
        int connectionTimeout = 15000;
        int socketTimeout = 15000;
        mVodsVideoUploadClient = new VODSVideoUploadClientImpl(FSViceoApp.mFSViceoApp.getApplicationContext());
        mVodsVideoUploadClient.init();
        // The SDK retries internally up to 2 times per request, separate from the MAX_RETRY_TIMES
        // restarts done by this class.
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)//上传重试次数
                .setConnectionTimeout(connectionTimeout)//网络连接超时时间
                .setSocketTimeout(socketTimeout)//socket超时时间
                .build();
        mThumbnailPath = thumbPath;
        mDescription = description;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mRecordId = recordId;
        mVideoPublishEntity = videoPublishEntity;
        mVideoPath = videoPath;
        mIsSaveCompose = isSaveCompose;
        mCopyright_type = copyright_type ;
        // The upload only begins once credentials arrive; until then the watchdog armed by
        // onStartUpload is already counting.
        ALiSTSAuthManager.getInstance().getAuthWithCallback(new ALiSTSAuthManager.GetNewAuthCallback() {
            @Override
            public void onSuccess(ALiSTSAuthEntity auth) {
                try {
                    // A null auth is reported as AUTH_OBTAIN_FAILED, the same as a failed fetch.
                    if (auth != null) {
                        SvideoInfo svideoInfo = new SvideoInfo();
                        svideoInfo.setTitle("video");
                        svideoInfo.setDesc(description);
                        svideoInfo.setCateId(1);
                        VodSessionCreateInfo vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                                .setImagePath(mThumbnailPath)//本地图片需要全路径
                                .setVideoPath(mVideoPath)//本地视频需要全路径
                                .setAccessKeyId(auth.getData().getAccess_key_id())
                                .setAccessKeySecret(auth.getData().getAccess_key_secret())
                                .setSecurityToken(auth.getData().getSecurity_token())
                                .setExpriedTime(String.valueOf(auth.getData().getDurationseconds()))
                                .setRequestID(auth.getData().getRequest_id())
                                .setIsTranscode(true)
                                .setSvideoInfo(svideoInfo)
                                .setVodHttpClientConfig(vodHttpClientConfig)
                                .build();
                        // If the field was emptied, a fresh client is created and initialised
                        // before uploading; UPLOAD_PARAM_ERROR is reported only if that still
                        // leaves it null.
                        if (mVodsVideoUploadClient != null) {
                            mVodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, mUploadCallback);
                        } else {
                            mVodsVideoUploadClient = new VODSVideoUploadClientImpl(FSViceoApp.mFSViceoApp.getApplicationContext());
                            mVodsVideoUploadClient.init();
                            if (mVodsVideoUploadClient != null) {
                                mVodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, mUploadCallback);
                            } else {
                                onUploadFail(UPLOAD_PARAM_ERROR, mThumbnailPath);
                            }
                        }
                    } else {
                        FSLogcat.e(TAG, "obtain upload auth null-- video path : " + videoPath + " thumbnailk : " + mThumbnailPath);
                        onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
                        mVodsVideoUploadClient.release();
                    }
                } catch (VODClientException e) {
                    FSLogcat.e(TAG, "MissingArgument:" + e.getMessage());
                    onUploadFail(UPLOAD_PARAM_ERROR, mThumbnailPath);
                    mVodsVideoUploadClient.release();
                }
            }

            @Override
            public void onFail() {
                FSLogcat.e(TAG, "obtain upload auth failed-- video path : " + videoPath + " thumbnailk : " + mThumbnailPath);
                onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
                mVodsVideoUploadClient.release();
            }
        });
    }

    private final VODSVideoUploadCallback mUploadCallback = new VODSVideoUploadCallback() {
        public void onUploadSucceed(String videoId, String imageUrl) {
            //此回调说明上传成功
            Log.d(TAG, "onUploadSucceedvideoId:" + videoId + "imageUrl" + imageUrl);
            // Binding runs asynchronously on the server while destroy releases the client and may
            // delete the local video; the bind needs only videoId, imageUrl and the saved
            // metadata.
            bindVideoToServer(videoId, imageUrl);
            destroy();

        }

        public void onUploadFailed(String code, String message) {
            //此回调说明上传失败
            Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
            // retryUpload either restarts the whole upload or, once retries are exhausted or the
            // network is down, reports failure.
            retryUpload();
        }

        public void onUploadProgress(long uploadedSize, long totalSize) {
            //此回调说明上传过程中进度的变化
            onUpdate();
            // Multiplies before dividing so integer division keeps precision, e.g. 3,000,000 of
            // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            long p = uploadedSize * 100 / totalSize;
            Log.d(TAG, "onUploadProgress" + p);
            mProgress = (int) p;
        }

        // Fresh credentials are pushed into the running client; a null auth is only logged, while
        // a failed fetch restarts the upload through retryUpload.
        public void onSTSTokenExpried() {
            //sts临时凭证过期，需要再次更新AccessKeyId、AccessKeySecret和SecurityToken
            Log.d(TAG, "onSTSTokenExpried");
            ALiSTSAuthManager.getInstance().getAuthWithCallback(new ALiSTSAuthManager.GetNewAuthCallback() {
                @Override
                public void onSuccess(ALiSTSAuthEntity auth) {
                    if (auth != null) {
                        mVodsVideoUploadClient.refreshSTSToken(auth.getData().getAccess_key_id(), auth.getData().getAccess_key_secret(), auth.getData().getSecurity_token(), String.valueOf(auth.getData().getDurationseconds()));
                    } else {
                        Log.e(TAG, "onSTSTokenExpired onSuccess");
                    }
                }

                @Override
                public void onFail() {
                    Log.e(TAG, "onFail");
                    retryUpload();
                }
            });
        }

        // Only logged; the SDK itself retries, and no retry count of this class changes.
        public void onUploadRetry(String code, String message) {
            //上传出错时SDK自动重试，错误原因在code中
            Log.d(TAG, "onUploadRetry" + "code" + code + "message" + message);
        }

        public void onUploadRetryResume() {
            //此回调说明从上传出错的状态恢复
            Log.d(TAG, "onUploadRetryResume");
        }
    };

    /**
     * Registers the uploaded VOD video with the app server, turning topic id, planet id and
     * duration into strings by concatenation.
     */
    private void bindVideoToServer(String videoId, final String imageUrl) {
        GotYou.instance().addVideo(mVideoPublishEntity.getVideoDescription(), videoId, imageUrl,
                mVideoWidth, mVideoHeight, mVideoPublishEntity.getTopicId() + "", mVideoPublishEntity.getPlanetId() + "", mVideoPublishEntity.getVideoDuration() + "", mCopyright_type,
                new FSSubscriber<AddVideoEntity>() {
                    @Override
                    public void onFailed(Throwable e) {
                            onUploadFail(UPLOAD_FAILED, mThumbnailPath);
                    }

                    @Override
                    public void onSuccess(final AddVideoEntity addVideoEntity) {
                        // A response that is not OK is treated like a network failure and ends the
                        // run with UPLOAD_FAILED.
                        if (addVideoEntity.isOK()) {

                            // The float cast avoids integer division, e.g. 750 / 834f gives about
                            // 0.899. VideoUploadUrlUploader then polls for the mp4 play URL and
                            // writes it to the server record id.
                            onUploadSuccess(videoId, addVideoEntity, mThumbnailPath, mVideoWidth / (float)mVideoHeight, mDescription);
                            VideoUploadUrlUploader videoUtil = new VideoUploadUrlUploader(videoId, addVideoEntity.getData().getId());
                            videoUtil.start();

                        } else {
                            onUploadFail(UPLOAD_FAILED, mThumbnailPath);
                        }
                    }
                });
    }

    /**
     * Releases the SDK client and, unless the caller asked to keep the composed video, deletes it
     * and broadcasts a media scan for its path so the media store drops the entry.
     */
    private void destroy() {
        mVodsVideoUploadClient.release();
        if (!mIsSaveCompose && !TextUtils.isEmpty(mVideoPath)) {
            Common.deleteFiles(new String[]{mVideoPath});
            Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scannerIntent.setData(Uri.parse("file://" + mVideoPath));
            FSViceoApp.mFSViceoApp.getApplicationContext().sendBroadcast(scannerIntent);
        }
    }

    /**
     * Cancels the watchdog, posts the success event with the server id and cover, resets the run
     * state, then deletes the temporary files when isDelete was requested.
     */
    private void onUploadSuccess(String videoId, AddVideoEntity addVideoEntity, String thumbnailPath, float ratio, String description) {
        if (!isUploading()) {
            return;
        }
        mRetryHandler.removeMessages(0);
        EventBus.getDefault().post(new UploadResult(videoId, addVideoEntity.getData().getId(), mVideoPublishEntity.getPlanetId(), mVideoPublishEntity.getTopicId(), addVideoEntity.getData().getCover(), UPLOAD_SUCCESS, thumbnailPath, ratio, description, mRecordId));
        mIsUploading = false;
        mProgress = 0;
        if (mTempFilePaths != null && mTempFilePaths.size() > 0 && isDelete) {
            for (String path : mTempFilePaths) {
                Common.deleteFiles(new String[]{path});
            }
        }
    }

    /**
     * Failure events carry empty video id and image URL; the guard prevents a second event for the
     * same run.
     */
    private void onUploadFail(int errorCode, String thumbnailPath) {
        if (!isUploading()) {
            return;
        }
        mRetryHandler.removeMessages(0);
        EventBus.getDefault().post(new UploadResult("", "", errorCode, thumbnailPath));
        mIsUploading = false;
        mProgress = 0;
    }

    // 出现网络异常造成上传失败后重新尝试上传次数
    private final int MAX_RETRY_TIMES = 3;
    /**
     * Milliseconds without progress before the watchdog restarts the upload; the watchdog checks
     * every 5000 ms.
     */
    private final int RETRY_DURATION = 20 * 1000;
    private long mCurrentUpdateTime = 0;
    private int mCurrentRetryTimes = 0;

    /**
     * Arms the watchdog 5 s after start with the current time as the last progress time.
     */
    private void onStartUpload(boolean isCurrentFile) {
        if (!isCurrentFile) {
            mCurrentRetryTimes = 0;
        }
        mCurrentUpdateTime = System.currentTimeMillis();
        mRetryHandler.sendEmptyMessageDelayed(0, 5000);
    }

    private void onUpdate() {
        mCurrentUpdateTime = System.currentTimeMillis();
    }

    private void onUploadSuccess() {
        mRetryHandler.removeMessages(0);
    }

    /**
     * A Handler created with no Looper argument uses the looper of the thread that builds this
     * object. Example: last progress at t and a check at t + 25 s gives 25,000 > 20,000, so
     * retryUpload runs; a check at t + 10 s re-arms instead.
     */
    Handler mRetryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (System.currentTimeMillis() - mCurrentUpdateTime > RETRY_DURATION) {
                Log.e("UPLOAD", "call retryUpload"+mCurrentUpdateTime+"  "+System.currentTimeMillis());
                retryUpload();
            } else {
                Log.e("UPLOAD", "mRetryHandler  handleMessage"+mCurrentUpdateTime);
                // Removing pending checks before sending the next one keeps a single check in the
                // queue at a time.
                mRetryHandler.removeMessages(0);
                mRetryHandler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    /**
     * At most MAX_RETRY_TIMES restarts per video: with counts 0, 1 and 2 it restarts, and at 3, or
     * whenever the network state is unavailable, it cancels the watchdog, reports
     * AUTH_OBTAIN_FAILED and cleans up through destroy.
     */
    private void retryUpload() {
        // 0 表示当前无网络
        if (mCurrentRetryTimes < MAX_RETRY_TIMES && FSNetMonitor.mCurrentNetState != FSNetMonitor.NET_UNAVAILABLE) {
            mCurrentRetryTimes++;
            // The old client is released before startUpload builds its replacement.
            mVodsVideoUploadClient.release();
            startUpload(mDescription, mThumbnailPath, mVideoPath, mVideoWidth, mVideoHeight, mRecordId, mVideoPublishEntity, mIsSaveCompose, mCopyright_type, mTempFilePaths,isDelete);
        } else {
            mRetryHandler.removeMessages(0);
            onUploadFail(AUTH_OBTAIN_FAILED, mThumbnailPath);
            destroy();
        }
    }


    /**
     * Event posted on EventBus at the end of each upload run; mResultID holds one of the outer
     * class's result codes.
     */
    public static class UploadResult {
        private String mVideoId;
        private String mId;
        private String mErrorCode;
        private String mErrorMessage;
        private int mPlanetId;
        private int mTopicId;
        private String mImageUrl;
        private int mResultID;
        private long mResultRecordId;
        private String mDescription;
        private String mThumbnailPath;
        private float mRatio = 0f;

        /**
         * Success form, filled from the addVideo response and the saved publish metadata.
         */
        public UploadResult(String videoId, String id, int planetId, int topicId, String imageUrl, int resultID, String thumbnailPath, float ratio, String description, long recordId) {
            this.mVideoId = videoId;
            this.mId = id;
            this.mPlanetId = planetId;
            this.mTopicId = topicId;
            this.mImageUrl = imageUrl;
            this.mResultID = resultID;
            this.mThumbnailPath = thumbnailPath;
            this.mRatio = ratio;
            this.mDescription = description;
            this.mResultRecordId = recordId;
        }

        /**
         * Failure form; fields not set here keep Java defaults: null strings, 0 ids and a ratio of
         * 0f.
         */
        public UploadResult(String videoId, String imageUrl, int resultID, String thumbnailPath) {
            this.mVideoId = videoId;
            this.mImageUrl = imageUrl;
            this.mResultID = resultID;
            this.mThumbnailPath = thumbnailPath;
        }

        public String getmVideoId() {
            return mVideoId;
        }

        public String getmId() {
            return mId;
        }

        public int getmPlanetId() {
            return mPlanetId;
        }

        public int getmTopicId() {
            return mTopicId;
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

        public String getmErrorMessage() {
            return mErrorMessage;
        }

        public String getmThumbnailPath() {
            return mThumbnailPath;
        }

        public float getmRatio() {
            return mRatio;
        }

        public String getmDescription() {
            return mDescription;
        }

        public long getmResultRecordId() {
            return mResultRecordId;
        }
    }
}
