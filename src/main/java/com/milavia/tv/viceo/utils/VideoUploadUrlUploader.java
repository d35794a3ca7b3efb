/*
 * Polls Alibaba Cloud VOD for the play info of a freshly uploaded video and reports the first mp4
 * play URL to the app server record objId. start schedules the first attempt after DELAY_TIME.
 * Each handler message makes one request. Failed requests, empty results and results without an
 * mp4 entry schedule another attempt, until MAX_RETRY requests have been made.
 */
package com.milavia.tv.viceo.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.vod.VodPlayInfoEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.Vod;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.auth.ALiSTSAuthManager;

public class VideoUploadUrlUploader {
    private String videoId;
    private String objId;
    /**
     * Caps the number of play-info requests at 6.
     */
    private int MAX_RETRY = 6;
    private int mCurrentRetryTimes = 0;
    /**
     * Milliseconds between attempts, including the wait before the first one.
     */
    private int DELAY_TIME = 1 * 1000;

    public VideoUploadUrlUploader(String videoId, String objId)
    {
        this.videoId = videoId;
        this.objId = objId;
    }

    /**
     * The handler is built with no Looper argument, so this object must be created on a thread
     * that has a Looper.
     */
    public void start()
    {
        mRepeatGetUrlHandler.sendEmptyMessageDelayed(0, DELAY_TIME);
    }

    /**
     * Reads the current STS credentials from ALiSTSAuthManager on every attempt, so later attempts
     * use refreshed values.
     */
    private void getVideoUrl(String id) {

        Vod.instance().getPlayUrl(
                id,
                ALiSTSAuthManager.getInstance().getAuth().getData()
                        .getAccess_key_secret(),
                ALiSTSAuthManager.getInstance().getAuth().getData()
                        .getAccess_key_id(),
                ALiSTSAuthManager.getInstance().getAuth().getData()
                        .getSecurity_token(),
                new FSSubscriber<VodPlayInfoEntity>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mRepeatGetUrlHandler.sendEmptyMessageDelayed(0, DELAY_TIME);
                    }

                    @Override
                    public void onSuccess(VodPlayInfoEntity vodPlayInfoEntity) {
                        // A null response or an empty play list counts as not ready yet and
                        // schedules another attempt.
                        if (vodPlayInfoEntity != null
                                && vodPlayInfoEntity.PlayInfoList != null
                                && vodPlayInfoEntity.PlayInfoList.PlayInfo != null
                                && vodPlayInfoEntity.PlayInfoList.PlayInfo
                                        .size() > 0) {
                            for (VodPlayInfoEntity.PlayInfoEntity playInfo : vodPlayInfoEntity.PlayInfoList.PlayInfo) {
                                // Only the first mp4 entry is reported, and the return stops
                                // polling. If no entry is mp4, another request is scheduled.
                                if (TextUtils.equals(playInfo.Format, "mp4")) {
                                    // The outcome of the server update is ignored, so a failed
                                    // update is not retried.
                                    GotYou.instance().updateVideoInfo(objId, playInfo.PlayURL,
                                            new FSSubscriber<EntityBase>() {
                                                @Override
                                                public void onFailed(Throwable throwable) {

                                                }

                                                @Override
                                                public void onSuccess(EntityBase entityBase) {

                                                }
                                            });
                                    return;
                                }
                            }
                            // Entries exist but none is mp4, so another attempt is scheduled.
                            mRepeatGetUrlHandler.sendEmptyMessageDelayed(0, DELAY_TIME);
                        } else {
                            mRepeatGetUrlHandler.sendEmptyMessageDelayed(0, DELAY_TIME);
                        }
                    }
                });
    }

    /**
     * The count is checked before each request and incremented after it. Messages with counts 0
     * through 5 send six requests, and the next message sees 6, stops polling and clears the
     * field.
     */
    private Handler mRepeatGetUrlHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mCurrentRetryTimes >= MAX_RETRY) {
                mRepeatGetUrlHandler = null;
                return;
            }
            getVideoUrl(videoId);
            mCurrentRetryTimes++;
        }
    };
}
