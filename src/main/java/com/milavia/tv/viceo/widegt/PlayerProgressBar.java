/*
 * Draws a white horizontal gradient band that slides left to right across the view and wraps
 * around, as an indeterminate loading sweep. A ValueAnimator runs only while the view is visible
 * and acts only as a frame clock: each update invalidates the view, and onDraw moves the band one
 * fixed step. onMeasure sizes the gradient and the start offset to the measured width, so the band
 * is always one view width long.
 */
package com.milavia.tv.viceo.widegt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.milavia.tv.fscommon.util.FSScreen;

public class PlayerProgressBar extends View {

    private Interpolator mInterpolator = new AccelerateInterpolator();
    private ValueAnimator mValueAnimator;

    /**
     * Left edge of the band, where a negative value starts it off-screen to the left. onMeasure
     * resets it to minus the width.
     */
    private int startX = -1080;
    /**
     * Divisor of the width that gives the per-frame step. The constructor replaces it with 13 dp
     * converted to pixels.
     */
    private int DISTANCE = 20;
    private Paint paint = new Paint();


    public PlayerProgressBar(Context context) {
        this(context, null);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(true);
        Shader shader = new LinearGradient(0, 0, 1080, 0, new int[]{Color.argb(0,255,255,255), Color.argb(255, 255, 255, 255)}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        DISTANCE = FSScreen.dip2px(context, 13);

    }



    private void startAnimation() {
        if (mValueAnimator != null && mValueAnimator.isRunning())
            return;
        // The animated 0–360 value is never read, so the duration and interpolator do not change
        // the band's speed; only the per-frame invalidate matters.
        mValueAnimator = ValueAnimator.ofFloat(0, 360);
        mValueAnimator.setDuration(3300);
        mValueAnimator.setInterpolator(mInterpolator);
        mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PlayerProgressBar.this.invalidate();
            }
        });

        mValueAnimator.start();
    }


    private void stopAnimation() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // An attach reports the view's visibility to onVisibilityChanged, which starts it again.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Shader shader = new LinearGradient(0, 0, MeasureSpec.getSize(widthMeasureSpec), 0, new int[]{Color.argb(0,255,255,255), Color.argb(255, 255, 255, 255)}, null, Shader.TileMode.CLAMP);
        startX = -MeasureSpec.getSize(widthMeasureSpec);
        paint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getVisibility() != VISIBLE)
            return;
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        paint.setStrokeWidth(h);
        // Integer step: with a width of 1080 and a DISTANCE of 39, each frame moves 27 px, so one
        // sweep from -1080 to 1080 takes 80 frames. A width smaller than DISTANCE gives a step of
        // 0.
        startX += w / DISTANCE;
        if (startX >= w) {
            startX = -w;
        }
        canvas.translate(startX, 0);
        canvas.drawRect(0, 0, w, h, paint);
    }
}
