/*
 * Plays a guide animation that scrolls a RecyclerView up by a third of the screen height and back
 * down twice. Between the scrolls it fades the guide view that comes from the GoodsPlayVideoView,
 * and it hides that view when the sequence ends. The scroll animators share a listener that turns
 * each animated value into a scrollBy delta, using lastRecyclerViewScrollValue as shared state.
 * cancel only has an effect after show has started the set.
 */
package com.milavia.tv.viceo.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.widegt.goodsplay.GoodsPlayVideoView;

public class GoodsGuideAnimationUtil {

    AnimatorSet mAnimatorSetTogether;
    View mNoticeView;
    RecyclerView mRecyclerView;

    /**
     * Last offset already applied to the RecyclerView. Each update scrolls by the difference, so
     * values 0, 100 and 250 scroll by 100 and then by 150.
     */
    private int lastRecyclerViewScrollValue = 0;

    public void show(Context context, RecyclerView mRecyclerView, GoodsPlayVideoView goodsPlayVideoView) {

        if (goodsPlayVideoView == null) {
            return;
        }

        this.mRecyclerView = mRecyclerView;
        mNoticeView = goodsPlayVideoView.initAndGetGuideView();

        // 动画序列（依次执行）
        // 第一步 RecyclerView上滑三分之一屏高 减速
        // 第二步 隐藏提示
        // 第三步 RecyclerView回落 加速
        // 第四步 显示提示
        // 第五步 RecyclerView再次上滑
        // 第六步 隐藏提示
        // 第七步 RecyclerView回落

        int height = FSScreen.getScreenHeight(context) / 3;
        // height uses integer division, so a 1920 px screen gives 640 px of scroll.
        ValueAnimator valueAnimatorRecyclerUp = ValueAnimator.ofInt(0, height).setDuration(1500);
        setAnimatorUpdateListener(valueAnimatorRecyclerUp);
        valueAnimatorRecyclerUp.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator objectAnimatorHideNoticeView = ObjectAnimator.ofFloat(mNoticeView, "alpha", 1f, 0f).setDuration(200);
        ValueAnimator valueAnimatorRecyclerDown = ValueAnimator.ofInt(height, 0).setDuration(500);
        setAnimatorUpdateListener(valueAnimatorRecyclerDown);
        valueAnimatorRecyclerDown.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator objectAnimatorShowNoticeView = ObjectAnimator.ofFloat(mNoticeView, "alpha", 0f, 1f).setDuration(100);
        ValueAnimator valueAnimatorRecyclerUpSecond = ValueAnimator.ofInt(0, height).setDuration(1500);
        setAnimatorUpdateListener(valueAnimatorRecyclerUpSecond);
        valueAnimatorRecyclerUpSecond.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator objectAnimatorHideNoticeViewSecond = ObjectAnimator.ofFloat(mNoticeView, "alpha", 1f, 0f).setDuration(200);
        ValueAnimator valueAnimatorRecyclerDownEnd = ValueAnimator.ofInt(height, 0).setDuration(500);
        setAnimatorUpdateListener(valueAnimatorRecyclerDownEnd);
        valueAnimatorRecyclerDownEnd.setInterpolator(new AccelerateInterpolator());

        // 合并动画
        mAnimatorSetTogether = new AnimatorSet();
        // The animators run one after another for a total of 1500+200+500+100+1500+200+500 = 4500
        // ms. Each down step returns the offset to 0, so the deltas turn negative.
        mAnimatorSetTogether.playSequentially(valueAnimatorRecyclerUp,
                objectAnimatorHideNoticeView,
                valueAnimatorRecyclerDown,
                objectAnimatorShowNoticeView,
                valueAnimatorRecyclerUpSecond,
                objectAnimatorHideNoticeViewSecond,
                valueAnimatorRecyclerDownEnd);

        mAnimatorSetTogether.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE removes the faded view from layout, because a zero alpha alone leaves it in
                // place.
                mNoticeView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        mAnimatorSetTogether.start();

    }

    private void setAnimatorUpdateListener(ValueAnimator valueAnimator) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // Scrolling by the delta instead of the absolute value keeps the RecyclerView's
                // total movement equal to the animated offset.
                mRecyclerView.scrollBy(0, value - lastRecyclerViewScrollValue);
                lastRecyclerViewScrollValue = value;
            }
        });
    }

    public void cancel() {
        // Does nothing before show has run or once the sequence has finished, because the set is
        // then null or not running.
        if (mAnimatorSetTogether != null && mAnimatorSetTogether.isRunning()) {
            mAnimatorSetTogether.cancel();
            mNoticeView.setVisibility(View.GONE);
        }
    }

}
