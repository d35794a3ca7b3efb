/*
 * Renders one card of a two-column discover feed from a PersonalDataInfo: a cover sized from the
 * screen width and the item's aspect ratio, a title taken from the first goods entry or from the
 * item itself, an optional platform logo, and sales, coupon and price widgets driven by that first
 * goods entry. The view fields are filled by the matching _ViewBinding class before bindData runs.
 * bindListener must supply the Activity before the cover is tapped, because the click handler
 * reads that field only when it fires. Only index 0 of the goods list is ever read.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.BaseVideoInfo;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.VideoPlayActivity;
import com.milavia.tv.viceo.player.PlayerUtil;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milavia.tv.viceo.utils.APPConstants;

public class DiscoverGoodVideoFeedView extends PersonalDataBaseView<PersonalDataInfo> {

    @BindView(R.id.iv_cover)
    RoundedImageView mCover;
    @BindView(R.id.topic_name)
    TextView mTopicName;
    @BindView(R.id.sell_count)
    TextView mSellCount;
    @BindView(R.id.quan_hou)
    GoodsPriceView mQuanhou;
    @BindView(R.id.quan)
    TextView mQuan;
    @BindView(R.id.quan_logo)
    TextView mQuanLogo;
    @BindView(R.id.tao_price)
    GoodsPriceView mPrice;
    @BindView(R.id.video_container)
    ConstraintLayout videoContainer;
    @BindView(R.id.from_logo)
    ImageView fromLogo;
    @BindView(R.id.price_container)
    RelativeLayout mPriceContainer;


    public DiscoverGoodVideoFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverGoodVideoFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverGoodVideoFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_video_good_feed;
    }

    /**
     * A null item returns before any view is touched, so a recycled card keeps whatever the
     * previous item showed.
     */
    @Override
    public void bindData(PersonalDataInfo item, int position) {
        if (item == null) {
            return;
        }
        // The listener captures this item, so each rebind replaces the click target with the
        // current item's id and play URL.
        videoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseVideoInfo baseVideoInfo = PlayerUtil.getBaseVideoFromVidAndUrl("" + item.getId(), item.getPlayurl());
                // mActivity is read at click time, so bindListener has to have run before the user
                // taps the cover.
                VideoPlayActivity.start(mActivity,baseVideoInfo,false);
            }
        });
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            // The whole price row is hidden only when the first goods entry has no sales volume
            // and its price equals its base price. For example, volume 0, price 99 and base 99
            // hides the row, while volume 0, price 89 and base 99 keeps it.
            if(item.getGoods().get(0).getVolume() == 0 && item.getGoods().get(0).getPrice() == item.getGoods().get(0).getBase_price()){
                mPriceContainer.setVisibility(GONE);
            }else{
                mPriceContainer.setVisibility(VISIBLE);
            }
            // Title priority is the goods name, then the item name; when neither is set, the title
            // view is hidden.
            if(!TextUtils.isEmpty(item.getGoods().get(0).getName())){
                mTopicName.setText(item.getGoods().get(0).getName());
                mTopicName.setVisibility(VISIBLE);
            }else if(!TextUtils.isEmpty(item.getName())) {
                mTopicName.setText(item.getName());
                mTopicName.setVisibility(VISIBLE);
            }else{
                mTopicName.setVisibility(GONE);
            }
        } else {
            if(!TextUtils.isEmpty(item.getName())) {
                mTopicName.setText(item.getName());
                mTopicName.setVisibility(VISIBLE);
            }else{
                mTopicName.setVisibility(GONE);
            }
        }

        // This check reads the title view's current text, so an empty title also suppresses the
        // source logo whether or not goods exist.
        if(TextUtils.isEmpty(mTopicName.getText())){
            fromLogo.setVisibility(GONE);
        }else {
            // The source logo appears only when goods exist. For a known platform, the title set
            // above gets the padded prefix; the default case rewrites it from item.getName().
            if(item.getGoods() != null && item.getGoods().size() > 0) {
                fromLogo.setVisibility(VISIBLE);
                // Platform codes: 3 = Tmall, 4 = Taobao, 1 = JD
                switch (item.getPlatform()) {
                    case APPConstants.Good.PLATFORM_TMAIL:
                        fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tm));
                        mTopicName.setText("\u3000\u3000  " + mTopicName.getText());
                        break;
                    case APPConstants.Good.PLATFORM_TAO_BAO:
                        fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tb));
                        mTopicName.setText("\u3000\u3000  " + mTopicName.getText());
                        break;
                    case APPConstants.Good.PLATFORM_JD:
                        fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_jd));
                        mTopicName.setText("\u3000\u3000  " + mTopicName.getText());
                        break;
                    default:
                        fromLogo.setVisibility(GONE);
                        mTopicName.setText(item.getName());
                }
            } else {
                fromLogo.setVisibility(GONE);
            }
        }


        // Card width is half of the screen width minus 31dp. A 1080px screen at density 3 gives
        // (1080 - 93) / 2 = 493px, with integer division dropping the remainder.
        int width = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        float ratio = item.getRatio();

        mCover.getLayoutParams().width = width;
        // Height follows the ratio only when it is above 0.75 and at most 1.0, so ratio 0.8 gives
        // 493 / 0.8 = 616px. A ratio of 0.5, zero or a negative value falls back to a 3:4 card of
        // 657px, and any ratio above 1.0 gives a 493px square.
        if(ratio <= 1.0f){
            if(ratio > 0.75f){
                mCover.getLayoutParams().height = (int) (width / ratio);
            }else{
                mCover.getLayoutParams().height = (int) ((width * 4.0f) / 3.0f);
            }
        }else{
            mCover.getLayoutParams().height = width;
        }

        // The sales, coupon and price widgets also need a non-empty goods name. Without one, all
        // five are hidden in the else branch, while the price container keeps the visibility
        // chosen earlier.
        if (item.getGoods() != null && item.getGoods().size() > 0 && !TextUtils.isEmpty(item.getGoods().get(0).getName())) {
            GoodsInfo goodsInfo = item.getGoods().get(0);
            if (goodsInfo.getVolume() == 0) {
                mSellCount.setVisibility(GONE);
            } else {
                mSellCount.setVisibility(VISIBLE);
                // DataUtils formats the volume, and a fixed label is put in front of it.
                mSellCount.setText("\u6708\u9500 " + DataUtils.getFormateDataWithWan(goodsInfo.getVolume()));
            }

            // A zero coupon price hides the coupon label and its logo here, and the after-coupon
            // price view below.
            if (goodsInfo.getQuan_price() == 0) {
                mQuan.setVisibility(GONE);
                mQuanLogo.setVisibility(GONE);
            } else {
                mQuan.setVisibility(VISIBLE);
                mQuanLogo.setVisibility(VISIBLE);
                mQuan.setText(DataUtils.getFormatMoneyEntity(goodsInfo.getQuan_price()).toString() + "\u5143");
            }


            if (goodsInfo.getBase_price() == 0) {
                mPrice.setVisibility(GONE);
            } else {
                mPrice.setVisibility(VISIBLE);
            }

            if (goodsInfo.getQuan_price() == 0) {
                mQuanhou.setVisibility(GONE);
            } else {
                mQuanhou.setVisibility(VISIBLE);
            }

            // Filling runs after the visibility choices and always receives both price views and
            // all four prices, even when one of the views has just been hidden.
            DataUtils.fillPriceToGoodsPriceView(goodsInfo.getBase_price(), goodsInfo.getPrice(), goodsInfo.getPromo_price(), goodsInfo.getQuan_price(), mPrice, mQuanhou);

        } else {
            mPrice.setVisibility(GONE);
            mSellCount.setVisibility(GONE);
            mQuan.setVisibility(GONE);
            mQuanLogo.setVisibility(GONE);
            mQuanhou.setVisibility(GONE);
        }
        // The cover loads last, into the view whose width and height were set above.
        FSImageLoader.displayVerticalCover(getContext(), item.getCover(), mCover);

    }

    /**
     * Stays null until bindListener is called; only the cover click reads it.
     */
    private Activity mActivity;
    public void bindListener(Activity mActivity) {
        this.mActivity = mActivity;
    }
}
