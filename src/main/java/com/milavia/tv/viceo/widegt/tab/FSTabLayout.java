package com.milavia.tv.viceo.widegt.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

/**
 * The pages' tab bar: a TabLayout whose selection line can be drawn by an animated indicator that
 * follows the pager while it is dragged (setViewPager plus setAnimatedIndicator). The indicator
 * takes the height and colour set for the selection line; TabLayout's own line is then hidden.
 */
public class FSTabLayout extends TabLayout {

    private LineMoveIndicator mIndicator;
    private int mIndicatorHeight;
    private int mIndicatorColor = Color.BLACK;
    private ViewPager mViewPager;
    private int mScrollPosition = -1;
    private float mScrollOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mScrollPosition = position;
            mScrollOffset = positionOffset;
            invalidate();
        }
    };

    public FSTabLayout(Context context) {
        super(context);
    }

    public FSTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FSTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the indicator follow this pager's scrolling.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mScrollPosition = -1;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
    }

    public void setAnimatedIndicator(LineMoveIndicator indicator) {
        mIndicator = indicator;
        super.setSelectedTabIndicatorHeight(indicator != null ? 0 : mIndicatorHeight);
        invalidate();
    }

    @Override
    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        super.setSelectedTabIndicatorHeight(mIndicator != null ? 0 : height);
        invalidate();
    }

    @Override
    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorColor = color;
        super.setSelectedTabIndicatorColor(color);
        invalidate();
    }

    public int getIndicatorHeight() {
        return mIndicatorHeight;
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    /**
     * The view of tab i inside the tab strip, or null.
     */
    public View getTabView(int i) {
        if (getChildCount() == 0) {
            return null;
        }
        View strip = getChildAt(0);
        if (!(strip instanceof ViewGroup) || i < 0 || i >= ((ViewGroup) strip).getChildCount()) {
            return null;
        }
        return ((ViewGroup) strip).getChildAt(i);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mIndicator == null || getTabCount() == 0) {
            return;
        }
        int position = mScrollPosition;
        float offset = mScrollOffset;
        if (position < 0) {
            position = Math.max(getSelectedTabPosition(), 0);
            offset = 0;
        }
        mIndicator.draw(canvas, position, offset);
    }
}
