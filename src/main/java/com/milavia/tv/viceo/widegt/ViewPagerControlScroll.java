package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose paging by touch can be switched off (setScanScroll(false)), e.g. while a page
 * scrolls a horizontal list of its own. Paging by code (setCurrentItem, the tabs) always works.
 */
public class ViewPagerControlScroll extends ViewPager {

    private boolean isCanScroll = true;

    public ViewPagerControlScroll(Context context) {
        super(context);
    }

    public ViewPagerControlScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
