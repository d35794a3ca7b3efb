/*
 * Manages the cover image shown over the video and a touch layer that toggles pause. For each
 * PlayEntity it resets the cover to a default background and then requests extra video info
 * through GotYou. A matching response loads the real cover, a 401 marks the video deleted on the
 * player, and other failures set an error flag. When loading ends, a Handler hides the cover,
 * optionally after a short delay. The cover is shown again on non-manual pauses, on resets once
 * info has loaded, and on deletion.
 */
package com.milavia.tv.viceo.player.ctl;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.viceo.utils.VideoCoverUtils;

import java.lang.ref.WeakReference;

public class PlayerEmptyInfoViewCtl implements IBasePlayerInfoInterface, VideoCoverUtils.VideoCoverLoadCallback {
    /**
     * Message code for hiding the cover.
     */
    private static final int HANDLER_HIDE_COVER = 1;
    View mRootView;
    @BindView(R.id.img_cover)
    ImageView mCoverImageView;
    @BindView(R.id.player_gesture)
    View mPlayerGesture;



    VideoCoverUtils mVideoCoverUtils;
    IMediaPlayer mIMediaPlayer;
    Activity mActivity;

    PlayEntity mBaseVideoInfo;
    VideoInfo mVideoInfo;

    /**
     * Set by the info request: mDeleted on a 401 response, and mRequestError on a non-200 code or
     * a failure. Both flags clear each time a request starts.
     */
    boolean mDeleted = false;
    boolean mRequestError = false;
    /**
     * Allows the info request only one automatic retry per setData.
     */
    private boolean hasRetry = false;

    FSSubscriber mFSSubscriber;

    ViewDelayHandler mDelayHandler;

    IMediaPlayer.IOnPlayerListener mIOnPlayerListener;

    View.OnTouchListener mGestureOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Toggles pause when the finger lifts. Returning false leaves the event unconsumed.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                pauseVideo();
            }
            return false;
        }
    };

    @Override
    public void init() {

    }

    @Override
    public View getView(Activity activity) {
        mActivity = activity;
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_info_view_empty, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void setData(PlayEntity data) {
        // Resets the retry allowance before the new request.
        hasRetry = false;
        mBaseVideoInfo = data;
        initViews();
        requestExtraVideoData();
    }

    private void initViews() {
        mCoverImageView.setVisibility(View.VISIBLE);
        mCoverImageView.setImageResource(R.drawable.player_default_bg);
        // Creates a new handler for each video; the handler reaches the cover only through a weak
        // reference.
        mDelayHandler = new ViewDelayHandler(mCoverImageView);
        mPlayerGesture.setOnTouchListener(mGestureOnTouch);
    }

    @Override
    public void setIMediaPlayer(IMediaPlayer iMediaPlayer) {
        mIMediaPlayer = iMediaPlayer;
    }

    @Override
    public void onPause(boolean manual) {
        // The cover comes back only once video info has loaded, and only for non-manual pauses.
        if (mVideoInfo != null) {
            if (!manual) {
                mCoverImageView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setIOnPlayerListener(IMediaPlayer.IOnPlayerListener listener) {
        mIOnPlayerListener = listener;
    }

    @Override
    public void onPlayerProgressUpdate(long progressValue, long playDuration, boolean isSeeking) {

    }

    @Override
    public void onError(int what, int extra, String msg) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onChangeQualitySuccess(String finalQuality) {

    }

    @Override
    public void onChangeQualityFail(int code, String msg) {

    }

    @Override
    public void setPlayerCommentEntity(PlayerInfoViewCtl.PlayerCommentEntity data) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {
        // The listener form always hides the cover with the delay.
        onLoadEnd(true);
    }

    @Override
    public void onLoadEnd(boolean delay) {
        if (delay) {
            // With delay the cover hides 400 ms later, otherwise on the handler's next pass.
            // mDelayHandler exists only after setData.
            mDelayHandler.sendEmptyMessageDelayed(HANDLER_HIDE_COVER, 400);
        } else {
            mDelayHandler.sendEmptyMessage(HANDLER_HIDE_COVER);
        }
    }

    @Override
    public void onLoadProgress(int percent) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onReset() {
        // The cover is shown again only once video info has loaded.
        if (mVideoInfo != null) {
            mCoverImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setViewMode(int mode) {

    }

    @Override
    public void showStopOnPlayFinish(boolean show) {

    }

    @Override
    public void showMobileDataPlayNotice() {

    }

    @Override
    public void showNoNetNotice() {

    }

    @Override
    public void onVideoDeleted() {
        mCoverImageView.setVisibility(View.VISIBLE);
        mCoverImageView.setImageResource(R.drawable.player_default_bg);
    }

    @Override
    public void release() {
        if (mFSSubscriber != null) {
            mFSSubscriber = null;
        }
    }

    private void requestExtraVideoData() {
        mDeleted = false;
        mRequestError = false;
        mFSSubscriber = new FSSubscriber<VideoInfo>() {
            @Override
            public void onSuccess(VideoInfo rsp) {
                // Code 401 means the video is gone: the info is dropped, the player is told, and
                // no cover is loaded.
                if (rsp.getCode() == 401) {
                    mVideoInfo = null;
                    if (mIMediaPlayer != null) {
                        mIMediaPlayer.markVideoDeleted();
                    }
                    mDeleted = true;
                    return;
                }
                if (rsp.getCode() != 200) {
                    mRequestError = true;
                    return;
                }
                if (null != rsp.getData()) {
                    // Drops a response for a different id, for example one that arrives after
                    // setData has switched videos.
                    if (rsp.getData().getId() != mBaseVideoInfo.getId()) {
                        return;
                    }
                    mVideoInfo = rsp;
                    if (mVideoCoverUtils == null) {
                        mVideoCoverUtils = new VideoCoverUtils();
                    }
                    // Loads the cover from the play URL; this controller receives
                    // onLoadCoverSuccess when the load finishes.
                    mVideoCoverUtils.displayVideoCover(mCoverImageView, mVideoInfo.getData().getPlayurl(), PlayerEmptyInfoViewCtl.this);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                mRequestError = true;
                // The first failure triggers one more request. A second failure only leaves the
                // error flag set.
                if (!hasRetry) {
                    hasRetry = true;
                    requestExtraVideoData();
                }
            }
        };
        GotYou.instance().getVideoInfo(mBaseVideoInfo.getId(), mFSSubscriber);
    }

    void pauseVideo() {
        mIMediaPlayer.switchPause();
    }

    @Override
    public void onLoadCoverSuccess() {
        // Shows the cover again only if a load-end hide has already run and there is no player or
        // it is not Started, for example when a cover arrives while playback is paused.
        if (mCoverImageView.getVisibility() == View.INVISIBLE) {
            if (null == mIMediaPlayer || mIMediaPlayer.getPlayState() != IAliyunVodPlayer.PlayerState.Started) {
                mCoverImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ViewDelayHandler extends Handler {
        WeakReference<ImageView> mCoverImageViewRef;

        public ViewDelayHandler(ImageView coverImageView) {
            super();
            mCoverImageViewRef = new WeakReference<>(coverImageView);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_HIDE_COVER: {
                    ImageView coverImageView = mCoverImageViewRef.get();
                    // Skips the hide when the view has been collected or is already invisible.
                    if (null != coverImageView && coverImageView.getVisibility() != View.INVISIBLE) {
                        coverImageView.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

}
