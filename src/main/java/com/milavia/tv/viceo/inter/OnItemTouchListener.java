package com.milavia.tv.viceo.inter;

import com.milavia.tv.viceo.effects.EffectInfo;

public interface OnItemTouchListener {

    /**
     * These are not MotionEvent action codes: ACTION_DOWN is 0, while EVENT_DOWN is 1.
     */
    int EVENT_DOWN = 1;
    int EVENT_UP = 2;
    int EVENT_MOVE = 3;

    /**
     * @param event one of {@link #EVENT_DOWN} {@link #EVENT_MOVE} {@link #EVENT_UP}
     * @param index index
     * @param item the event object
     */
    void onTouchEvent(int event, int index, EffectInfo item);

}
