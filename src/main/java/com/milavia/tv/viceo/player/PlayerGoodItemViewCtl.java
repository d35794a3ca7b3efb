/*
 * Drives a product card that is added into a ConstraintLayout beside an anchor view, filled from
 * the goods data of a VideoInfo, and scaled and faded in and out around a fixed pivot. init must
 * run before any other call: it creates the card on first use, hides it, binds views and fills the
 * data. show() then makes the card visible and animates it in, and hide() animates it out and
 * hides it when the animation ends. Tapping the card reports the event and opens the product.
 * Screen size and pivot are static, so every instance shares the values measured first.
 */
package com.milavia.tv.viceo.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerGoodItemViewCtl {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.quan)
    TextView mQun;
    @BindView(R.id.quan_title)
    TextView mQunTitle;
    @BindView(R.id.volume)
    TextView mVolume;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.promo_price_money)
    GoodsPriceView mPromoGoodsPriceView;
    @BindView(R.id.price_money)
    GoodsPriceView mGoodsPriceView;


    View mRootView;
    VideoInfo mVideoInfo;
    boolean isEnable = false;
    boolean isShowing = false;
    Activity mActivity;

    /**
     * Measured once per process, on the first init while the width is still zero, and reused by
     * later instances.
     */
    private static int mScreenWidth;
    private static int mScreenHight;
    /**
     * X is the full screen width and Y is 133dp, both in the card's own coordinates; on a 1080 px
     * screen the card is 810 px wide, so the pivot lies 270 px past its right edge.
     */
    private static int mPivotX, mPivotY;


    AnimatorSet mShowAnimatorSet;
    AnimatorSet mHidAnimatorSet;

    private PopupWindow.OnDismissListener mOnDismissListener;

    /**
     * Repeat calls reuse the inflated card and only swap in the new VideoInfo and rebind the data;
     * anchor and layout matter only on the first call.
     */
    public void init(Activity activity, View anchor, ConstraintLayout layout, VideoInfo videoInfo, PopupWindow.OnDismissListener onDismissListener) {
        mActivity = activity;
        mOnDismissListener = onDismissListener;
        if (mScreenWidth == 0) {
            mScreenHight = FSScreen.getScreenHeight(mActivity);
            mScreenWidth = FSScreen.getScreenWidth(mActivity);
        }
        if (mPivotX == 0) {
            mPivotX = mScreenWidth;
            mPivotY = FSScreen.dip2px(mActivity, 133);
        }

        mVideoInfo = videoInfo;
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mActivity).inflate(R.layout.player_good_item_view, layout, false);
            // The card is three quarters of the screen wide, for example 810 px on a 1080 px
            // screen, and as tall as its content.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) (mScreenWidth * 0.75), ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = FSScreen.dip2px(mActivity, 10);
            // The card's right edge is pinned 10dp left of the anchor, and the two bottoms are
            // aligned.
            params.rightToLeft = anchor.getId();
            params.bottomToBottom = anchor.getId();
            layout.addView(mRootView, params);
        }
        // Each init leaves the card hidden and marked not showing, even when it was visible
        // before.
        mRootView.setVisibility(View.GONE);
        isShowing = false;
        bindData();


    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
        startShowAnim();
    }

    /**
     * mTitle stays null until the first bind, so views are looked up only once per card.
     */
    private void bindData() {
        if (mTitle == null) {
            ButterKnife.bind(this, mRootView);
        }
        mTitle.setText(mVideoInfo.getData().getGoods().getName());
        FSImageLoader.display(this, mVideoInfo.getData().getGoods().getCover(), mIcon);
        // A coupon price of zero hides the coupon label and value; otherwise the formatted amount
        // is shown with a 元 suffix.
        if (mVideoInfo.getData().getGoods().getQuan_price() == 0) {
            mQun.setVisibility(View.GONE);
            mQunTitle.setVisibility(View.GONE);
        } else {
            mQun.setVisibility(View.VISIBLE);
            mQunTitle.setVisibility(View.VISIBLE);
            mQun.setText(DataUtils.getFormatMoneyEntity(mVideoInfo.getData().getGoods().getQuan_price()).toString() + "元");
        }
        DataUtils.fillPriceToGoodsPriceView(mVideoInfo.getData().getGoods().getBase_price(), mVideoInfo.getData().getGoods().getPrice(),mVideoInfo.getData().getGoods().getPromo_price(), mVideoInfo.getData().getGoods().getQuan_price(), mGoodsPriceView,mPromoGoodsPriceView);
    }


    /**
     * Cancels any running show or hide set first, so two sets do not drive the same scale and
     * alpha properties at once.
     */
    private void startShowAnim() {
        if (this.mShowAnimatorSet != null) {
            this.mShowAnimatorSet.cancel();
        }
        if (this.mHidAnimatorSet != null) {
            this.mHidAnimatorSet.cancel();
        }
        this.mShowAnimatorSet = new AnimatorSet();
        this.mShowAnimatorSet.setDuration(300L);
        mRootView.setPivotX((float) mPivotX);
        mRootView.setPivotY((float) mPivotY);
        // The overshoot interpolator carries the scale a little past 1 before it settles, which
        // gives a pop-in over 300 ms.
        this.mShowAnimatorSet.setInterpolator(new OvershootInterpolator());
        this.mShowAnimatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(mRootView, "scaleY", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(mRootView, "scaleX", new float[]{0.0F, 1.0F}), ObjectAnimator.ofFloat(mRootView, "alpha", new float[]{0.0F, 1.0F})});
        this.mShowAnimatorSet.start();
        isShowing = true;
    }

    /**
     * Bound to the close button. Clearing isEnable separates a close by the user from a hide()
     * called by other code.
     */
    @OnClick({R.id.btn_close})
    public void munalHide() {
        isEnable = false;
        hide();
    }

    public void hide() {
        if (this.mShowAnimatorSet != null) {
            this.mShowAnimatorSet.cancel();
        }

        if (this.mHidAnimatorSet != null) {
            this.mHidAnimatorSet.cancel();
        }

        this.mHidAnimatorSet = new AnimatorSet();
        this.mHidAnimatorSet.setDuration(300L);
        mRootView.setPivotX((float) mPivotX);
        mRootView.setPivotY((float) mPivotY);

        this.mHidAnimatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(mRootView, "scaleY", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(mRootView, "scaleX", new float[]{1.0F, 0.0F}), ObjectAnimator.ofFloat(mRootView, "alpha", new float[]{1.0F, 0.0F})});
        // Visibility becomes GONE only when the animation ends, so the fade stays visible while it
        // runs.
        this.mHidAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mRootView.setVisibility(View.GONE);
            }
        });
        this.mHidAnimatorSet.start();
        isShowing = false;
        // The listener fires right away, while the 300 ms hide animation is still running.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * Bound to the card root. It sends a "detail" report with the video id, goods id, num_iid and
     * platform, then opens the product.
     */
    @OnClick(R.id.root_view)
    public void onClick() {
        FSReport.instance().reportGood("play",
                "video",
                mVideoInfo.getData().getId()+"",
                mVideoInfo.getData().getGoods().getId()+"",
                mVideoInfo.getData().getGoods().getNum_iid(),
                mVideoInfo.getData().getGoods().getPlatform()+"",
                "detail"
        );

        GoodsOpenUtils.openGoods(mActivity,
                new GoodsOpenUtils.GoodsOpenInfoEntity(mVideoInfo.getData().getGoods()));
    }


    /**
     * Reads the view's visibility, not the isShowing field, so it still returns true while the
     * hide animation is running.
     */
    public boolean isShowing() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public boolean isEnable() {
        return isEnable;
    }

    /**
     * Hides the card at once, with no animation, whatever value is passed.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
        mRootView.setVisibility(View.GONE);
    }
}
