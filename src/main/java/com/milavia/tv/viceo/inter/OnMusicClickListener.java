/*
 * Music list callbacks for play, pause and using a track with its details.
 */
package com.milavia.tv.viceo.inter;

public interface OnMusicClickListener {
    void onPlayClick(String title);

    void onPauseClick();

    void onUseClick(String id, String title, String tag, String beginTime, String audioUrl);
}
