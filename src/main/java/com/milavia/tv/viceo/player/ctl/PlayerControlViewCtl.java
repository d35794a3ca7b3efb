/*
 * Drives the playback control overlay, which has a seek bar, a play button and a PlayerNoticeView
 * for loading, mobile-data and end notices. It turns player progress into a seek bar position from
 * 0 to 1000, and turns a user drag back into a seek on the IMediaPlayer. Loading, completion and
 * error callbacks toggle the button and the notice. Between init and release it watches network
 * changes through FSNetMonitor, and pauses playback when the network is mobile and mobile playback
 * is not allowed.
 */
package com.milavia.tv.viceo.player.ctl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.PlayEntity;
import com.milavia.tv.viceo.player.ctl.view.PlayerNoticeView;
import com.milavia.tv.viceo.utils.Common;

public class PlayerControlViewCtl extends FSNetObserver implements IBasePlayerInfoInterface, SeekBar.OnSeekBarChangeListener, PlayerNoticeView.IPlayerNoticeViewClick {

    /**
     * A double, so the position math below runs in floating point instead of truncating integer
     * division.
     */
    final private double SEEK_BAR_MAX = 1000;

    View mRootView;
    @BindView(R.id.media_seek)
    SeekBar mMedianSeekBar;
    PlayerNoticeView mPlayerNoticeView;
    @BindView(R.id.media_play_btn)
    ImageView mMediaPlayBtn;
    IMediaPlayer mIMediaPlayer;

    /**
     * True while the user drags the seek bar, so progress updates do not move the thumb during the
     * drag.
     */
    boolean mIsPlayerSeekBarBeanSeeking = false;
    boolean mShowStopOnPlayFinish = false;
    /**
     * Last duration reported by a progress update, used to turn a seek bar position back into a
     * play position. It stays 0 until the first update.
     */
    private long mCurrentPlayDuration = 0;
    /**
     * setViewMode must run before getView for another layout to be chosen.
     */
    private int mViewMode = PlayerConstants.VIEW_MODE_PLAY_ACTIVITY;
    private Context mActivity;

    public PlayerControlViewCtl() {
        super();

    }

    @Override
    public void init() {
        FSNetMonitor.getInstance().addObserver(this);
    }

    @Override
    public View getView(Activity activity) {
        mActivity = activity;
        // The play-activity and no-info modes use the full control layout; every other mode uses
        // the home layout.
        if (mViewMode == PlayerConstants.VIEW_MODE_PLAY_ACTIVITY || mViewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
            mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_control_view, null);
        } else {
            mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_home_control_view, null);
        }
        // The cast requires the inflated root to be a RelativeLayout. The notice view is added
        // before binding.
        mPlayerNoticeView = new PlayerNoticeView(mActivity, this, mViewMode);
        ((RelativeLayout)mRootView).addView(mPlayerNoticeView);
        ButterKnife.bind(this, mRootView);
        mMedianSeekBar.setOnSeekBarChangeListener(this);
        mMedianSeekBar.setMax(1000);
        mMedianSeekBar.setPadding(0, 0, 0, 0);

        // The loading notice stays up until a progress update or load end hides it.
        mPlayerNoticeView.show(PlayerNoticeView.TYPE_LOADING);
        return mRootView;
    }

    @Override
    public void setData(PlayEntity data) {
        // Clears the previous video's progress before resetting the button and the notice.
        mMedianSeekBar.setProgress(0);
        onReset();
    }

    @Override
    public void setIOnPlayerListener(IMediaPlayer.IOnPlayerListener listener) {

    }

    @Override
    public void setPlayerCommentEntity(PlayerInfoViewCtl.PlayerCommentEntity data) {

    }

    @Override
    public void setIMediaPlayer(IMediaPlayer iMediaPlayer) {
        mIMediaPlayer = iMediaPlayer;
    }

    @Override
    public void onPause(boolean manual) {
        if (manual) {
            mMediaPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoading() {
        mPlayerNoticeView.show(PlayerNoticeView.TYPE_LOADING);
    }

    @Override
    public void onStart() {
        mMediaPlayBtn.setVisibility(View.GONE);
        mPlayerNoticeView.show(PlayerNoticeView.TYPE_LOADING);
    }

    @Override
    public void setViewMode(int mode) {
        mViewMode = mode;
    }

    @Override
    public void onVideoDeleted() {
        mRootView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        mMediaPlayBtn.setVisibility(View.GONE);
        mPlayerNoticeView.hide();
    }

    @Override
    public void showStopOnPlayFinish(boolean show) {
        mShowStopOnPlayFinish = show;
    }

    public void showMobileDataPlayNotice() {
        mPlayerNoticeView.show(PlayerNoticeView.TYPE_MOBILE_NET);
    }

    public void showNoNetNotice() {
        ToastUtils.toast(mActivity, R.string.player_toast_no_net);
        mMediaPlayBtn.setVisibility(View.VISIBLE);
    }

    public void release() {
        FSNetMonitor.getInstance().delObserver(this);
    }

    public void onCompletion() {
        // When showStopOnPlayFinish has set the flag, completion shows the end notice instead of
        // the play button.
        if (mShowStopOnPlayFinish) {
            mPlayerNoticeView.show(PlayerNoticeView.TYPE_END);
        } else {
            mMediaPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChangeQualitySuccess(String finalQuality) {

    }

    @Override
    public void onChangeQualityFail(int code, String msg) {


    }

    public void onError(int what, int extra, String msg) {
        // Reads the monitor's shared network state. With no network it shows a toast and hides the
        // notice. On mobile data without permission it shows the mobile notice, and otherwise it
        // hides the notice. The play button reappears in every case.
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(mActivity, R.string.player_toast_no_net);
            mPlayerNoticeView.hide();
        } else if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_MOBILE && !PlayerConstants.PLAY_UNDER_MOBILE_DATA) {
            mPlayerNoticeView.show(PlayerNoticeView.TYPE_MOBILE_NET);
        } else {
            mPlayerNoticeView.hide();
        }
        mMediaPlayBtn.setVisibility(View.VISIBLE);
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsPlayerSeekBarBeanSeeking = true;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the released thumb to a play position; for example, progress 250 with a duration of
        // 120000 seeks to 30000. The flag clears afterwards, so progress updates move the bar
        // again.
        if (mIMediaPlayer != null) {
            mIMediaPlayer.seekTo(getRealPlayPosBySeekBar(mMedianSeekBar.getProgress()));
        }
        mIsPlayerSeekBarBeanSeeking = false;
    }

    public void onPlayerProgressUpdate(long progressValue, long playDuration, boolean isSeeking) {
        // Updates are ignored during a drag and at position zero. A valid update also hides the
        // notice and records the duration used for seeking.
        if (!mIsPlayerSeekBarBeanSeeking && progressValue > 0) {
            if (mMedianSeekBar.getVisibility() != View.VISIBLE) {
                mMedianSeekBar.setVisibility(View.VISIBLE);
            }
            mMedianSeekBar.setProgress(getSeekBarPos(progressValue, playDuration));
            mPlayerNoticeView.hide();
            mCurrentPlayDuration = playDuration;
        }
    }

    private int getSeekBarPos(long progressValue, long playDuration) {
        // For example, position 30000 of 120000 gives 1000 * 30000 / 120000 = 250.
        return (int)(SEEK_BAR_MAX * progressValue / playDuration);
    }

    private long getRealPlayPosBySeekBar(int progress) {
        // Inverse of getSeekBarPos. Before any progress update the duration is 0, so every seek
        // maps to 0.
        return (long)(progress / SEEK_BAR_MAX * mCurrentPlayDuration);
    }



    public void onBufferingUpdate(int percent) {
    }

    public void onLoadStart() {
        mMediaPlayBtn.setVisibility(View.GONE);
    }

    public void onLoadEnd() {
        onLoadEnd(false);
    }

    /**
     * Whatever the argument, load end hides the notice and the play button and shows the seek bar.
     */
    public void onLoadEnd(boolean playerAlreadyPlaying) {
        mPlayerNoticeView.hide();
        mMedianSeekBar.setVisibility(View.VISIBLE);
        mMediaPlayBtn.setVisibility(View.GONE);
    }

    public void onLoadProgress(int percent) {
        // A zero percent leaves the notice's progress untouched.
        if (percent != 0) {
            mPlayerNoticeView.updateProgress(percent);
        }
    }

    public void onRetryOrContinueClick() {
        mPlayerNoticeView.show(PlayerNoticeView.TYPE_LOADING);
        // Shows the loading notice, then restarts playback through the player with fromSeek set to
        // true.
        mIMediaPlayer.start(true);
    }

    @Override
    public void onOpenNetWorkSetting() {
        // The cast relies on getView having received an Activity.
        Common.startNetworkSetting((Activity) mActivity);
    }

    @Override
    public void onQuitPlay() {
        mMediaPlayBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void notify(NetAction action) {
        // Only an available network that is not Wi-Fi triggers this, and only while mobile
        // playback is not allowed. The pause is passed as manual.
        if (action.isAvailable() && !action.isWifi() && !PlayerConstants.PLAY_UNDER_MOBILE_DATA) {
            mIMediaPlayer.pause(true);
            mPlayerNoticeView.show(PlayerNoticeView.TYPE_MOBILE_NET);
        }
    }
}
