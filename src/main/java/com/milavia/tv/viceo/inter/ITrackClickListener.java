/*
 * Click callback for topic and track items; the type argument is one of the constants below and
 * tells which part was clicked.
 */
package com.milavia.tv.viceo.inter;

import android.view.View;

import com.milavia.tv.fsnet.entity.gotyou.TopicInfo;
import com.milavia.tv.fsnet.entity.gotyou.TopicVideoInfo;

public interface ITrackClickListener {
    int ITEM = 1;
    int TRACK_VIDEO_ITEM = 2;
    int TRACK_VIDEO_TITLE = 3;
    int TRACK_VIDEO_JUMP = 4;
    int TRACK_VIDEO_NUM = 5;
    int TRACK_VIDEO_SINGLE_ITEM = 6;

    void onClick(View v, TopicVideoInfo topicVideoInfo, TopicInfo info, int type);
}
