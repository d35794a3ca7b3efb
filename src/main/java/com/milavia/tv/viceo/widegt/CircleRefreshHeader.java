package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 列表默认的下拉刷新头：一个圆形进度圈，随下拉放大，刷新时转动，结束后隐藏。
 */
public class CircleRefreshHeader extends FrameLayout implements RefreshHeader {

    private ProgressBar mCircle;

    public CircleRefreshHeader(Context context) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(60));
        mCircle = new ProgressBar(context);
        mCircle.setIndeterminate(true);
        addView(mCircle, new LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30), Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        float scale = Math.min(1f, percent);
        mCircle.setScaleX(scale);
        mCircle.setScaleY(scale);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mCircle.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mCircle.setVisibility(INVISIBLE);
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            mCircle.setVisibility(VISIBLE);
        }
    }
}
