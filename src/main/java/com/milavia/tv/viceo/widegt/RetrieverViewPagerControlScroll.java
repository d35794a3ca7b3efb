package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可以控制是否滑动viewPager
 */

public class RetrieverViewPagerControlScroll extends ViewPager {
    public RetrieverViewPagerControlScroll(Context context) {
        super(context);
    }

    public RetrieverViewPagerControlScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Defaults to false, so touch paging is off until setScanScroll(true) is called.
     */
    private boolean isCanScroll = false;

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override

    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // A nested ViewPager (not this one, which comes first) is reported as scrollable only while
        // scrolling is enabled. Any other child uses the default check.
        if (v != this && v instanceof ViewPager) {

            return isCanScroll;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {

/**    返回true截断向下的TouchEvent，则不会向自View面分发，    如果viewpager下面还有其它自定义的view，可通过此方法控制viewpager的滚动与view的事件**/

        return isCanScroll && super.onInterceptTouchEvent(event);

    }

    public boolean onTouchEvent(MotionEvent ev) {

/**    返回flase表示不接受触摸事件，    返回ture表示消耗触摸事件**/

        return isCanScroll ? super.onTouchEvent(ev) : true;

    }
}
