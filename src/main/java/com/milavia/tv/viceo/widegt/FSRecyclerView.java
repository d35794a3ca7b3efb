/*
 * A RecyclerView that takes over the touch stream once a drag turns out to be mainly vertical, so
 * this list claims vertical swipes instead of its child views.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FSRecyclerView extends RecyclerView {

    private float startX = 0;
    private float startY = 0;
    /**
     * Paging touch slop in pixels from ViewConfiguration; a vertical move must exceed it before
     * the gesture is intercepted.
     */
    private int mTouchSlop = 0;//可滑动的最小距离

    public FSRecyclerView(Context context) {
        this(context, null);
    }

    public FSRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public FSRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                startX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float endY = e.getY();
                float endX = e.getX();
                // Example: down at (100,100) and a move to (110,140) with slop 16 give dy 40 and
                // dx 10, so it intercepts; a move to (150,110) does not. ACTION_DOWN only records
                // the start point and then falls through to the parent's logic.
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                //竖直滑动
                return distanceY > mTouchSlop && distanceY > distanceX;

        }
        return super.onInterceptTouchEvent(e);
    }
}
