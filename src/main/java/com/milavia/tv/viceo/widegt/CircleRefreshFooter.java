package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 列表默认的上拉加载footer：加载时转动的圆形进度圈；没有更多数据时换成提示文字。
 */
public class CircleRefreshFooter extends FrameLayout implements RefreshFooter {

    private ProgressBar mCircle;
    private TextView mNoMoreText;
    private boolean mNoMoreData = false;

    public CircleRefreshFooter(Context context) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(60));
        mCircle = new ProgressBar(context);
        mCircle.setIndeterminate(true);
        addView(mCircle, new LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30), Gravity.CENTER));
        mNoMoreText = new TextView(context);
        mNoMoreText.setText("没有更多了");
        mNoMoreText.setVisibility(GONE);
        addView(mNoMoreText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mNoMoreText.setVisibility(noMoreData ? VISIBLE : GONE);
        mCircle.setVisibility(noMoreData ? GONE : VISIBLE);
        return true;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mCircle.setVisibility(VISIBLE);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!mNoMoreData) {
            mCircle.setVisibility(INVISIBLE);
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!mNoMoreData && newState == RefreshState.PullUpToLoad) {
            mCircle.setVisibility(VISIBLE);
        }
    }
}
