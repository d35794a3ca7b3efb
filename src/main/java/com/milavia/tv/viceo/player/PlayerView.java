/*
 * Stacks a player surface, an info overlay and a control overlay in one FrameLayout and wires them
 * to a shared IMediaPlayer and listener. init must run before the view is attached or given data,
 * since onAttachedToWindow, initData and setUserVisibleHint use the three parts unchecked.
 * Attaching re-inits the parts, while detaching or the window turning INVISIBLE destroys the
 * player.
 */
package com.milavia.tv.viceo.player;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.milavia.tv.viceo.player.ctl.IBasePlayerInfoInterface;
import com.milavia.tv.viceo.player.ctl.IMediaPlayer;
import com.milavia.tv.viceo.player.ctl.PlayerControlViewCtl;
import com.milavia.tv.viceo.player.ctl.PlayerEmptyInfoViewCtl;
import com.milavia.tv.viceo.player.ctl.PlayerInfoViewCtl;
import com.milavia.tv.viceo.widegt.home.HomeTopicVideoView;
import com.milavia.tv.viceo.widegt.home.HomeZoneVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.milavia.tv.viceo.player.ctl.PlayerConstants;

public class PlayerView extends FrameLayout implements HomeTopicVideoView.OnVisibleListener, HomeZoneVideoView.OnVisibleListener {
    IBasePlayerInfoInterface mPlayerControlViewCTL;
    IBasePlayerInfoInterface mPlayerInfoViewCTL;
    IMediaPlayer mBasePlayerView;

    PlayEntity mPlayEntity;
    /**
     * Kept so initData can reapply it to the control overlay after new data arrives.
     */
    boolean mShowStopOnPlayFinish = false;

    IMediaPlayer.IOnPlayerListener mIOnPlayerListener;

    /**
     * The context is cast to Activity, so building this view from any other Context throws
     * ClassCastException.
     */
    public PlayerView(@NonNull Context context) {
        super(context);
        this.mActivity = (Activity) context;
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (Activity) context;
    }

    public void init() {
        // Uses view mode 3 when none is given.
        init(3);
    }

    public void init(int viewMode) {
        initView(mActivity, viewMode);
    }

    public void initData(PlayEntity playEntity) {
        //数据没变
        if (null != mPlayEntity && mPlayEntity.equals(playEntity)) {
            return;
        }
        // The overlays receive the data before the player, and the stop-on-finish flag is
        // reapplied last.
        mPlayEntity = playEntity;
        mPlayerInfoViewCTL.setData(playEntity);//视频信息界面
        mPlayerControlViewCTL.setData(playEntity);//控制栏界面
        mBasePlayerView.setData(playEntity);//播放器界面,设置播放
        mPlayerControlViewCTL.showStopOnPlayFinish(mShowStopOnPlayFinish);
    }

    /**
     * 设置播放器显示方式
     *
     * @param viewMode 显示方式
     */
    public void setViewMode(int viewMode) {
        if (null != mPlayerInfoViewCTL) {
            mPlayerInfoViewCTL.setViewMode(viewMode);
        }
        if (null != mPlayerControlViewCTL) {
            mPlayerControlViewCTL.setViewMode(viewMode);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visibleHint) {
        // Visible resumes playback through start(false); hidden pauses through pause(false).
        if (visibleHint) {
            mBasePlayerView.start(false);
        } else {
            mBasePlayerView.pause(false);
        }
    }

    //设置评论数据
    public void setPlayerCommentEntity(PlayerInfoViewCtl.PlayerCommentEntity playerCommentEntity) {
        mPlayerInfoViewCTL.setPlayerCommentEntity(playerCommentEntity);
    }


    private Activity mActivity;

    private void initView(Activity activity, int viewMode) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));


        // Children draw in add order, so the player surface sits at the bottom, the info overlay
        // above it and the control overlay on top.
        mBasePlayerView = new BasePlayerView(activity, this);
        this.addView(mBasePlayerView.getView());

        // VIEW_MODE_NO_INFO swaps in PlayerEmptyInfoViewCtl, so the rest of the class calls the
        // same interface either way.
        if (viewMode == PlayerConstants.VIEW_MODE_NO_INFO) {
            mPlayerInfoViewCTL = new PlayerEmptyInfoViewCtl();
            mPlayerInfoViewCTL.setViewMode(viewMode);
            this.addView(mPlayerInfoViewCTL.getView(activity));
        } else {
            mPlayerInfoViewCTL = new PlayerInfoViewCtl();
            mPlayerInfoViewCTL.setViewMode(viewMode);
            this.addView(mPlayerInfoViewCTL.getView(activity));
        }

        mPlayerControlViewCTL = new PlayerControlViewCtl();
        mPlayerControlViewCTL.setViewMode(viewMode);
        this.addView(mPlayerControlViewCTL.getView(activity));
        List<IBasePlayerInfoInterface> baseMultiMediaInterfaces = new ArrayList<>();
        baseMultiMediaInterfaces.add(mPlayerControlViewCTL);
        baseMultiMediaInterfaces.add(mPlayerInfoViewCTL);
        mBasePlayerView.setIBasePlayerInfoInterfaces(baseMultiMediaInterfaces);
        // The listener is forwarded here only if setIOnPlayerEndListener ran before init; a later
        // call reaches the parts through that method instead.
        if (null != mIOnPlayerListener)
            mBasePlayerView.setIOnPlayerListener(mIOnPlayerListener);
        if (null != mIOnPlayerListener)
            mPlayerControlViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        if (null != mIOnPlayerListener)
            mPlayerInfoViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        mPlayerControlViewCTL.setIMediaPlayer(mBasePlayerView);
        mPlayerInfoViewCTL.setIMediaPlayer(mBasePlayerView);
    }

    /**
     * Stores the listener and pushes it to whichever parts already exist, so it can be called
     * before or after init.
     */
    public void setIOnPlayerEndListener(IMediaPlayer.IOnPlayerListener listener) {
        mIOnPlayerListener = listener;
        if (null != mBasePlayerView) {
            mBasePlayerView.setIOnPlayerListener(mIOnPlayerListener);
        }
        if (null != mPlayerControlViewCTL) {
            mPlayerControlViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        }

        if (null != mPlayerInfoViewCTL) {
            mPlayerInfoViewCTL.setIOnPlayerListener(mIOnPlayerListener);
        }
    }

    public void setShowStopOnPlayFinish(boolean showStopOnPlayFinish) {
        // Stored even before init so that initData can apply it again.
        mShowStopOnPlayFinish = showStopOnPlayFinish;
        if (null != mPlayerInfoViewCTL) {
            mPlayerControlViewCTL.showStopOnPlayFinish(showStopOnPlayFinish);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("FunPlayer", "onDetachedFromWindow" + mPlayerInfoViewCTL);
        // Detaching destroys the player and releases both overlays; onAttachedToWindow calls init
        // on all three again if the view is reattached.
        mBasePlayerView.destroy();
        mPlayerControlViewCTL.release();
        mPlayerInfoViewCTL.release();
    }

    public static void stopAllPlay() {
        //全部暂停
        EventBus.getDefault().post(new BasePlayerView.EventOnPlayStarted(null));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("FunPlayer", "onAttachedToWindow" + mPlayerInfoViewCTL);
        mPlayerControlViewCTL.init();
        mPlayerInfoViewCTL.init();
        mBasePlayerView.init();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // Only INVISIBLE destroys the player; GONE and VISIBLE do nothing here, and no re-init
        // happens until the view is attached again.
        if (visibility == View.INVISIBLE) {
            mBasePlayerView.destroy();
        }
    }
}
