package com.milavia.tv.viceo.inter;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's play-progress timeline over the thumbnail strip. While started and not paused it
 * reads the player's position every frame and scrolls the strip so that position sits at the
 * strip's left edge; when the user scrolls the strip it reports the time under that edge as a seek,
 * and a seek finish when the scrolling stops. Overlays mark spans of the video on the strip.
 */
public class TimelineBar {
    public static final String TAG = "TimelineBar";
    private static final long FRAME_MS = 30;

    public interface TimelinePlayer {
        long getCurrDuration();
    }

    public interface ThumbnailView {
        RecyclerView getThumbnailView();

        ViewGroup getThumbnailParentView();

        void updateDuration(long duration);
    }

    public interface TimelineBarSeekListener {
        void onTimelineBarSeek(long nowSeekDuration, boolean isFromUser);

        void onTimelineBarSeekFinish(long seekDuration);
    }

    private final long mDuration;
    private final int mHeight;
    private final TimelinePlayer mPlayer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TimelineOverlay> mOverlays = new ArrayList<>();
    private ThumbnailView mThumbnailView;
    private TimelineBarSeekListener mSeekListener;
    private int mDisplayWidth;
    private boolean mStarted;
    private boolean mPaused;
    private boolean mUserScrolling;
    private int mScrollX;
    private long mCurrent;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (!mPaused && !mUserScrolling) {
                scrollTo(mPlayer.getCurrDuration());
            }
            mHandler.postDelayed(this, FRAME_MS);
        }
    };

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                mUserScrolling = true;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mUserScrolling) {
                mUserScrolling = false;
                if (mSeekListener != null) {
                    mSeekListener.onTimelineBarSeekFinish(mCurrent);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mScrollX += dx;
            for (TimelineOverlay overlay : mOverlays) {
                place(overlay);
            }
            if (mUserScrolling) {
                mCurrent = timeAt(mScrollX);
                if (mSeekListener != null) {
                    mSeekListener.onTimelineBarSeek(mCurrent, true);
                }
            }
        }
    };

    /**
     * @param duration the stream's duration (microseconds)
     * @param height   the height of the overlays on the strip (pixels)
     */
    public TimelineBar(long duration, int height, TimelinePlayer player) {
        mDuration = duration;
        mHeight = height;
        mPlayer = player;
    }

    public void setThumbnailView(ThumbnailView thumbnailView) {
        if (mThumbnailView != null) {
            mThumbnailView.getThumbnailView().removeOnScrollListener(mScrollListener);
        }
        mThumbnailView = thumbnailView;
        mScrollX = 0;
        thumbnailView.getThumbnailView().addOnScrollListener(mScrollListener);
        thumbnailView.updateDuration(mDuration);
    }

    /**
     * The width the strip's content spans for the whole duration.
     */
    public void setTimelineBarDisplayWidth(int width) {
        mDisplayWidth = width;
        for (TimelineOverlay overlay : mOverlays) {
            place(overlay);
        }
    }

    public void setBarSeekListener(TimelineBarSeekListener listener) {
        mSeekListener = listener;
    }

    public long getDuration() {
        return mDuration;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void restart() {
        scrollTo(0);
        start();
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public void addOverlay(TimelineOverlay overlay) {
        if (mOverlays.contains(overlay)) {
            return;
        }
        mOverlays.add(overlay);
        if (mThumbnailView != null && overlay.getView() != null) {
            ViewGroup parent = mThumbnailView.getThumbnailParentView();
            if (overlay.getView().getParent() == null) {
                parent.addView(overlay.getView(), new FrameLayout.LayoutParams(0, mHeight));
            }
        }
        place(overlay);
    }

    public void removeOverlay(TimelineOverlay overlay) {
        mOverlays.remove(overlay);
        if (overlay.getView() != null && overlay.getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getView().getParent()).removeView(overlay.getView());
        }
    }

    /**
     * Lays an overlay's view over its span, as seen with the strip at its present scroll.
     */
    private void place(TimelineOverlay overlay) {
        if (overlay.getView() == null || overlay.getView().getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams lp = overlay.getView().getLayoutParams();
        lp.width = Math.max(1, xAt(Math.min(overlay.getDuration(), mDuration)));
        overlay.getView().setLayoutParams(lp);
        overlay.getView().setTranslationX(xAt(overlay.getStartTime()) - mScrollX);
    }

    private void scrollTo(long time) {
        mCurrent = Math.max(0, Math.min(time, mDuration));
        if (mThumbnailView == null) {
            return;
        }
        int dx = xAt(mCurrent) - mScrollX;
        if (dx != 0) {
            mThumbnailView.getThumbnailView().scrollBy(dx, 0);
        }
        for (TimelineOverlay overlay : mOverlays) {
            place(overlay);
        }
    }

    private int xAt(long time) {
        return mDuration <= 0 ? 0 : (int) (time * mDisplayWidth / mDuration);
    }

    private long timeAt(int x) {
        return mDisplayWidth <= 0 ? 0 : Math.max(0, Math.min(mDuration, (long) x * mDuration / mDisplayWidth));
    }
}
