// Stand-in for SmartRefreshLayout 1.1's MaterialHeader (com.scwang.smartrefresh.header): a header holding a
// round progress spinner that grows with the pull and spins while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        super(context);
        setMinimumHeight(DensityUtil.dp2px(60));
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = DensityUtil.dp2px(36);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        float scale = Math.min(1f, percent);
        mProgress.setScaleX(scale);
        mProgress.setScaleY(scale);
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.setVisibility(INVISIBLE);
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            mProgress.setVisibility(VISIBLE);
        }
    }
}
