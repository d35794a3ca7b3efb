package com.milavia.tv.viceo.widegt.coinView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.activity.VDiamondActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The V-diamond pool: up to eight floating bubbles, each showing a coin's amount, spread over
 * fixed places of the view. A tapped bubble disappears and its coin goes to the receive listener
 * (which collects it from the server).
 */
public class CoinView extends FrameLayout {

    /** Bubble centres as fractions of the view's width and height. */
    private static final float[][] PLACES = {
            {0.15f, 0.35f}, {0.85f, 0.35f}, {0.3f, 0.15f}, {0.7f, 0.15f},
            {0.12f, 0.7f}, {0.88f, 0.7f}, {0.32f, 0.55f}, {0.68f, 0.55f}};

    private final List<View> mBubbles = new ArrayList<>();
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    private VDiamondActivity.IReceiveCoinClick mReceiveCoinClick;

    public CoinView(Context context) {
        this(context, null);
    }

    public CoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReceiveCoinClick(VDiamondActivity.IReceiveCoinClick receiveCoinClick) {
        mReceiveCoinClick = receiveCoinClick;
    }

    /**
     * Replaces the bubbles with one per coin (at most eight).
     */
    public void setWaters(List<Coin> coins) {
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        mAnimators.clear();
        for (View bubble : mBubbles) {
            removeView(bubble);
        }
        mBubbles.clear();
        int size = FSScreen.dip2px(getContext(), 48);
        for (int i = 0; i < coins.size() && i < PLACES.length; i++) {
            final Coin coin = coins.get(i);
            final TextView bubble = new TextView(getContext());
            bubble.setText(coin.getNum());
            bubble.setTextColor(Color.WHITE);
            bubble.setTextSize(12);
            bubble.setGravity(Gravity.CENTER);
            bubble.setTag(i);
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(Color.parseColor("#fa4554"));
            bubble.setBackground(background);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    bubble.setOnClickListener(null);
                    for (int j = 0; j < mAnimators.size(); j++) {
                        if (mAnimators.get(j).getTarget() == bubble) {
                            mAnimators.remove(j).cancel();
                            break;
                        }
                    }
                    mBubbles.remove(bubble);
                    removeView(bubble);
                    if (mReceiveCoinClick != null) {
                        mReceiveCoinClick.receiveClick(coin);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            addView(bubble, lp);
            mBubbles.add(bubble);
            mAnimators.add(floatBubble(bubble, i));
        }
        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ObjectAnimator animator : mAnimators) {
            if (!animator.isStarted()) {
                animator.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : mAnimators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each bubble is centred on its place, which it keeps while others are taken.
        for (View bubble : mBubbles) {
            float[] place = PLACES[(Integer) bubble.getTag()];
            int cx = (int) (place[0] * (right - left));
            int cy = (int) (place[1] * (bottom - top));
            int w = bubble.getMeasuredWidth();
            int h = bubble.getMeasuredHeight();
            bubble.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
    }

    /**
     * A slow up and down float, out of step from bubble to bubble.
     */
    private ObjectAnimator floatBubble(View bubble, int index) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(bubble, "translationY", 0f, FSScreen.dip2px(getContext(), 6), 0f);
        animator.setDuration(2000 + index * 150);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
