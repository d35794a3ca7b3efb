package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;

import com.milavia.tv.fscommon.util.FSScreen;

/**
 * Wraps tags into lines (a photographer's favourite subjects on his home page), with 10 dp
 * between tags and between lines, since the tags are added without margins.
 */
public class WarpLinearLayout extends AutoLineViewGroup {

    public WarpLinearLayout(Context context) {
        this(context, null);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalSpace = FSScreen.dip2px(context, 10);
        mVerticalSpace = FSScreen.dip2px(context, 10);
    }
}
