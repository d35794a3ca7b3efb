/*
 * Renders one video search result as a half-width card in a two-column grid. bindData sizes the
 * cover from the screen width and the item's aspect ratio, shows the duration, picks a title, and
 * fills a price block from the item's first good. Clicks on the card go to the listener set by
 * bindListener, so that call must happen before the first click.
 */
package com.milavia.tv.viceo.widegt.search;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.SearchFeedResultEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.inter.OnFeedSearchItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchVideoView extends PersonalDataBaseView<SearchFeedResultEntity.SearchItem> {
    private Activity mActivity;
    @BindView(R.id.iv_cover) RoundedImageView mCover;
    @BindView(R.id.video_duration) TextView mDuration;
    private OnFeedSearchItemClickListener mListener;
    @BindView(R.id.tao_price) GoodsPriceView mPrice;
    @BindView(R.id.price_container) RelativeLayout mPriceContainer;
    @BindView(R.id.quan) TextView mQuan;
    @BindView(R.id.quan_hou) GoodsPriceView mQuanhou;
    @BindView(R.id.quan_logo) TextView mQuanLogo;
    @BindView(R.id.sell_count) TextView mSellCount;
    @BindView(R.id.topic_name) TextView mTopicName;
    @BindView(R.id.duration_container) LinearLayout durationContainer;
    @BindView(R.id.video_container) ConstraintLayout videoContainer;

    public SearchVideoView(@NonNull Context context) {
        super(context);
    }

    public SearchVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_video;
    }

    @Override
    public void bindData(final SearchFeedResultEntity.SearchItem item, int position) {
        if (item == null) return;
        // A new listener is created on each bind, so a click always reports the item bound last.
        // mListener comes from bindListener.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onInnerItemClick(item);
            }
        };
        videoContainer.setOnClickListener(onClickListener);
        // A duration of zero hides the duration badge.
        if (item.getDuration() == 0) {
            durationContainer.setVisibility(View.GONE);
        } else {
            durationContainer.setVisibility(View.VISIBLE);
            mDuration.setText(DataUtils.changeTime(String.valueOf(item.getDuration())));
        }
        // Card width is half of the screen width minus 30dp of margins. For example, a 1080px
        // screen at density 3 gives (1080 − 90) / 2 = 495px.
        int w = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 30)) / 2;
        int h;
        float ratio = item.getRatio();
        mCover.getLayoutParams().width = w;
        // Covers wider than square are cut to a square, and ratios above 0.75 keep their shape.
        // Any ratio at or below 0.75, including 0, is held at 3:4, so the zero case never reaches
        // the division. With w = 495, ratio 1.5 gives 495, ratio 0.9 gives 550 and ratio 0.5 gives
        // 660.
        if (ratio > 1) {
            h = w;
            mCover.getLayoutParams().height = h;
        } else {
            if (ratio > 0.75f) {
                h = (int) (w / ratio);
                mCover.getLayoutParams().height = h;
            } else {
                h = (int) (w * 4.0f / 3.0f);
                mCover.getLayoutParams().height = h;
            }
        }
        // The title prefers the first good's name, falls back to the item name, and is hidden when
        // both are empty.
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            if (!TextUtils.isEmpty(item.getGoods().get(0).getName())) {
                mTopicName.setText(item.getGoods().get(0).getName());
                mTopicName.setVisibility(VISIBLE);
            } else {
                if (!TextUtils.isEmpty(item.getName())) {
                    mTopicName.setText(item.getName());
                    mTopicName.setVisibility(VISIBLE);
                } else {
                    mTopicName.setVisibility(GONE);
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getName())) {
                mTopicName.setText(item.getName());
                mTopicName.setVisibility(VISIBLE);
            } else {
                mTopicName.setVisibility(GONE);
            }
        }
        // The price block is shown only when the first good has a name, which is the same case
        // where that name becomes the title. Otherwise every price view is hidden.
        if (item.getGoods() != null && item.getGoods().size() > 0 && !TextUtils.isEmpty(item.getGoods().get(0).getName())) {
            SearchFeedResultEntity.GoodItem good = item.getGoods().get(0);
            // The price container is hidden only when there are no sales and the price equals the
            // base price.
            if (good.getVolume() == 0 && good.getPrice() == good.getBase_price()) {
                mPriceContainer.setVisibility(GONE);
            } else {
                mPriceContainer.setVisibility(VISIBLE);
            }
            if (good.getVolume() == 0) {
                mSellCount.setVisibility(GONE);
            } else {
                mSellCount.setVisibility(VISIBLE);
                mSellCount.setText("月销 " + DataUtils.getFormateDataWithWan(good.getVolume()));
            }
            // A zero quan_price hides both the amount and its logo, and below also hides mQuanhou.
            if (good.getQuan_price() == 0) {
                mQuan.setVisibility(GONE);
                mQuanLogo.setVisibility(GONE);
            } else {
                mQuan.setVisibility(VISIBLE);
                mQuanLogo.setVisibility(VISIBLE);
                mQuan.setText(DataUtils.getFormatMoneyEntity(good.getQuan_price()).toString() + "元");
            }
            if (good.getBase_price() == 0) {
                mPrice.setVisibility(GONE);
            } else {
                mPrice.setVisibility(VISIBLE);
            }
            if (good.getQuan_price() == 0) {
                mQuanhou.setVisibility(GONE);
            } else {
                mQuanhou.setVisibility(VISIBLE);
            }
            // The two price views get their values from the four price fields, regardless of the
            // visibility set above.
            DataUtils.fillPriceToGoodsPriceView(good.getBase_price(), good.getPrice(), good.getPromo_price(), good.getQuan_price(), mPrice, mQuanhou);
        } else {
            mPriceContainer.setVisibility(GONE);
            mPrice.setVisibility(GONE);
            mSellCount.setVisibility(GONE);
            mQuan.setVisibility(GONE);
            mQuanLogo.setVisibility(GONE);
            mQuanhou.setVisibility(GONE);
        }
        FSImageLoader.displayVerticalCover(getContext(), item.getCover(), mCover);
    }

    /**
     * Must be called before a click reaches the card, because the click handler calls mListener
     * directly.
     */
    public void bindListener(Activity activity, OnFeedSearchItemClickListener listener) {
        mListener = listener;
        mActivity = activity;
    }

    @OnClick(R.id.good_container)
    public void onClick(View view) {

    }
}
