/*
 * A pull-to-refresh header that inflates a layout containing a rotating view and turns that view
 * as the user pulls. Position callbacks set the rotation in proportion to the pull distance, and
 * the start of a refresh launches an endless 2-second spin. Reset, completion and detach from the
 * window all call hideRotateView(). initViews() must run before any callback, because
 * buildAnimation() needs the inflated view.
 */
package com.milavia.tv.viceo.widegt;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.milavia.tv.viceo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class FunPtrHeader extends FrameLayout implements PtrUIHandler {
    private static final String TAG = "FunPtrHeader";
    private View mRotateView;
    private ObjectAnimator mInfiniteAnimation;

    public FunPtrHeader(Context context) {
        this(context, null);
    }

    public FunPtrHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunPtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    protected void initViews() {
        // inflate attaches the layout to this FrameLayout and returns this, so findViewById
        // searches the new children.
        mRotateView = LayoutInflater.from(getContext()).inflate(R.layout.ptr_fun_header, this).findViewById(R.id.fun_progressbar);
        buildAnimation();
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        hideRotateView();
        super.onDetachedFromWindow();
    }

    private void buildAnimation() {
        // One full turn every 2000 ms, repeated until the animator is cancelled; startAnimation()
        // and onUIRefreshBegin() both start it.
        mInfiniteAnimation = ObjectAnimator.ofFloat(mRotateView, "rotation", 0, 360);
        mInfiniteAnimation.setDuration(2000);
        mInfiniteAnimation.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void resetView() {
        hideRotateView();
    }

    private void hideRotateView() {
        if (mRotateView != null) {
            mRotateView.clearAnimation();
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        hideRotateView();
        mInfiniteAnimation.start();
    }

    public void startAnimation() {
        hideRotateView();
        mInfiniteAnimation.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        hideRotateView();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, final PtrIndicator mPtrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = mPtrIndicator.getCurrentPosY();
        final int lastPos = mPtrIndicator.getLastPosY();
        // The angle is 360 times currentPos/offsetToRefresh. This branch covers a pull moving back
        // below the refresh offset: with offset 200, a move from 210 to 190 gives 0.95, so the
        // view is set to -342 degrees. The next branch sets +angle when the pull crosses upward.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                if (mRotateView != null) {
                    float percent = currentPos / (float) mOffsetToRefresh;
                    float angle = 360 * percent;
                    mRotateView.setRotation(-angle);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                if (mRotateView != null) {
                    float percent = currentPos / (float) mOffsetToRefresh;
                    float angle = 360 * percent;
                    mRotateView.setRotation(angle);
                }
            }
        } else {
            // Any other touch-driven move rotates by the same ratio, including one landing exactly
            // on the offset; for example, 100 of 200 gives 180 degrees. Moves without touch leave
            // the rotation as it is.
            if (isUnderTouch) {
                float percent = currentPos / (float) mOffsetToRefresh;
                float angle = 360 * percent;
                if (mRotateView != null) {
                    mRotateView.setRotation(angle);
                }
            }
        }
    }
}
