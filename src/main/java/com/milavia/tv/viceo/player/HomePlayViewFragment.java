/*
 * Hosts one video player with an info overlay and a control overlay stacked on top of it in a
 * FrameLayout. The arguments must come from newInstance: onActivityCreated reads them to build the
 * player and both controllers, gives the controllers the PlayEntity, the optional listener and the
 * player, and starts playback if the fragment is already marked visible. After that, the
 * visibility hint starts or stops playback, onPause and onResume pause and resume it while the
 * view sits on screen, and onDestroyView tears everything down.
 */
package com.milavia.tv.viceo.player;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.player.ctl.IBasePlayerInfoInterface;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.player.ctl.PlayerControlViewCtl;
import com.milavia.tv.viceo.player.ctl.PlayerInfoViewCtl;

import java.util.ArrayList;
import java.util.List;

/**
 * The view modes are passed to both controllers through the arguments bundle; the key constants
 * are the bundle keys this fragment reads.
 */
public class HomePlayViewFragment extends Fragment {
    public static final int VIEW_MODE_HOME = 0;
    public static final int VIEW_MODE_PLAY_ACTIVITY = 1;
    public static final String INTENT_DATA_PLAY_INFO = "BASE_VIDEO_INFO";
    public static final String INTENT_DATA_VIEW_MODE = "VIEW_MODE";
    public static final String INTENT_DATA_REPLAY = "REPLAY";

    /**
     * The info overlay and control overlay controllers, both created in initView and both bound to
     * the same player in initData.
     */
    IBasePlayerInfoInterface mPlayerInfoViewCTL;
    IBasePlayerInfoInterface mPlayerControlViewCTL;
    PlayEntity mPlayEntity;
    IMediaPlayer mBasePlayerView;
    int[] mRootViewLocation = new int[2];
    IMediaPlayer.IOnPlayerListener mIOnPlayerListener;
    /**
     * Holds the value from setShowStopOnPlayFinish until initData can pass it to the control
     * controller.
     */
    boolean mShowStopOnPlayFinish = false;
    /**
     * Keeps the last visibility hint, because the hint can arrive before the player exists.
     */
    boolean mUserVisibleHint = false;
    /**
     * Set only when onPause paused the player itself, so onResume resumes only playback this
     * fragment paused.
     */
    boolean mPauseMediaPlayerForOnPause = false;

    /**
     * Same as the two-argument factory, but also stores a listener that initData later passes to
     * the player and both controllers.
     */
    public static HomePlayViewFragment newInstance(PlayEntity videoInfo, int viewMode, IMediaPlayer.IOnPlayerListener onPlayerEndListener) {
        HomePlayViewFragment mHomePlayViewFragment = newInstance(videoInfo, viewMode);
        mHomePlayViewFragment.setIOnPlayerEndListener(onPlayerEndListener);
        return mHomePlayViewFragment;
    }

    public static HomePlayViewFragment newInstance(PlayEntity videoInfo, int viewMode) {
        HomePlayViewFragment mHomePlayViewFragment = new HomePlayViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_DATA_PLAY_INFO, videoInfo);
        // Stored as a serializable Integer; initView reads it back with getInt and falls back to
        // VIEW_MODE_HOME if it is absent.
        bundle.putSerializable(INTENT_DATA_VIEW_MODE, viewMode);
        mHomePlayViewFragment.setArguments(bundle);
        return mHomePlayViewFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.player_home_play_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view must exist before initData runs, because initData binds the controllers and
        // player that initView creates.
        initView((FrameLayout) getView());
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The player is null until onActivityCreated. Until then only mUserVisibleHint is
        // recorded, and initData starts playback from it. A visible hint starts the player unless
        // it is already Started; a hidden hint stops it.
        if (isVisibleToUser && mBasePlayerView != null && mBasePlayerView.getPlayState() != IAliyunVodPlayer.PlayerState.Started) {
            mBasePlayerView.start(false);
        } else if (!isVisibleToUser && mBasePlayerView != null) {
            mBasePlayerView.stop();
        }

        mUserVisibleHint = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPauseMediaPlayerForOnPause) {
            mBasePlayerView.resume();
            mPauseMediaPlayerForOnPause = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pause applies outside MainActivity, or inside it only while its home fragment is
        // shown.
        if (!MainActivity.class.isInstance(getActivity()) || ((MainActivity) getActivity()).isHomeFragmentShowed()) {
            getView().getLocationInWindow(mRootViewLocation);
            // The view counts as on screen when its top y lies in [0, screen height). For example,
            // y=300 with a height of 1920 pauses the player, while y=-40 or y=2000 leaves it
            // alone.
            if (mUserVisibleHint && FSScreen.getCasheScreenHeight(getContext()) > mRootViewLocation[1] && mRootViewLocation[1] >= 0) {
                mPauseMediaPlayerForOnPause = true;
                mBasePlayerView.pause(false);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is destroyed first, then both controllers are released and detached from it.
        mBasePlayerView.destroy();
        mPlayerControlViewCTL.release();
        mPlayerInfoViewCTL.release();

        mPlayerControlViewCTL.setIMediaPlayer(null);
        mPlayerInfoViewCTL.setIMediaPlayer(null);
    }

    /**
     * 初始化Views
     */
    private View initView(FrameLayout rootView) {
        // The player gets the application context and the root view, and its own view is added
        // first so the overlays are drawn above it.
        mBasePlayerView = new BasePlayerView(getActivity().getApplicationContext(), rootView);
        rootView.addView(mBasePlayerView.getView());


        mPlayerInfoViewCTL = new PlayerInfoViewCtl();
        // The info and control overlays are added in that order, so the control overlay sits on
        // top.
        mPlayerInfoViewCTL.setViewMode(getArguments().getInt(INTENT_DATA_VIEW_MODE, VIEW_MODE_HOME));
        rootView.addView(mPlayerInfoViewCTL.getView(getActivity()));

        mPlayerControlViewCTL = new PlayerControlViewCtl();
        mPlayerControlViewCTL.setViewMode(getArguments().getInt(INTENT_DATA_VIEW_MODE, VIEW_MODE_HOME));
        rootView.addView(mPlayerControlViewCTL.getView(getActivity()));

        return rootView;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPlayEntity = (PlayEntity) getArguments().getSerializable(INTENT_DATA_PLAY_INFO);
        getArguments().getBoolean(INTENT_DATA_REPLAY, false);
        List<IBasePlayerInfoInterface> iBasePlayerInfoInterfaces = new ArrayList<>();
        iBasePlayerInfoInterfaces.add(mPlayerControlViewCTL);
        iBasePlayerInfoInterfaces.add(mPlayerInfoViewCTL);
        // Data and listeners are set before setIMediaPlayer hands the controllers the player.
        mPlayerInfoViewCTL.setData(mPlayEntity);
        mPlayerControlViewCTL.setData(mPlayEntity);
        mBasePlayerView.init();
        if (mIOnPlayerListener != null) {
            mBasePlayerView.setIOnPlayerListener(mIOnPlayerListener);
        }
        if (mIOnPlayerListener != null) {
            mPlayerControlViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        }
        if (mIOnPlayerListener != null) {
            mPlayerInfoViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        }

        mPlayerControlViewCTL.setIMediaPlayer(mBasePlayerView);
        mPlayerInfoViewCTL.setIMediaPlayer(mBasePlayerView);

        mPlayerControlViewCTL.showStopOnPlayFinish(mShowStopOnPlayFinish);

        // This applies a visibility hint that arrived before the view was created.
        if (mUserVisibleHint) {
            mBasePlayerView.start(false);
        }
    }

    public void startPlay() {
        mBasePlayerView.start(false);
    }

    /**
     * The listener is stored so initData can apply it later; if the player already exists, it is
     * set on the player right away.
     */
    public void setIOnPlayerEndListener(IMediaPlayer.IOnPlayerListener mIOnPlayerListener) {
        this.mIOnPlayerListener = mIOnPlayerListener;
        if (mBasePlayerView != null) {
            mBasePlayerView.setIOnPlayerListener(mIOnPlayerListener);
        }
    }

    /**
     * The value is stored for initData and passed on at once if the controllers already exist.
     */
    public void setShowStopOnPlayFinish(boolean showStopOnPlayFinish) {
        this.mShowStopOnPlayFinish = showStopOnPlayFinish;
        if (mPlayerInfoViewCTL != null) {
            mPlayerControlViewCTL.showStopOnPlayFinish(showStopOnPlayFinish);
        }
    }


    /**
     * Delegates to PlayerView's static stopAllPlay, so it needs no fragment instance.
     */
    public static void stopAllPlay() {
        PlayerView.stopAllPlay();
    }
}
