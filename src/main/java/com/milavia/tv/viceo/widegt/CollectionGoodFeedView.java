/*
 * Fills a reusable goods card from one collected-goods item and wires its two click targets.
 * bindData sets click handlers on the cover area and the share label, then shows or hides the
 * source logo, play button, sales/buy row and coupon/share row depending on which item values are
 * zero, sizes the cover, and loads the cover image. Both handlers start screens from the Activity
 * stored by bindListener, so bindListener must be called before a click is handled.
 * mShareQuanParams keeps the share label's first layout params so that later binds can restore
 * them after the label has been moved.
 */
package com.milavia.tv.viceo.widegt;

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
import com.milavia.tv.fsnet.entity.gotyou.PersonCollectionGood;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.GoodsPlayActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.fragment.ShareMakingMoneyFragment;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milavia.tv.viceo.utils.APPConstants;

public class CollectionGoodFeedView extends PersonalDataBaseView<PersonCollectionGood.Data.CollectionGood> {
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

    @BindView(R.id.buy_quan)
    TextView buyQuan;

    @BindView(R.id.share_quan)
    TextView shareQuan;

    @BindView(R.id.goods_play_image_bt)
    ImageView goodsPlayBt;

    @BindView(R.id.from_logo)
    ImageView fromLogo;

    @BindView(R.id.buy_container)
    RelativeLayout buyContainer;

    @BindView(R.id.quan_price_container)
    RelativeLayout quanPriceContainer;

    private Activity mActivity;

    /**
     * Layout params the share label had before bindData first moved it to the left edge, captured
     * once and reapplied whenever a coupon is shown again.
     */
    private ViewGroup.LayoutParams mShareQuanParams;

    public CollectionGoodFeedView(@NonNull Context context) {
        super(context);
    }

    public CollectionGoodFeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectionGoodFeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_discover_good_feed;
    }


    /**
     * Rebinds every view on each call, setting visibility and params in both branches, so nothing
     * left over from an earlier item shows through; a null item returns early and leaves the
     * previous content and listeners in place.
     */
    @Override
    public void bindData(PersonCollectionGood.Data.CollectionGood item, int position) {
        if (item == null) {
            return;
        }

        videoContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goods that have at least one video open the player by id; the others are
                // reported as a detail open and then routed by platform.
                if (item.getVideos_num() > 0) {
                    GoodsPlayActivity.start(mActivity, item.getId() + "");

                } else {
                    FSReport.instance().reportGood(
                            "collect",
                            "good",
                            item.getNum_iid(),
                            item.getNum_iid(),
                            item.getNum_iid(),
                            item.getPlatform() + "",
                            "detail"
                    );
                    // Only these three platform values open the in-app picture-text details page
                    // by num_iid; every other platform goes through GoodsOpenUtils with page type,
                    // name, id, url and coupon link.
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD || item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL || item.getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                        ActivityPictureTextDetails.start(mActivity, item.getPlatform(), item.getNum_iid());
                    } else {
                        GoodsOpenUtils.openGoods(mActivity, new GoodsOpenUtils.GoodsOpenInfoEntity(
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
                // Sharing needs a logged-in user; otherwise the login screen opens and no share
                // info is built.
                if (FSUser.getInstance().isLogin()) {
                    String from = "";
                    // The from tag passed to DataUtils stays empty for any platform that neither
                    // branch matches.
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD) {
                        from = "jd";
                    } else {
                        if (item.getPlatform() == APPConstants.Good.PLATFORM_GUO_MEI || item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL) {
                            from = "taobao";
                        }
                    }
                    ShareGoodsItemInfo shareGoodsItemInfo = DataUtils.getShareGoodsInfo(from,
                            item.getCover(),
                            "",
                            item.getNum_iid(),
                            "share",
                            item.getName(),
                            item.getUrl(),
                            "",
                            item.getShare_commission_fen(),
                            item.getQuan_price(),
                            item.getBase_price(),
                            item.getPromo_price(),
                            item.getPrice()
                    );
                    ShareMakingMoneyFragment.start(mActivity, shareGoodsItemInfo);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is given a fixed
        // 26 by 22 pixel box, not its intrinsic size.
        Drawable drawable = getResources().getDrawable(R.drawable.share_money_logo);
        drawable.setBounds(0, 0, 26, 22);
        shareQuan.setCompoundDrawables(drawable, null, null, null);
        // With an empty name both the title and the logo drawn over it are hidden.
        if (TextUtils.isEmpty(item.getName())) {
            fromLogo.setVisibility(GONE);
            mTopicName.setVisibility(GONE);
        } else {
            // Leading spaces leave room for the source logo drawn over the title
            switch (item.getPlatform()) {
                case APPConstants.Good.PLATFORM_JD:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_jd));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("　　  " + item.getName());
                    break;
                case APPConstants.Good.PLATFORM_TMAIL:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tm));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("　　  " + item.getName());
                    break;
                case APPConstants.Good.PLATFORM_TAO_BAO:
                    fromLogo.setBackground(getResources().getDrawable(R.drawable.search_good_source_from_tb));
                    fromLogo.setVisibility(VISIBLE);
                    mTopicName.setText("　　  " + item.getName());
                    fromLogo.setVisibility(GONE);
                    mTopicName.setText(item.getName());
                    break;
                default:
                    fromLogo.setVisibility(GONE);
                    mTopicName.setText(item.getName());
            }
            mTopicName.setVisibility(VISIBLE);

        }

        // The play icon appears only when the item has videos, which matches the click path that
        // opens the player.
        if (item.getVideos_num() > 0) {
            goodsPlayBt.setVisibility(VISIBLE);
        } else {
            goodsPlayBt.setVisibility(GONE);
        }
        // Two cards share the screen width less 40dp, and the cover keeps a 3:4 width-to-height
        // ratio; for example, a 1080px screen at density 3 gives (1080 - 120) / 2 = 480px wide and
        // 480 * 4 / 3 = 640px tall.
        int w = (FSScreen.getScreenWidth(getContext()) - FSScreen.dip2px(getContext(), 40)) / 2;
        mCover.getLayoutParams().width = w;
        mCover.getLayoutParams().height = (int) (w * 4.0f / 3.0f);
        // The buy row is hidden only when both sales volume and buy commission are zero.
        if (item.getVolume() == 0 && item.getBuy_commission_fen() == 0) {
            buyContainer.setVisibility(GONE);
        } else {
            buyContainer.setVisibility(VISIBLE);
            // With no buy commission the reward label is hidden and the sales count gets new
            // params that pin it to the left edge, taking the reward label's place.
            if (item.getBuy_commission_fen() == 0) {

                buyQuan.setVisibility(GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mSellCount.setVisibility(VISIBLE);
                mSellCount.setLayoutParams(params);
                mSellCount.setText("月销" + DataUtils.getIntergeFormateDataWithWan(item.getVolume()));
            } else {
                buyQuan.setVisibility(VISIBLE);
                buyQuan.setText("购买奖¥" + DataUtils.getFormatMoneyEntity(item.getBuy_commission_fen()));
                // With a reward shown, the sales count is pinned right so the two sit at opposite
                // edges, and it is hidden when volume is zero.
                if (item.getVolume() == 0) {
                    mSellCount.setVisibility(GONE);
                } else {
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mSellCount.setVisibility(VISIBLE);
                    mSellCount.setLayoutParams(params);
                    mSellCount.setText("月销" + DataUtils.getIntergeFormateDataWithWan(item.getVolume()));
                }
            }
        }
        // Base, list, promo and coupon prices all go to DataUtils, which fills the two price
        // views.
        DataUtils.fillPriceToGoodsPriceView(item.getBase_price(), item.getPrice(), item.getPromo_price(), item.getQuan_price(), mPrice, mQuanhou);

        // The coupon/share row is hidden only when both coupon price and share commission are
        // zero.
        if (item.getQuan_price() == 0 && item.getShare_commission_fen() == 0) {
            quanPriceContainer.setVisibility(GONE);
        } else {
            quanPriceContainer.setVisibility(VISIBLE);
            // Without a coupon the coupon text and logo are hidden and the share label is moved to
            // the left edge.
            if (item.getQuan_price() == 0) {
                mQuanLogo.setVisibility(GONE);
                mQuan.setVisibility(GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The original params are saved before the first overwrite; saving on every call
                // would store the left-edge params and lose the layout's own.
                if (mShareQuanParams == null) {
                    mShareQuanParams = shareQuan.getLayoutParams();
                }
                shareQuan.setLayoutParams(params);
                shareQuan.setVisibility(VISIBLE);
                shareQuan.setText("分享赚¥" + DataUtils.getFormatMoneyEntity(item.getShare_commission_fen()));
            } else {
                mQuanLogo.setVisibility(VISIBLE);
                mQuan.setVisibility(VISIBLE);
                mQuan.setText(DataUtils.getFormatMoneyEntity(item.getQuan_price()).toString() + "元");
                // Restores the saved position next to the coupon text; nothing is restored if no
                // earlier bind has moved the label.
                if (mShareQuanParams != null) {
                    shareQuan.setLayoutParams(mShareQuanParams);
                }
                if (item.getShare_commission_fen() == 0) {
                    shareQuan.setVisibility(GONE);
                } else {
                    shareQuan.setVisibility(VISIBLE);
                    shareQuan.setText("分享赚¥" + DataUtils.getFormatMoneyEntity(item.getShare_commission_fen()));
                }

            }
        }

        // A video cover is preferred and the plain cover is used only when it is empty.
        if (!TextUtils.isEmpty(item.getGoods_video_cover())) {
            FSImageLoader.displayVerticalCover(getContext(), item.getGoods_video_cover(), mCover);

        } else {
            FSImageLoader.displayVerticalCover(getContext(), item.getCover(), mCover);

        }


    }

    /**
     * Stores the Activity that both click handlers use to start screens; it is kept across binds
     * and replaced only by another call.
     */
    public void bindListener(Activity mActivity) {
        this.mActivity = mActivity;
    }

}
