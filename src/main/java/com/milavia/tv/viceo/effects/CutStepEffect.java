package com.milavia.tv.viceo.effects;

import com.milavia.tv.viceo.inter.TimelineOverlay;

import java.util.Stack;

/**
 * One step of cutting a video: the timeline overlays added in it, in the order they were added.
 */
public class CutStepEffect {
    private final Stack<TimelineOverlay> mAddedOverlay = new Stack<>();

    public Stack<TimelineOverlay> getmAddedOverlay() {
        return mAddedOverlay;
    }
}
