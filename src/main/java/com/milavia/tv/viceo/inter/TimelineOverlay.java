package com.milavia.tv.viceo.inter;

import android.view.View;

/**
 * A span of the video (start and duration, microseconds of the stream) marked on the timeline's
 * thumbnail strip by a view; TimelineBar places the view over the span.
 */
public class TimelineOverlay {
    private final View mView;
    private long mStartTime;
    private long mDuration;

    public TimelineOverlay(View view, long startTime, long duration) {
        mView = view;
        mStartTime = startTime;
        mDuration = duration;
    }

    public View getView() {
        return mView;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setSpan(long startTime, long duration) {
        mStartTime = startTime;
        mDuration = duration;
    }
}
