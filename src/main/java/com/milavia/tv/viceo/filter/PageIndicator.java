package com.milavia.tv.viceo.filter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.widegt.PageIndicatorView;

/**
 * Fills a dot row with one dot per page of a ViewPager and moves the filled dot with the pager
 * (the goods detail pictures). Add it with ViewPager.addOnPageChangeListener; the first page
 * starts selected.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {

    private final PageIndicatorView mDots;

    public PageIndicator(Context context, LinearLayout container, int count) {
        container.removeAllViews();
        mDots = new PageIndicatorView(context);
        container.addView(mDots, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                FSScreen.dip2px(context, 6)));
        mDots.initIndicator(count);
        mDots.setSelectedPage(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mDots.setSelectedPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
