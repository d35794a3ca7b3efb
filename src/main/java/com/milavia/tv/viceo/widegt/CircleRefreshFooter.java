package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The lists' load-more footer: a spinning circle while more is loading, and a "no more" line once
 * the list has told it that nothing more comes (setNoMoreData).
 */
public class CircleRefreshFooter extends FrameLayout implements RefreshFooter {

    private final ProgressBar mCircle;
    private final TextView mNoMore;
    private boolean mNoMoreData = false;

    public CircleRefreshFooter(Context context) {
        this(context, null);
    }

    public CircleRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(FSScreen.dip2px(context, 50));
        mCircle = new ProgressBar(context);
        mCircle.setIndeterminate(true);
        int size = FSScreen.dip2px(context, 24);
        addView(mCircle, new LayoutParams(size, size, Gravity.CENTER));
        mNoMore = new TextView(context);
        mNoMore.setText("没有更多了");
        mNoMore.setTextSize(12);
        mNoMore.setVisibility(GONE);
        addView(mNoMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mNoMore.setVisibility(noMoreData ? VISIBLE : GONE);
        mCircle.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return mNoMoreData ? 0 : 200;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (!mNoMoreData) {
            mCircle.setVisibility(newState == RefreshState.None ? INVISIBLE : VISIBLE);
        }
    }
}
