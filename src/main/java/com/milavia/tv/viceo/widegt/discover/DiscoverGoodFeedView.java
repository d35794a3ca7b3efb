/*
 * Shows one goods item as a feed card. bindData fills the square cover, the name with its platform
 * logo, the prices, the coupon, sales and commission labels from a PersonalDataInfo, and sets
 * click handlers on the video area and the share label. Those handlers start other screens through
 * the activity stored by bindListener. bindData relies on the @BindView fields already being set,
 * and getLayoutResId names the layout they come from.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.GoodsPlayActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.fragment.ShareMakingMoneyFragment;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milavia.tv.viceo.utils.APPConstants;

public class DiscoverGoodFeedView extends PersonalDataBaseView<PersonalDataInfo> {
    @BindView(R.id.iv_cover)
    RoundedImageView mCover;
    @BindView(R.id.topic_name)
    TextView mTopicName;
    @BindView(R.id.from_logo)
    ImageView fromLogo;
    @BindView(R.id.tao_price)
    GoodsPriceView mPrice;
    @BindView(R.id.quan_hou)
    GoodsPriceView mQuanhou;
    @BindView(R.id.video_container)
    ConstraintLayout videoContainer;
    @BindView(R.id.quan_price_container)
    RelativeLayout quanPriceContainer;
    @BindView(R.id.share_quan)
    TextView shareQuan;
    @BindView(R.id.quan)
    TextView mQuan;
    @BindView(R.id.quan_logo)
    TextView mQuanLogo;
    @BindView(R.id.buy_container)
    RelativeLayout buyContainer;
    @BindView(R.id.sell_count)
    TextView mSellCount;
    @BindView(R.id.buy_quan)
    TextView buyQuan;
    @BindView(R.id.goods_play_image_bt)
    ImageView goodsPlayBt;


    /**
     * Activity used to start every screen reached from this card; it is set only through
     * bindListener and stays null until then.
     */
    private Activity mActivity;

    public DiscoverGoodFeedView(@NonNull Context context) {
        super(context);
    }

    public DiscoverGoodFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverGoodFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(final PersonalDataInfo item, int position) {
        // A null item returns before anything is touched, so the views keep whatever the previous
        // call set.
        if (item == null) return;

        // The listener captures this item, so each bind replaces the earlier item's handler. Items
        // with videos open the player by id. Other items are first reported, then opened in the
        // detail screen for the three listed platforms, or through GoodsOpenUtils for any other
        // platform.
        videoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getVideos_num() > 0) {
                    GoodsPlayActivity.start(mActivity, String.valueOf(item.getId()));
                } else {
                    // The report's page type comes from MainActivity when the stored activity is
                    // one, and falls back to a fixed value otherwise.
                    String pageTypeOfDiscover =
                            MainActivity.class.isInstance(mActivity) ?
                                    ((MainActivity) mActivity).getCurrentPageTypeOfDiscover() : "yue";
                    FSReport.instance().reportGood(pageTypeOfDiscover, "good", "" + item.getId(), "" + item.getId(), item.getNum_iid(), "" + item.getPlatform(), "detail");
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD || item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL || item.getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                        // The detail screen is keyed by platform and num_iid rather than by the
                        // item id.
                        ActivityPictureTextDetails.start(mActivity, item.getPlatform(), item.getNum_iid());
                    } else {
                        GoodsOpenUtils.openGoods(
                                mActivity,
                                new GoodsOpenUtils.GoodsOpenInfoEntity(
                                        item.getPage_type(),
                                        item.getName(),
                                        item.getNum_iid(),
                                        item.getUrl(),
                                        item.getCoupon_link()));
                    }
                }
            }
        });

        shareQuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in user; otherwise the login screen opens instead.
                if (FSUser.getInstance().isLogin()) {
                    // The label stays empty for any platform other than the three constants, and
                    // that empty label still goes into the share info.
                    String platform = "";
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD) {
                        platform = "jd";
                    } else if (item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL || item.getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                        platform = "taobao";
                    }
                    // The share info is built from the item's cover, name, links, commission and
                    // four price values, plus an empty string and "share" as fixed arguments.
                    ShareGoodsItemInfo shareGoodInfo = DataUtils.getShareGoodsInfo(
                            platform,
                            item.getCover(),
                            "",
                            item.getNum_iid(),
                            "share",
                            item.getName(),
                            item.getUrl(),
                            item.getCoupon_link(),
                            item.getShare_commission_fen(),
                            item.getQuan_price(),
                            item.getBase_price(),
                            item.getPromo_price(),
                            item.getPrice());
                    ShareMakingMoneyFragment.start(mActivity, shareGoodInfo);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });

        // With no name, both the logo and the name are hidden. Otherwise the three platforms with
        // a logo show it and put a fixed prefix before the name, while any other platform shows
        // the bare name.
        if (TextUtils.isEmpty(item.getName())) {
            fromLogo.setVisibility(GONE);
            mTopicName.setVisibility(GONE);
        } else {
            switch (item.getPlatform()) {
                case APPConstants.Good.PLATFORM_JD:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_jd));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("\u3000\u3000  " + item.getName());
                    break;
                case APPConstants.Good.PLATFORM_TMAIL:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tm));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("\u3000\u3000  " + item.getName());
                    break;
                case APPConstants.Good.PLATFORM_TAO_BAO:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tb));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("\u3000\u3000  " + item.getName());
                    break;
                default:
                    fromLogo.setVisibility(GONE);
                    mTopicName.setText(item.getName());
                    break;
            }
            mTopicName.setVisibility(VISIBLE);
        }

        // The play button shows only when the item has at least one video, which matches the click
        // branch that opens the player.
        if (item.getVideos_num() > 0) {
            goodsPlayBt.setVisibility(View.VISIBLE);
        } else {
            goodsPlayBt.setVisibility(View.GONE);
        }

        // Square cover sized for a two-column grid.
        int imageWidth = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 31)) / 2;
        // Example: on a 1080 px wide screen where 31 dp converts to 93 px, width and height are
        // both (1080 - 93) / 2 = 493 px after integer division.
        mCover.getLayoutParams().width = imageWidth;
        mCover.getLayoutParams().height = imageWidth;

        Drawable drawable = getResources().getDrawable(R.drawable.share_money_logo);
        // The bounds are raw pixels, 26 by 22, not scaled for density; setCompoundDrawables uses
        // them as given, unlike the WithIntrinsicBounds variant.
        drawable.setBounds(0, 0, 26, 22);
        shareQuan.setCompoundDrawables(drawable, null, null, null);

        // The buy row hides when both volume and buy commission are zero. With zero commission
        // only the sales count shows, pinned left. With a commission the reward label shows, and
        // the sales count, if nonzero, is pinned right.
        if (item.getVolume() == 0 && item.getBuy_commission_fen() == 0) {
            buyContainer.setVisibility(View.GONE);
        } else {
            buyContainer.setVisibility(View.VISIBLE);
            if (item.getBuy_commission_fen() == 0) {
                buyQuan.setVisibility(View.GONE);
                // Fresh params carry only this one alignment rule, so the count sits on the side
                // that fits the current item even if an earlier bind placed it on the other side.
                RelativeLayout.LayoutParams sellCountLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                sellCountLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mSellCount.setVisibility(View.VISIBLE);
                mSellCount.setLayoutParams(sellCountLayoutParams);
                mSellCount.setText("\u6708\u9500" + DataUtils.getIntergeFormateDataWithWan(item.getVolume()));
            } else {
                buyQuan.setVisibility(View.VISIBLE);
                buyQuan.setText("\u8d2d\u4e70\u5956\u00a5" + DataUtils.getFormatMoneyEntity(item.getBuy_commission_fen()));
                if (item.getVolume() == 0) {
                    mSellCount.setVisibility(View.GONE);
                } else {
                    RelativeLayout.LayoutParams sellCountLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    sellCountLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mSellCount.setLayoutParams(sellCountLayoutParams);
                    mSellCount.setVisibility(View.VISIBLE);
                    mSellCount.setText("\u6708\u9500" + DataUtils.getIntergeFormateDataWithWan(item.getVolume()));
                }
            }
        }

        // The four price values and both price views go to DataUtils, which decides what each view
        // shows.
        DataUtils.fillPriceToGoodsPriceView(item.getBase_price(),
                item.getPrice(),
                item.getPromo_price(),
                item.getQuan_price(),
                mPrice,
                mQuanhou);

        // This follows the buy row's pattern. The container hides when coupon and share commission
        // are both zero. With no coupon, the coupon views hide and the share label moves left.
        // With a coupon, its amount shows and the share label, if nonzero, moves right.
        if (item.getQuan_price() == 0 && item.getShare_commission_fen() == 0) {
            quanPriceContainer.setVisibility(View.GONE);
        } else {
            quanPriceContainer.setVisibility(View.VISIBLE);

            if (item.getQuan_price() == 0) {
                mQuanLogo.setVisibility(View.GONE);
                mQuan.setVisibility(View.GONE);
                RelativeLayout.LayoutParams shareQuanLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                shareQuanLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                shareQuan.setLayoutParams(shareQuanLayoutParams);
                shareQuan.setVisibility(View.VISIBLE);
                shareQuan.setText("\u5206\u4eab\u8d5a\u00a5" + DataUtils.getFormatMoneyEntity(item.getShare_commission_fen()));

            } else {
                mQuanLogo.setVisibility(View.VISIBLE);
                mQuan.setVisibility(View.VISIBLE);
                mQuan.setText(DataUtils.getFormatMoneyEntity(item.getQuan_price()).toString() + "\u5143");
                if (item.getShare_commission_fen() == 0) {
                    shareQuan.setVisibility(View.GONE);
                } else {
                    RelativeLayout.LayoutParams shareQuanLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    shareQuanLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    shareQuan.setLayoutParams(shareQuanLayoutParams);
                    shareQuan.setVisibility(View.VISIBLE);
                    shareQuan.setText("\u5206\u4eab\u8d5a\u00a5" + DataUtils.getFormatMoneyEntity(item.getShare_commission_fen()));
                }
            }
        }

        // The goods video cover takes priority over the plain cover whenever it is non-empty.
        if (!TextUtils.isEmpty(item.getGoods_video_cover()))
            FSImageLoader.displayVerticalCover(getContext(), item.getGoods_video_cover(), mCover);
        else
            FSImageLoader.displayVerticalCover(getContext(), item.getCover(), mCover);
    }

    /**
     * This must be called before any click, because every handler reads mActivity when the click
     * happens rather than when bindData runs.
     */
    public void bindListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_good_feed;
    }
}
