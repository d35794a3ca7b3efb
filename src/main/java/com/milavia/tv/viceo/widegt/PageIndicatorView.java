package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.milavia.tv.fscommon.util.FSScreen;

/**
 * A row of dots, one per page, the selected one filled (the goods popup's pages).
 */
public class PageIndicatorView extends LinearLayout {

    private int mSelected = 0;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot per page; the selection stays where it was if that page still exists.
     */
    public void initIndicator(int count) {
        removeAllViews();
        int size = FSScreen.dip2px(getContext(), 6);
        int margin = FSScreen.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            addView(dot, lp);
        }
        setSelectedPage(mSelected < count ? mSelected : 0);
    }

    /**
     * A page outside the dots (e.g. -1 while no page is fully shown) changes nothing.
     */
    public void setSelectedPage(int page) {
        if (page < 0 || page >= getChildCount()) {
            return;
        }
        mSelected = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(dot(i == page));
        }
    }

    static GradientDrawable dot(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? Color.parseColor("#fa4554") : Color.parseColor("#cccccc"));
        return drawable;
    }
}
