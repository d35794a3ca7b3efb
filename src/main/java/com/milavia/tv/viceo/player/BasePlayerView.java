/*
 * Plays one video entity through an Aliyun VOD player that draws into a TextureView inside this
 * FrameLayout, and relays player events to a list of IBasePlayerInfoInterface observers. init
 * creates the player and the TextureView, setData converts the entity into a local source and an
 * STS vid source, and playback starts once the surface exists. startPlay stops the player and
 * calls prepareAsync, and the prepared callback then calls startPlayActual, which starts, resumes
 * or replays depending on the player state. A Handler polls progress every 100 ms and retries a
 * local-source prepare still idle after 2 s. An EventBus event posted on each start or resume
 * makes every other registered view stop; isStop gates most paths that would begin playback.
 */
package com.milavia.tv.viceo.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.player.ctl.IBasePlayerInfoInterface;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;
import com.milavia.tv.viceo.utils.PlayReportKeeper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * setIBasePlayerInfoInterfaces must be called before playback events arrive, because most
 * callbacks iterate mIBasePlayerInfoInterfaces without a null check; the constructor's Context
 * must be a BaseActivity, since startPlayActual casts it.
 */
public class BasePlayerView extends FrameLayout implements IMediaPlayer {
    private String TAG = "BasePlayerView";
    private Context mContext;
    private IOnPlayerListener mIOnPlayerListener;
    private PlayEntity mPlayEntity;
    /**
     * Both sources are rebuilt from mPlayEntity in setData; startPlay prefers the local source
     * when its path is non-empty and falls back to the STS vid otherwise.
     */
    private AliyunLocalSource mAliyunLocalSource;
    private AliyunVidSts mAliyunVidSts;

    FrameLayout mRootView;
    private AliyunVodPlayer mAliyunVodPlayer = null;

    private List<IBasePlayerInfoInterface> mIBasePlayerInfoInterfaces;

    /**
     * Created once in the constructor with screen-bright and wake-up flags; it stays null if
     * PowerManager is missing or creation throws, and keepWeak and releaseWeak then do nothing.
     */
    private PowerManager.WakeLock mWakeLock;

    private boolean mCallPlayWhenReady = true;

    public BasePlayerView(@NonNull Context context, FrameLayout rootView) {
        super(context);
        this.mRootView = rootView;
        mContext = context;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Wakelock");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setIOnPlayerListener(IOnPlayerListener listener) {
        this.mIOnPlayerListener = listener;
    }

    @Override
    public void setIBasePlayerInfoInterfaces(List<IBasePlayerInfoInterface> list) {
        mIBasePlayerInfoInterfaces = list;
    }

    @Override
    public void setData(PlayEntity info) {
        if (mAliyunVodPlayer == null) {
            initVodPlayer();
        }
        mPlayEntity = info;
        mAliyunLocalSource = PlayerUtil.convertBaseVideoInfo2AliyunLocalSource(mPlayEntity);
        mAliyunVidSts = PlayerUtil.convertBaseVideoInfo2AliPlayAuth(mPlayEntity);
        mErrorTimes = 0;
        mAliyunVodPlayer.reset();
    }

    TextureView mTextureView;
    Surface mMediaSurface;
    /**
     * Set by stop, pause and destroy and cleared by start, resume and switchPause; while true,
     * startPlay, the prepared callback and the retry message do not begin playback.
     */
    boolean isStop;
    /**
     * Counts consecutive token-expired errors; reset to zero on setData, on a successful prepare
     * and when the retry limit is reached.
     */
    int mErrorTimes;
    boolean isDeleted;

    @Override
    public void init() {
        initVodPlayer();
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            addView(mTextureView);
            layoutParams.gravity = Gravity.CENTER;
            mTextureView.setLayoutParams(layoutParams);
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    // A new Surface wraps each texture the view provides; initVodPlayer also hands
                    // it to any player created later, so the player always draws into the live
                    // surface.
                    mMediaSurface = new Surface(surfaceTexture);
                    if (mAliyunVodPlayer != null) {
                        mAliyunVodPlayer.setSurface(mMediaSurface);
                        startPlay(true);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    if (mMediaSurface != null) {
                        mMediaSurface.release();
                    }
                    mMediaSurface = null;
                    if (isPlaying()) {
                        mAliyunVodPlayer.pause();
                        for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                            mIBasePlayerInfoInterface.onPause(false);
                        }
                        releaseWeak();
                    }
                    // Returning true means the TextureView releases the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                }
            });
        }
    }

    @Override
    public void switchPause() {
        switch (getPlayState()) {
            case Idle: {
                PlayerUtil.clearPauseStatus();
                isStop = false;
                startWithGetNewToken();
                break;
            }
            case Prepared://调用prepare方法
            case Stopped://调用stop停止播放，未调用prepare方法做新的播放
            case Completed: {
                PlayerUtil.clearPauseStatus();
                isStop = false;
                start(false);
                break;
            }


            case Paused:// 暂停状态
                PlayerUtil.clearPauseStatus();
                isStop = false;
                resume();//重新恢复
                break;
            case Started: {
                // Recording the id makes later calls to start() for this entity send onPause(true)
                // to observers instead of playing.
                PlayerUtil.setUserPauseVideoID(mPlayEntity.getId());
                pause(true);
                break;
            }


        }
    }

    /**
     * Registers this view with EventBus once, then stops and releases any existing player before
     * building a new one, so only one player instance belongs to the view at a time.
     */
    private void initVodPlayer() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
        }
        mAliyunVodPlayer = new AliyunVodPlayer(getContext());
        //设置边播边存缓存路径以及缓存时间和大小
        mAliyunVodPlayer.setPlayingCache(
                true,
                FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_VIDEO_PLAY),
                360,
                128);
        mAliyunVodPlayer.setCirclePlay(true);
        if (mMediaSurface != null) {
            mAliyunVodPlayer.setSurface(mMediaSurface);
        }
        // A successful prepare clears the error counter; if pause or stop ran while the prepare
        // was in flight, the player stays Prepared and resume later starts it.
        mAliyunVodPlayer.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mErrorTimes = 0;
                if (!isStop) {
                    startPlayActual();
                }
            }
        });
        // Token-expired errors are retried silently: for example, with a limit of 3, the first and
        // second errors refresh the token and call startPlay again without notifying observers,
        // and the third resets the counter and falls through to onError. A retry still returns
        // early inside startPlay if isStop is set.
        mAliyunVodPlayer.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int errorCode, int errorMsgCode, String errorMsg) {
                // The buffering report is closed with "1" on any error, while onLoadEnd closes it
                // with "0".
                mPlayReportKeeper.bufferFinished("1");
                if (errorCode == PlayerConstants.ERROR_TOKEN_OUT_OF_DATE) {
                    mErrorTimes += 1;
                    if (mErrorTimes < PlayerConstants.MAX_TOKEN_RETRY_TIMES) {//播放失败重刷一次的
                        PlayerUtil.requestRefreshToken();
                        startPlay(false);
                        return;
                    } else {
                        mErrorTimes = 0;
                    }
                } else if (errorCode == PlayerConstants.ERROR_SAAS) {
                    // This error code refreshes the token but is still reported to observers,
                    // unlike the token-expired retry.
                    PlayerUtil.requestRefreshToken();
                }
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onError(errorCode, errorMsgCode, errorMsg);
                }

            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });
        mAliyunVodPlayer.setOnBufferingUpdateListener(new IAliyunVodPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(int i) {
            }
        });

        mAliyunVodPlayer.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
                mAliyunVodPlayer.changeQuality("FD");
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {
            }
        });

        mAliyunVodPlayer.setOnLoadingListener(new IAliyunVodPlayer.OnLoadingListener() {
            @Override
            public void onLoadStart() {
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadStart();
                }
            }

            @Override
            public void onLoadEnd() {
                mPlayReportKeeper.bufferFinished("0");
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadEnd(true);
                }
            }

            @Override
            public void onLoadProgress(int i) {
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadProgress(i);
                }
            }
        });
        mAliyunVodPlayer.setOnVideoSizeChangedListener(new IAliyunVodPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {
                // Rotation is handled inside resizeTextureView, which reads the player's rotation
                // on each size change.
                resizeTextureView(width, height);
            }
        });
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_MOBILE
                && !PlayerConstants.PLAY_UNDER_MOBILE_DATA) {
            return;
        }
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            return;
        }

    }


    @Override
    public void stop() {
        if (isStop) {
            return;
        }
        isStop = true;
        mProgressUpdateHandler.removeMessages(HANDLER_MSG_QUERY_PROGRESS);
        if (mAliyunVodPlayer != null) {
            if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                    || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                    || mAliyunVodPlayer.isPlaying()) {
                mAliyunVodPlayer.pause();
            }
        }
        mProgressUpdateHandler.removeMessages(HANDLER_MSG_RETRY);
        // stop is also reached from the EventBus handler, which can run before any observers are
        // set, hence the null check here.
        if (mIBasePlayerInfoInterfaces != null) {
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.onReset();
            }
        }
        releaseWeak();
    }

    @Override
    public void resume() {
        if (pauseResume) {
            return;
        }
        isStop = false;
        if (mAliyunVodPlayer != null) {
            if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
                mAliyunVodPlayer.resume();
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadEnd(false);
                }
            } else if (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared) {
                startPlayActual();
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadEnd(false);
                }
            }
            mProgressUpdateHandler.sendEmptyMessageDelayed(HANDLER_MSG_QUERY_PROGRESS, HANDLER_MSG_QUERY_DURATION);
        }
        keepWeak();
        EventBus.getDefault().post(new EventOnPlayStarted(this));
    }

    @Override
    public void destroy() {
        isStop = true;
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.stop();
            mAliyunVodPlayer.release();
            mAliyunVodPlayer = null;
            mProgressUpdateHandler.removeMessages(HANDLER_MSG_RETRY);
        }
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        mProgressUpdateHandler.removeMessages(HANDLER_MSG_QUERY_PROGRESS);
        releaseWeak();
    }

    @Override
    public void pause(boolean user) {
        isStop = true;
        if (mAliyunVodPlayer != null) {
            mAliyunVodPlayer.pause();
            mProgressUpdateHandler.removeMessages(HANDLER_MSG_RETRY);
        }

        for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
            mIBasePlayerInfoInterface.onPause(user);
        }
        releaseWeak();
    }


    @Override
    public void start(boolean add) {
        if (isDeleted && mIOnPlayerListener != null) {
            ToastUtils.toast(mContext, R.string.player_video_bean_del);
            stop();
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.onVideoDeleted();
            }
            return;
        }
        if (PlayerUtil.getUserPauseVideoID() == mPlayEntity.getId()) {
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.onPause(true);
            }
            return;
        }
        isStop = false;
        startPlay(add);
    }

    /**
     * Returns if already Started and builds a player if none exists. It needs a source and a
     * usable network, where mobile data counts only if PLAY_UNDER_MOBILE_DATA allows it, and it
     * needs isStop to be false. It then stops the player and prepares asynchronously; the prepared
     * callback does the actual start.
     */
    public void startPlay(boolean addPlayCount) {
        // 正在播放则返回，播放器为空则重新初始化
        if ((mAliyunVodPlayer != null && mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) || (mAliyunVodPlayer == null)) {
            if (mAliyunVodPlayer != null) {
                return;
            } else {
                initVodPlayer();
            }
        }
        if (mAliyunVidSts == null && mAliyunLocalSource == null) {
            return;
        }

        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_MOBILE
                && !PlayerConstants.PLAY_UNDER_MOBILE_DATA) {
            mCallPlayWhenReady = false;
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.showMobileDataPlayNotice();
            }
            return;
        }
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            mCallPlayWhenReady = false;
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.showNoNetNotice();
            }
            return;
        }
        if (isStop) {
            return;
        }
        // Stopping first and removing the old retry makes each call a fresh prepare with a single
        // pending watchdog.
        mAliyunVodPlayer.stop();
        mProgressUpdateHandler.removeMessages(HANDLER_MSG_RETRY);
        if (mAliyunLocalSource != null && !TextUtils.isEmpty(mAliyunLocalSource.getSource())) {
            mAliyunVodPlayer.prepareAsync(mAliyunLocalSource);
            // Only local sources get the 2 s watchdog: if the player is still Idle or in Error
            // when it fires and isStop is false, the handler calls startWithGetNewToken.
            mProgressUpdateHandler.sendEmptyMessageDelayed(HANDLER_MSG_RETRY, HANDLER_MSG_DELAY_RETRY_DURATION);
        } else if (mAliyunVidSts != null && !TextUtils.isEmpty(mAliyunVidSts.getVid())) {
            // The STS credentials are refreshed in place before each STS prepare.
            PlayerUtil.refreshSTSToken(mAliyunVidSts);
            mAliyunVodPlayer.prepareAsync(mAliyunVidSts);
        }
        for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
            mIBasePlayerInfoInterface.onStart();
        }
    }

    /**
     * Opened per playback in startPlayActual with the entity's video id, id and topic, and closed
     * by bufferFinished with "0" on load end or "1" on error.
     */
    PlayReportKeeper mPlayReportKeeper = new PlayReportKeeper();

    /**
     * Only plays while the hosting BaseActivity reports itself shown, the player exists, isStop is
     * false and the video is not deleted.
     */
    private void startPlayActual() {
        if (((BaseActivity) mContext).isShow() == false) {
            //activity onPause
            return;
        }
        if (mAliyunVodPlayer == null) {
            return;
        }
        if (isStop) {
            return;
        }
        if (isDeleted && mIOnPlayerListener != null) {
            ToastUtils.toast(mContext, R.string.player_video_bean_del);
            stop();
            return;
        }
        mPlayReportKeeper.start(mPlayEntity.video_id, mPlayEntity.id + "", mPlayEntity.topicID);

        switch (mAliyunVodPlayer.getPlayerState()) {
            case Completed: {
                mAliyunVodPlayer.replay();
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadEnd();
                }
                keepWeak();
                break;
            }
            case Paused: {
                // Near the end, playback restarts from zero: with duration 60000 and position
                // 57000, remaining is 3000, below 5000, so it seeks to 0 before resuming; at
                // position 50000 it resumes in place.
                long remaining = mAliyunVodPlayer.getDuration() - mAliyunVodPlayer.getCurrentPosition();
                // 接近结尾时从头开始播放
                if (remaining < 5000) {
                    mAliyunVodPlayer.seekTo(0);
                }
                mAliyunVodPlayer.resume();
                mProgressUpdateHandler.sendEmptyMessageDelayed(HANDLER_MSG_QUERY_PROGRESS, HANDLER_MSG_QUERY_DURATION);
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onLoadEnd();
                }
                keepWeak();
                break;
            }
            default: {
                mAliyunVodPlayer.start();
                mProgressUpdateHandler.sendEmptyMessageDelayed(HANDLER_MSG_QUERY_PROGRESS, HANDLER_MSG_QUERY_DURATION);
                for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                    mIBasePlayerInfoInterface.onStart();
                }
                keepWeak();
                break;
            }
        }
        // Other registered views receive this event and stop, and isAutoReplay is cleared so the
        // next progress report starts without the flag.
        EventBus.getDefault().post(new EventOnPlayStarted(this));
        isAutoReplay = false;
    }


    /**
     * WakeLocks are reference-counted by default, so the isHeld checks keep at most one hold and
     * let a single release undo it.
     */
    private void keepWeak() {
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    private void releaseWeak() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    public void startWithGetNewToken() {
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_MOBILE
                && !PlayerConstants.PLAY_UNDER_MOBILE_DATA) {
            mCallPlayWhenReady = false;
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.showMobileDataPlayNotice();
            }
            return;
        }

        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
            mCallPlayWhenReady = false;
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.showNoNetNotice();
            }
            return;
        }
        PlayerUtil.refreshSTSToken(mAliyunVidSts);
        mCallPlayWhenReady = true;
        startPlay(false);
    }

    @Override
    public void seekTo(long position) {
        mAliyunVodPlayer.seekTo((int) position);
    }

    //handle
    private final int HANDLER_MSG_QUERY_PROGRESS = 0;
    /**
     * Polling delay in milliseconds for the progress message, so progress is sampled about ten
     * times a second.
     */
    private final int HANDLER_MSG_QUERY_DURATION = 100;

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs the view.
     */
    Handler mProgressUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_QUERY_PROGRESS: {
                    // Progress is read only in Started, Prepared or Paused states. Observers are
                    // called only when position or duration changed since the last report, which
                    // keeps a paused player from repeating the same callback.
                    if (mAliyunVodPlayer != null
                            && (mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started
                            || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Prepared
                            || mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused)) {
                        long currentPosition = mAliyunVodPlayer.getCurrentPosition();
                        long duration = mAliyunVodPlayer.getDuration();
                        if (mLastPlayPos != currentPosition || mLastPlayDuration != duration) {
                            // With duration 30000 and position 29500 the gap is 500, under 1000,
                            // so isAutoReplay becomes true and stays true until startPlayActual
                            // clears it.
                            if ((duration - currentPosition) < 1000) {
                                isAutoReplay = true;
                            }
                            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                                mIBasePlayerInfoInterface.onPlayerProgressUpdate(currentPosition, duration, isAutoReplay);
                                mLastPlayPos = currentPosition;
                                mLastPlayDuration = duration;
                            }
                        }
                    }
                    // Removing before re-posting keeps one poll pending even when resume or
                    // startPlayActual has queued another; the loop continues until stop or destroy
                    // removes it.
                    removeMessages(HANDLER_MSG_QUERY_PROGRESS);
                    sendEmptyMessageDelayed(HANDLER_MSG_QUERY_PROGRESS, HANDLER_MSG_QUERY_DURATION);
                    break;
                }
                case HANDLER_MSG_RETRY: {
                    // Restarts only if the watched prepare never left Idle or ended in Error and
                    // nothing has stopped the view since.
                    if ((getPlayState() == IAliyunVodPlayer.PlayerState.Idle || getPlayState() == IAliyunVodPlayer.PlayerState.Error) && !isStop) {
                        startWithGetNewToken();
                    }
                    break;
                }
            }
        }
    };

    /**
     * Carries the view that started playing so each subscriber can tell its own event from another
     * view's.
     */
    public static class EventOnPlayStarted {
        private BasePlayerView mBasePlayerView;

        public EventOnPlayStarted(BasePlayerView basePlayerView) {
            mBasePlayerView = basePlayerView;
        }

        public BasePlayerView getBasePlayerView() {
            return mBasePlayerView;
        }
    }

    /**
     * Delay before the retry check after a local-source prepare, in milliseconds.
     */
    private final int HANDLER_MSG_DELAY_RETRY_DURATION = 2000;
    private final int HANDLER_MSG_RETRY = 1;

    private final int MAX_CACHE_DURATION = 360;
    private final int MAX_CACHE_SIZE = 128;

    /**
     * Last position and duration sent to observers, compared on each poll to skip unchanged
     * reports.
     */
    private long mLastPlayPos = 0, mLastPlayDuration = 0;

    @Subscribe
    public void onOtherPlayerStart(EventOnPlayStarted event) {
        if (this != event.getBasePlayerView()) {
            stop();
        }
    }

    @Override
    public void markVideoDeleted() {
        isDeleted = true;
        if (isStop != true && mIOnPlayerListener != null) {
            ToastUtils.toast(mContext, R.string.player_video_bean_del);
            stop();
            for (IBasePlayerInfoInterface mIBasePlayerInfoInterface : mIBasePlayerInfoInterfaces) {
                mIBasePlayerInfoInterface.onVideoDeleted();
            }
            return;
        }
    }

    /**
     * When true, resume() returns without doing anything.
     */
    boolean pauseResume = false;

    @Override
    public void pauseResume(boolean enable) {
        pauseResume = enable;
    }

    @Override
    public IAliyunVodPlayer.PlayerState getPlayState() {
        if (mAliyunVodPlayer != null) {
            return mAliyunVodPlayer.getPlayerState();
        } else {
            return IAliyunVodPlayer.PlayerState.Idle;
        }
    }


    public interface OnPlayProgressUpdate {
        void onPlayerProgressUpdate(long curPos, long duration, boolean isAutoReplay);
    }

    boolean isAutoReplay = false;

    /**
     * Only the Started state counts; Prepared or Paused return false, so the surface-destroyed
     * handler pauses only a running player.
     */
    public boolean isPlaying() {
        return mAliyunVodPlayer != null && mAliyunVodPlayer.getPlayerState() == IAliyunVodPlayer.PlayerState.Started;
    }


    /**
     * The TextureView starts at the parent's size and one side is scaled to the video ratio, with
     * swapped dimensions for 90 or 270 degree rotation. With a 1080x1920 parent (0.5625) and
     * 1920x1080 video (1.78), height becomes 1080/1.78, about 607. With a 1080x2160 parent (0.5)
     * and 1080x1920 video (0.5625), the ratio is under 0.7, so width becomes 2160*0.5625 = 1215.
     * With a 540x1080 video (0.5) in a 1080x1920 parent, height becomes 2160. Equal ratios keep
     * the parent size.
     */
    private void resizeTextureView(int videoWidth, int videoHeight) {
        if (mTextureView == null || mAliyunVodPlayer == null) {
            return;
        }

        int tempHeight = videoHeight;
        int tempWidth = videoWidth;
        if (mAliyunVodPlayer.getRotation() == 90 || mAliyunVodPlayer.getRotation() == 270) {
            tempHeight = videoWidth;
            tempWidth = videoHeight;
        }
        int parentWidth = getWidth();
        int parentHeight = getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        int curWidth = params.width;
        int curHeight = params.height;
        if (curHeight == tempHeight && curWidth == tempWidth) {
            //no need to reset
            return;
        }
        params.width = parentWidth;
        params.height = parentHeight;
        float viewRatio = (float) parentWidth / parentHeight;
        float videoRatio = (float) tempWidth / tempHeight;
        if (viewRatio > videoRatio) {
            params.height = (int) (parentWidth / videoRatio);
        } else if (videoRatio > viewRatio) {
            if (videoRatio < 0.7) {
                params.width = (int) (parentHeight * videoRatio);
            } else {
                params.height = (int) (parentWidth / videoRatio);
            }
        }
        // Centering keeps any overflow past the parent's edges even on both sides.
        params.gravity = Gravity.CENTER;

        mTextureView.setLayoutParams(params);
    }

    @Override
    public View getView() {
        return this;
    }
}
