/*
 * Defines the contract for a view controller layered over the player. Each controller builds its
 * view from an Activity, receives the current PlayEntity and the IMediaPlayer it drives, and gets
 * player events through the inherited Aliyun listeners and progress updates. In both
 * implementations shown, getView must run before setData, because setData touches views bound in
 * getView.
 */
package com.milavia.tv.viceo.player.ctl;

import android.app.Activity;
import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.viceo.player.BasePlayerView;
import com.milavia.tv.viceo.player.PlayEntity;

public interface IBasePlayerInfoInterface extends
        IAliyunVodPlayer.OnErrorListener,
        IAliyunVodPlayer.OnChangeQualityListener,
        IAliyunVodPlayer.OnBufferingUpdateListener,
        IAliyunVodPlayer.OnCompletionListener,
        BasePlayerView.OnPlayProgressUpdate,
        IAliyunVodPlayer.OnLoadingListener {

    public void init();

    public View getView(Activity activity);

    public void setData(PlayEntity data);

    public void setIMediaPlayer(IMediaPlayer iMediaPlayer);

    public void setIOnPlayerListener(IMediaPlayer.IOnPlayerListener listener);

    public void onReset();

    /**
     * 显示播后的超出广播
     * @param show
     */
    public void showStopOnPlayFinish(boolean show);

    public void setPlayerCommentEntity(PlayerInfoViewCtl.PlayerCommentEntity data);

    /**
     * 显示播放时的移动数据提示
     */
    public void showMobileDataPlayNotice();

    /**
     * 显示播放时无网提示
     */
    public void showNoNetNotice();

    /**
     * manual marks a user pause. The control view shows its play button only for manual pauses,
     * and the empty-info view shows its cover only for the other pauses.
     */
    public void onPause(boolean manual);

    public void onLoading();

    public void onStart();

    /**
     * 设置view显示模式
     * @param mode
     */
    public void setViewMode(int mode);

    /**
     * 视频删除时的操作
     */
    public void onVideoDeleted();

    /**
     * delay asks for a deferred reaction to load end; the control view ignores the flag.
     */
    public void onLoadEnd(boolean delay);

    public void release();
}
