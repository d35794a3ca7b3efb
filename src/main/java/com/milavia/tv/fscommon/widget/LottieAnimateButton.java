/*
 * A Lottie animation view used as a button: each click plays its animation once while it is
 * enabled, and two helpers jump it to the first or last frame. All three constructors run the same
 * one-shot setup.
 */
package com.milavia.tv.fscommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LottieAnimateButton extends LottieAnimationView {

    /**
     * This flag gates only the animation in performClick; the click itself still goes through.
     */
    private boolean enable = true;


    public LottieAnimateButton(Context context) {
        super(context);
        init();
    }

    public LottieAnimateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LottieAnimateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initAnimation();
    }

    private void initAnimation() {
        setRepeatCount(0);
        setRepeatMode(LottieDrawable.RESTART);
    }

    public void setToStart() {
        if (isAnimating()) {
            cancelAnimation();
        }
        // Cancelling first stops a running animation from moving off frame 0 on its next frame.
        setProgress(0);
    }

    public void setToEnd() {
        if (isAnimating()) {
            cancelAnimation();
        }
        setProgress(1);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean performClick() {
        if (enable) {
            playAnimation();
        }
        // This runs whether or not the button is enabled, so click listeners always fire.
        return super.performClick();
    }
}
