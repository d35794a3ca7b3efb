package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The horizontal strip of video thumbnails at the top of a home topic or zone card. It sits inside
 * the vertical home list, so once a touch starts on it the parents may not take the gesture:
 * sideways drags scroll the strip.
 */
public class FSHomeHeaderRecyclerView extends RecyclerView {

    public FSHomeHeaderRecyclerView(Context context) {
        super(context);
    }

    public FSHomeHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FSHomeHeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
