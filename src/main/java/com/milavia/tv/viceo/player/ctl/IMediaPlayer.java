/*
 * Declares the player that the info controllers drive. It holds their list, runs playback through
 * start, pause, resume, seek, stop and destroy, and exposes its view and its Aliyun play state.
 */
package com.milavia.tv.viceo.player.ctl;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.milavia.tv.viceo.player.PlayEntity;

import java.util.List;

public interface IMediaPlayer {

    /**
     * Receives playback outcomes: a deletion with a code, and the end of playback.
     */
    public interface IOnPlayerListener {
        public void onVideoDelete(int code);

        public void onPlayEnd();
    }

    public void init();

    public void setData(PlayEntity data);

    public void setIBasePlayerInfoInterfaces(List<IBasePlayerInfoInterface> iPlayerInfoInterfaces);

    public void start(boolean fromSeek);

    public void startWithGetNewToken();

    public void pause(boolean manual);

    public void resume();

    public void stop();

    public void destroy();

    public View getView();

    public void switchPause();

    public void seekTo(long position);

    public IAliyunVodPlayer.PlayerState getPlayState();

    public void setIOnPlayerListener(IOnPlayerListener listener);

    void pauseResume(boolean manual);

    void markVideoDeleted();
}
