/*
 * Plays a like heart where the user tapped. show adds a 100 dp image to the given
 * ConstraintLayout, centred on the touch point and given a small random tilt. It pops the image,
 * then floats it upward while fading, and removes it when the animation ends. Pixel sizes are
 * cached in static fields on the first call and shared by every instance.
 */
package com.milavia.tv.viceo.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;

public class LikeAnimationUtil {

    /**
     * Pixel sizes computed once from the first context; zero means they are not computed yet.
     */
    private static int mWidth = 0;
    private static int mHeight = 0;

    private static int mScreenWidth = 0;
    private static int mScreenHeight = 0;
    private ImageView mImageView;

    private ViewGroup mParent;

    /**
     * Tilt choices in degrees.
     */
    private static float[] mAngle = {15, 0, 15};

    public void show(Context context, ConstraintLayout constraintLayout, float eventX, float eventY){
        if (mWidth == 0 || mHeight == 0){
            mWidth = FSScreen.dip2px(context, 100);
            mHeight = FSScreen.dip2px(context, 100);
            mScreenWidth = FSScreen.getScreenWidth(context);
            mScreenHeight = FSScreen.getScreenHeight(context);
        }



        mParent = constraintLayout;
        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.player_screen_like);
        // Casting Math.random() * 2 to int gives index 0 or 1, so the tilt is 15 or 0 degrees.
        mImageView.setRotation(mAngle[(int)(Math.random() * 2)]);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(mWidth,mHeight);
        // Constrained to the layout's top-left corner, so the margins below are offsets from that
        // corner, and eventX and eventY must be in the layout's coordinates.
        params.topToTop = constraintLayout.getId();
        params.leftToLeft = constraintLayout.getId();
        // Centres the image on the touch point. With a 300-pixel image and eventY 800, topMargin
        // is 650.
        params.topMargin = (int) (eventY - (mHeight / 2));
        params.leftMargin = (int) (eventX - (mWidth / 2));
        mParent.addView(mImageView, params);


        // 动画 渐隐 然后消失
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(mImageView, "scaleX", 1, 1.6f, 1);
        // First phase, 500 ms: both axes grow to 1.6 and back to 1 on an anticipate-overshoot
        // curve.
        ObjectAnimator objectAnimatorScale = ObjectAnimator.ofFloat(mImageView, "scaleY", 1, 1.6f, 1);
        AnimatorSet animatorBit = new AnimatorSet();
        animatorBit.playTogether(objectAnimatorScaleX, objectAnimatorScale);
        animatorBit.setDuration(500);
        animatorBit.setInterpolator(new AnticipateOvershootInterpolator());
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(mImageView, "alpha", 1, 0);
        // Second phase, 400 ms and accelerating: at the same time the image fades out, rises by
        // one image height and grows to 1.5.
        ObjectAnimator objectAnimatorTY = ObjectAnimator.ofFloat(mImageView, "translationY", 0, - mHeight);

        ObjectAnimator objectAnimatorExSX = ObjectAnimator.ofFloat(mImageView, "scaleX", 1, 1.5f);
        ObjectAnimator objectAnimatorExS = ObjectAnimator.ofFloat(mImageView, "scaleY", 1, 1.5f);

        AnimatorSet animatorNext = new AnimatorSet();
        animatorNext.playTogether(objectAnimatorAlpha, objectAnimatorTY, objectAnimatorExSX, objectAnimatorExS);
        animatorNext.setDuration(400);
        animatorNext.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        // The two phases run one after the other, about 900 ms in all.
        animatorSet.playSequentially(animatorBit, animatorNext);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the image held in mImageView from mParent so no faded view stays in the
                // layout.
                mParent.removeView(mImageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }
}
