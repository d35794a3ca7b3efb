/*
 * Holds one process-wide video position pair in a static field; it is null until set, and each set
 * overwrites the last.
 */
package com.milavia.tv.viceo.utils;

import android.support.v4.util.Pair;

public class Variable {
    private static Pair<Integer, Integer> videoPosition;

    /**
     * 获取保存的视频位置信息
     */
    public static Pair<Integer, Integer> getVideoPosition() {
        return videoPosition;
    }

    /**
     * 保存视频位置信息
     */
    public static void setVideoPosition(Pair<Integer, Integer> videoPosition) {
        Variable.videoPosition = videoPosition;
    }
}
