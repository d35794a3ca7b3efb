package com.milavia.tv.viceo.impl;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.qupai.editor.AliyunPasterController;
import com.milavia.tv.viceo.effects.EffectInfo;
import com.milavia.tv.viceo.inter.SimpleEffectRemoveListener;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.inter.TimelineOverlay;
import com.milavia.tv.viceo.widegt.AliyunPasterView;
import com.milavia.tv.viceo.widegt.AutoResizingTextView;

/**
 * One paster or subtitle being placed on the video: its frame on screen (mPasterView), its
 * controller in the editor (mController) and, while its time is being edited, its span marked on
 * the timeline. Positions are the content's centre at the first touch (start) and at the last
 * completion (end); -1 until recorded.
 */
public class PasteUISimpleImpl {
    public View mPasterView;
    public AliyunPasterController mController;
    protected final TimelineBar mTimelineBar;
    private final TimelineOverlay mOverlay;
    private EffectInfo mCurrentEffectInfo;
    private SimpleEffectRemoveListener mRemoveListener;
    private boolean mEditCompleted = true;
    private boolean mPasterRemoved;
    private long mCreateTime;
    private int mStartX = -1;
    private int mStartY = -1;
    private int mEndX = -1;
    private int mEndY = -1;

    public PasteUISimpleImpl(AliyunPasterView pasterView, AliyunPasterController controller, TimelineBar timelineBar) {
        mPasterView = pasterView;
        mController = controller;
        mTimelineBar = timelineBar;
        pasterView.setTag(this);
        View mark = new View(pasterView.getContext());
        mark.setBackgroundColor(Color.argb(0x80, 0xFF, 0xC0, 0x00));
        mOverlay = new TimelineOverlay(mark, controller.getPasterStartTime(), controller.getPasterDuration());
    }

    public AliyunPasterController getController() {
        return mController;
    }

    public View getPasterView() {
        return mPasterView;
    }

    public EffectInfo getCurrentEffectInfo() {
        return mCurrentEffectInfo;
    }

    public void setCurrentEffectInfo(EffectInfo effectInfo) {
        mCurrentEffectInfo = effectInfo;
    }

    public void setRemoveListener(SimpleEffectRemoveListener listener) {
        mRemoveListener = listener;
    }

    /**
     * The subtitle's text; a paster has none.
     */
    public AutoResizingTextView getEditText() {
        return null;
    }

    /**
     * Opens the paster's edit: its frame shows and its span is marked on the timeline.
     */
    public void showTimeEdit() {
        mEditCompleted = false;
        mPasterView.setVisibility(View.VISIBLE);
        ((AliyunPasterView) mPasterView).setEditCompleted(false);
        if (mTimelineBar != null) {
            long duration = Math.min(mController.getPasterDuration(), mTimelineBar.getDuration() - mController.getPasterStartTime());
            mOverlay.setSpan(mController.getPasterStartTime(), duration);
            mTimelineBar.addOverlay(mOverlay);
        }
    }

    /**
     * Reopens a completed paster's edit.
     */
    public void editTimeStart() {
        showTimeEdit();
    }

    /**
     * Closes the edit: the frame and the timeline mark go; outside its span the paster hides.
     */
    public void editTimeCompleted() {
        mEditCompleted = true;
        ((AliyunPasterView) mPasterView).setEditCompleted(true);
        if (mTimelineBar != null) {
            mTimelineBar.removeOverlay(mOverlay);
        }
    }

    /**
     * A subtitle opens its text for editing; a paster has no text.
     */
    public void showTextEdit() {
    }

    public boolean isEditCompleted() {
        return mEditCompleted;
    }

    public boolean isPasterRemoved() {
        return mPasterRemoved;
    }

    public boolean isPasterExists() {
        return mController.isPasterExists();
    }

    /**
     * Takes the paster off the video and the screen, and tells the remove listener.
     */
    public void removePaster() {
        if (mPasterRemoved) {
            return;
        }
        mPasterRemoved = true;
        mController.removePaster();
        if (mTimelineBar != null) {
            mTimelineBar.removeOverlay(mOverlay);
        }
        if (mPasterView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPasterView.getParent()).removeView(mPasterView);
        }
        if (mRemoveListener != null) {
            mRemoveListener.onEffectRemoved(mCurrentEffectInfo);
        }
    }

    /**
     * Whether the paster shows at this stream time (microseconds).
     */
    public boolean isVisibleInTime(long time) {
        long start = mController.getPasterStartTime();
        long duration = mController.getPasterDuration();
        return time >= start && (duration == Long.MAX_VALUE || time <= start + duration);
    }

    public boolean contentContains(float x, float y) {
        return ((AliyunPasterView) mPasterView).contentContains(x, y);
    }

    public void moveContent(float dx, float dy) {
        ((AliyunPasterView) mPasterView).moveContent(dx, dy);
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public int getStartX() {
        return mStartX;
    }

    public void setStartX(int startX) {
        mStartX = startX;
    }

    public int getStartY() {
        return mStartY;
    }

    public void setStartY(int startY) {
        mStartY = startY;
    }

    public int getEndX() {
        return mEndX;
    }

    public void setEndX(int endX) {
        mEndX = endX;
    }

    public int getEndY() {
        return mEndY;
    }

    public void setEndY(int endY) {
        mEndY = endY;
    }
}
