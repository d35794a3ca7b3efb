package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The horizontal page list of the players. It claims only clearly horizontal drags, so a vertical
 * drag goes on to the view around it (the swipe-back layout of the player screen, the vertical
 * goods list around a goods video). The mirror of FSRecyclerView.
 */
public class FSPlayViewRecyclerView extends RecyclerView {

    private float startX = 0;
    private float startY = 0;
    private int mTouchSlop;

    public FSPlayViewRecyclerView(Context context) {
        this(context, null);
    }

    public FSPlayViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPlayViewRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                // While the finger is down the parents may not take the gesture; a move decides.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float distanceX = Math.abs(e.getX() - startX);
                float distanceY = Math.abs(e.getY() - startY);
                if (distanceY > mTouchSlop && distanceY > distanceX) {
                    // A vertical drag: the parents get it.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
