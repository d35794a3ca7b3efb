package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.milavia.tv.fsdb.entity.FilterEffectEntity;
import com.milavia.tv.viceo.effects.EditEffectManager;
import com.milavia.tv.viceo.inter.TimelineBar;
import com.milavia.tv.viceo.inter.TimelineOverlay;
import com.milavia.tv.viceo.utils.DataUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's animation filters. Holding a filter in the chooser adds it at the playing position;
 * releasing it ends it there. Each filter is marked on the timeline and kept for the draft. The
 * undo button takes the last one off, the cut page's clear takes them all off.
 */
public class AnimationFilterController {
    private final Context mContext;
    private final AliyunIEditor mEditor;
    private final List<EffectFilter> mFilters = new ArrayList<>();
    private final List<TimelineOverlay> mOverlays = new ArrayList<>();
    private TimelineBar mTimelineBar;
    private EffectFilter mHolding;

    public AnimationFilterController(Context context, AliyunIEditor editor) {
        mContext = context;
        mEditor = editor;
        EventBus.getDefault().register(this);
    }

    public void setTimelineBar(TimelineBar timelineBar) {
        mTimelineBar = timelineBar;
        for (TimelineOverlay overlay : mOverlays) {
            timelineBar.addOverlay(overlay);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterLongClick(LongClickAnimationFilter msg) {
        mHolding = new EffectFilter(msg.getPath());
        mEditor.addAnimationFilter(mHolding);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventAnimationFilterClickUp(LongClickUpAnimationFilter msg) {
        if (mHolding == null) {
            return;
        }
        EffectFilter filter = mHolding;
        mHolding = null;
        filter.setDuration(Math.max(0, mEditor.getCurrentStreamPosition() - filter.getStartTime()));
        add(filter);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventDeleteLast(DeleteLastAnimationFilter msg) {
        if (!mFilters.isEmpty()) {
            remove(mFilters.size() - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventClear(ClearAnimationFilter msg) {
        while (!mFilters.isEmpty()) {
            remove(mFilters.size() - 1);
        }
    }

    /**
     * Filters the editor restored from its project: they are in the editor already, so they are
     * only marked and kept.
     */
    public void restoreAnimationFilters(List<EffectFilter> filters) {
        for (EffectFilter filter : filters) {
            if (!mFilters.contains(filter)) {
                add(filter);
            }
        }
    }

    /**
     * Filters of a draft: added to the editor with their saved start and duration.
     */
    public void reloadAnimationFilter(List<FilterEffectEntity> entities) {
        for (EffectFilter filter : DataUtils.EffectEntityToEffectFilter(entities)) {
            long start = filter.getStartTime();
            mEditor.addAnimationFilter(filter);
            filter.setStartTime(start);
            add(filter);
        }
    }

    public void destroyController() {
        EventBus.getDefault().unregister(this);
    }

    private void add(EffectFilter filter) {
        mFilters.add(filter);
        EditEffectManager.getInstance().addEffectFilter(filter);
        View mark = new View(mContext);
        mark.setBackgroundColor(Color.argb(0x80, 0x40, 0xA0, 0xFF));
        TimelineOverlay overlay = new TimelineOverlay(mark, filter.getStartTime(), filter.getDuration());
        mOverlays.add(overlay);
        if (mTimelineBar != null) {
            mTimelineBar.addOverlay(overlay);
        }
    }

    private void remove(int index) {
        EffectFilter filter = mFilters.remove(index);
        mEditor.removeAnimationFilter(filter);
        EditEffectManager.getInstance().removeEffectFilter(filter);
        TimelineOverlay overlay = mOverlays.remove(index);
        if (mTimelineBar != null) {
            mTimelineBar.removeOverlay(overlay);
        }
    }
}
