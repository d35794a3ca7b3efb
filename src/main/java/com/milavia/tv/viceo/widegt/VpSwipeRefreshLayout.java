/*
 * Pull-to-refresh layout that stops claiming a touch gesture once the gesture turns mainly
 * horizontal, so a horizontally scrolling child such as a ViewPager can take it.
 * onInterceptTouchEvent records the start point on down, sets the flag on move, and clears it on
 * up or cancel. Every other case defers to the parent's own intercept logic.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 用于嵌套ViewPager的下拉刷新组件
 */

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * System distance in pixels a finger must travel before a move counts as a drag, read once for
     * this context.
     */
    private final int mTouchSlop;
    private float startX;
    private float startY;
    private boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, it stays unclaimed until the next down,
                // even if it later turns vertical.
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                // Example: with a slop of 8, a move of dx 30 and dy 10 hands the gesture to the
                // child, while dx 6 is still under the slop and falls through to the refresh
                // check.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //释放了？重置
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
