/*
 * A load-more footer for a SmartRefreshLayout, drawn as a black strip with a progress spinner, an
 * arrow, a spacer and status text in one row. The layout calls the RefreshFooter methods as the
 * user pulls up and loading runs. onStateChanged swaps the text and turns the arrow,
 * onStartAnimator starts the spinner, and onFinish stops it and reports completion or failure. The
 * mNoMoreData flag, set through setNoMoreData, overrides all of this and keeps the text on the
 * no-more-data message. The text strings come from ClassicsFooter's static fields, filled from
 * resources when they are empty.
 */
package com.milavia.tv.viceo.widegt;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.header.internal.pathview.PathsView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 首页刷新footer，文案沿用 {@link ClassicsFooter} 的静态字段
 */
public class HomeClassicsFooter extends LinearLayout implements RefreshFooter {

    private ImageView mProgressView;
    private ProgressDrawable mProgressDrawable;
    private TextView mFooterText;
    private PathsView mArrowView;

    /**
     * While true, onStateChanged and onStartAnimator change nothing and onFinish returns 0 without
     * touching the views.
     */
    private boolean mNoMoreData = false;

    public HomeClassicsFooter(Context context) {
        super(context);
        this.initView(context);
    }

    public HomeClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public HomeClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        // The footer is a horizontal LinearLayout, so children sit left to right in the order they
        // are added: progress, arrow, a 20 dp blank spacer and the text.
        setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);

        mFooterText = new TextView(context);
        mFooterText.setTextColor(getResources().getColor(R.color.white));

        mProgressDrawable = new ProgressDrawable();
        mArrowView = new PathsView(context);
        mProgressView = new ImageView(context);
        mProgressView.setImageDrawable(mProgressDrawable);
        // The spinner stays hidden until onStartAnimator and is hidden again by onFinish.
        mProgressView.setVisibility(GONE);
        // mArrowView draws the given path data, and onStateChanged changes its rotation and
        // visibility.
        mArrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");

        LayoutParams lpArrow = new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        LayoutParams lpProgress = new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));

        LayoutParams lpText = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);


        addView(mProgressView, lpProgress);
        addView(mArrowView, lpArrow);

        View space=new View(context);
        LayoutParams spaceParams = new LayoutParams(DensityUtil.dp2px(20), DensityUtil.dp2px(20));
        addView(space,spaceParams);

        addView(mFooterText, lpText);

        // The 20 dp top padding and top gravity keep the row a fixed distance below the footer's
        // top edge within its 100 dp minimum height.
        setMinimumHeight(DensityUtil.dp2px(100));
        setBackgroundColor(getResources().getColor(R.color.color_black));
        setPadding(0, DensityUtil.dp2px(20), 0, 0);

        // These are static fields of ClassicsFooter, shared by every ClassicsFooter in the
        // process. Each one is filled from resources only if it is still null, so values set
        // earlier elsewhere are kept.
        if (ClassicsFooter.REFRESH_FOOTER_PULLING == null) ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.srl_footer_pulling);
        if (ClassicsFooter.REFRESH_FOOTER_RELEASE == null) ClassicsFooter.REFRESH_FOOTER_RELEASE = context.getString(R.string.srl_footer_release);
        if (ClassicsFooter.REFRESH_FOOTER_LOADING == null) ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.srl_footer_loading);
        if (ClassicsFooter.REFRESH_FOOTER_REFRESHING == null) ClassicsFooter.REFRESH_FOOTER_REFRESHING = context.getString(R.string.srl_footer_refreshing);
        if (ClassicsFooter.REFRESH_FOOTER_NOTHING == null) ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.srl_footer_nothing);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The visibility check stops a repeated call from restarting the animation while the
        // spinner is already showing, and nothing starts once no-more-data is set.
        if (!mNoMoreData && mProgressView.getVisibility() != VISIBLE) {
            mProgressView.setVisibility(VISIBLE);

            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Without an Animatable drawable, the view rotates 36000 degrees over 100000 ms,
                // which is 100 turns at one turn per second.
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgressDrawable.stop();
        // When more data may follow, this writes a completion or failure message, resets the
        // rotation if the drawable is not Animatable, and hides the spinner view.
        if (!mNoMoreData) {
            mFooterText.setText(success ?"加载完成":"加载失败");
            if (mProgressDrawable instanceof Animatable) {
                if (mProgressDrawable.isRunning()) {
                    mProgressDrawable.stop();
                }
            } else {
                mProgressView.animate().rotation(0).setDuration(0);
            }
            mProgressView.setVisibility(GONE);
            // The return value is the delay in milliseconds before the layout retracts the footer.
            // With no more data it returns 0, and the text stays on the no-more-data message.
            return 500;//延迟500毫秒之后再弹回
        }
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of the flag touches the views. Returning true tells the layout that this
        // footer handles the no-more-data state.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = this.mArrowView;
            if (noMoreData) {
                mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_NOTHING);
                arrowView.setVisibility(GONE);
            } else {
                mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_PULLING);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        if (!mNoMoreData) {
            // None has no break, so it falls into PullUpToLoad: after a reset the arrow is shown
            // again, the pulling text is set and the arrow turns to 180 degrees. ReleaseToLoad
            // turns it back to 0. Loading, LoadReleased and Refreshing hide it, and any state not
            // listed leaves the views unchanged.
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_PULLING);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_LOADING);
                    break;
                case ReleaseToLoad:
                    mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_RELEASE);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mFooterText.setText(ClassicsFooter.REFRESH_FOOTER_REFRESHING);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * 是否支持水平滑动
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 设置主体颜色，这里不处理
     */
    @Override
    public void setPrimaryColors(@ColorInt int... primaryColors) {
    }

    /**
     * 横向拖动回调，这里不处理
     */
    @Override
    public void onHorizontalDrag(float offset, int extendLeftSpace, int extendRightSpace) {

    }
}
