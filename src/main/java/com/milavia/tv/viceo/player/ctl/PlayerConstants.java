/*
 * Holds shared view-mode values, error codes and a retry limit for the player package.
 */
package com.milavia.tv.viceo.player.ctl;

public class PlayerConstants {

    public static final int VIEW_MODE_VIDEO = 0;

    public static final int VIEW_MODE_TOPIC = 1;

    public static final int VIEW_MODE_ZONE = 2;

    /**
     * 视频播放完成后，播放广播即停掉
     */
    public static final int VIEW_MODE_PLAY_ACTIVITY = 3;

    public static final int VIEW_MODE_NO_INFO = 4;

    /**
     * Mutable global flag. While it is false, the control view pauses playback and shows a
     * mobile-data notice on mobile networks.
     */
    public static boolean PLAY_UNDER_MOBILE_DATA = false;

    public static final int ERROR_TOKEN_OUT_OF_DATE = 4002;

    public static final int ERROR_SAAS = 4502;

    public static final int MAX_TOKEN_RETRY_TIMES = 2;
}
