package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.milavia.tv.fscommon.util.FSScreen;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The lists' pull-to-refresh header: a spinning circle, shown while the list is pulled down and
 * while it refreshes.
 */
public class CircleRefreshHeader extends FrameLayout implements RefreshHeader {

    protected final ProgressBar mCircle;

    public CircleRefreshHeader(Context context) {
        this(context, null);
    }

    public CircleRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(FSScreen.dip2px(context, 60));
        mCircle = new ProgressBar(context);
        mCircle.setIndeterminate(true);
        int size = FSScreen.dip2px(context, 24);
        addView(mCircle, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mCircle.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 300;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // The circle shows from the first pull until the header has slid back.
        mCircle.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
    }
}
