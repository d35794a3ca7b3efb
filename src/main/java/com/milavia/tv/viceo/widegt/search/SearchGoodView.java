/*
 * Renders one search result item as a goods card and wires up its two tap targets. bindData fills
 * every sub-view from a SearchItem, showing or hiding each view according to whether its field is
 * zero or empty. It also installs click listeners that capture the item. Those listeners open a
 * video player, an in-app detail page or a goods page, or start a share. They navigate through
 * mActivity, which only bindListener sets. SearchGoodView_ViewBinding assigns the annotated view
 * fields from the layout.
 */
package com.milavia.tv.viceo.widegt.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.SearchResultEntity;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.ActivityPictureTextDetails;
import com.milavia.tv.viceo.activity.GoodsPlayActivity;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.fragment.ShareMakingMoneyFragment;
import com.milavia.tv.viceo.inter.OnSearchItemClickListener;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.MeasureTextView;
import com.milavia.tv.viceo.widegt.discover.PersonalDataBaseView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milavia.tv.viceo.utils.APPConstants;

public class SearchGoodView extends PersonalDataBaseView<SearchResultEntity.SearchItem> {

    @BindView(R.id.buy_quan)
    TextView buyQuan;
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

    @BindView(R.id.share_quan)
    TextView shareQuan;
    @BindView(R.id.good_container)
    ConstraintLayout container;

    @BindView(R.id.from_name)
    MeasureTextView fromName;
    @BindView(R.id.shop_container)
    LinearLayout shopContainer;
    @BindView(R.id.from_logo)
    ImageView fromLogo;

    @BindView(R.id.goods_play_image_bt)
    ImageView goodsPlayBt;

    private OnSearchItemClickListener mListener;
    /**
     * Activity passed to every navigation call. It is null until bindListener runs. The listeners
     * read it when tapped, not when bound, so a later bindListener call also changes where
     * already-bound listeners navigate.
     */
    private Activity mActivity;

    public SearchGoodView(@NonNull Context context) {
        super(context);
    }

    public SearchGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(final SearchResultEntity.SearchItem item, int position) {
        // A null item returns before any view is touched, so the card keeps showing whatever the
        // previous bind put there.
        if (item == null) {
            return;
        }

        // setOnClickListener replaces the debouncing listener that SearchGoodView_ViewBinding put
        // on this same container.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing order matters here. An item with at least one video always goes to the
                // player by id, whatever its platform. Only video-less items fall through to the
                // platform check.
                if (item.getVideos_num() > 0) {
                    GoodsPlayActivity.start(mActivity, item.getId());
                } else {
                    // The three platform constants listed here open the in-app detail page keyed
                    // by platform and num_iid. Any other platform needs a url or num_iid to open
                    // at all.
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD || item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL || item.getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                        ActivityPictureTextDetails.start(mActivity,item.getPlatform(),item.getNum_iid());
                    } else {
                        // When url and num_iid are both null the tap does nothing. Otherwise it is
                        // reported under "search"/"good" and the goods are opened with page type,
                        // name, num_iid, url and coupon link.
                        if (item.getUrl() == null && item.getNum_iid() == null) {
                        } else {
                            FSReport.instance().reportGood("search", "good", item.getNum_iid(), item.getNum_iid(), item.getNum_iid(), item.getPlatform() + "", "detail");
                            GoodsOpenUtils.openGoods(mActivity, new GoodsOpenUtils.GoodsOpenInfoEntity(item.getPage_type(), item.getName(), item.getNum_iid(), item.getUrl(), item.getCoupon_link()));
                        }
                    }
                }
            }
        });

        shareQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing requires a logged-in user; a logged-out tap opens the login screen
                // instead of building share data.
                if (FSUser.getInstance().isLogin()) {
                    // The first argument is "taobao" only for the PLATFORM_TMAIL constant and
                    // empty for every other platform. The cover, links, share commission and all
                    // four prices are passed through as the item holds them.
                    ShareGoodsItemInfo shareGoodsItemInfo = DataUtils.getShareGoodsInfo(item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL ? "taobao" : "", item.getCover(), "", item.getNum_iid(), "share", item.getName(), item.getUrl(), item.getCoupon_link(), item.getShare_commission_fen(), item.getQuan_price(), item.getBase_price(), item.getPromo_price(), item.getPrice());
                    ShareMakingMoneyFragment.start(mActivity, shareGoodsItemInfo);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });

        // Each view below is set explicitly on both branches, VISIBLE or GONE. This way, binding
        // this view to another item leaves no visibility left over from the previous one.
        if (item.getVideos_num() > 0) {
            goodsPlayBt.setVisibility(VISIBLE);
        } else {
            goodsPlayBt.setVisibility(GONE);
        }
        // setCompoundDrawables draws with the bounds already on the drawable, so setBounds must
        // come first or the icon has no size. The 26 by 22 size is in raw pixels, so it does not
        // scale with screen density.
        Drawable drawable = getResources().getDrawable(R.drawable.share_money_logo);
        drawable.setBounds(0, 0, 26, 22);
        shareQuan.setCompoundDrawables(drawable, null, null, null);

        mTopicName.setText(item.getName());

        // A zero commission hides the badge rather than showing a zero amount. A non-zero value is
        // formatted by DataUtils and appended after the fixed label prefix.
        if (item.getBuy_commission_fen() != 0) {
            buyQuan.setVisibility(VISIBLE);
            buyQuan.setText("购买奖¥" + DataUtils.getFormatMoneyEntity(item.getBuy_commission_fen()));
        } else {
            buyQuan.setVisibility(GONE);
        }
        if (item.getShare_commission_fen() != 0) {
            shareQuan.setVisibility(VISIBLE);
            shareQuan.setText("分享赚¥" + DataUtils.getFormatMoneyEntity(item.getShare_commission_fen()));
        } else {
            shareQuan.setVisibility(GONE);
        }
        if (item.getVolume() == 0) {
            mSellCount.setVisibility(GONE);
        } else {
            mSellCount.setVisibility(VISIBLE);
            mSellCount.setText("月销" + DataUtils.getFormateDataWithWan(item.getVolume()));
        }

        // The coupon amount and its logo are hidden or shown together, so neither can appear on
        // its own.
        if (item.getQuan_price() == 0) {
            mQuan.setVisibility(GONE);
            mQuanLogo.setVisibility(GONE);
        } else {
            mQuan.setVisibility(VISIBLE);
            mQuanLogo.setVisibility(VISIBLE);
            mQuan.setText(DataUtils.getFormatMoneyEntity(item.getQuan_price()).toString() + "元");
        }

        // The source logo is shown only for the PLATFORM_TMAIL constant.
        if (item.getPlatform() != APPConstants.Good.PLATFORM_TMAIL) {
            fromLogo.setVisibility(GONE);
        } else {
            fromLogo.setVisibility(VISIBLE);
        }
        // fromName is not cleared when the title is empty. The whole shopContainer is hidden in
        // that case, so stale text from an earlier item cannot show.
        if (!TextUtils.isEmpty(item.getShop_title())) {
            fromName.setText(item.getShop_title());
            shopContainer.setVisibility(VISIBLE);
        } else {
            shopContainer.setVisibility(GONE);
        }

        // The raw base, current, promo and coupon prices go to DataUtils, which decides what
        // mPrice and mQuanhou display.
        DataUtils.fillPriceToGoodsPriceView(item.getBase_price(), item.getPrice(), item.getPromo_price(), item.getQuan_price(), mPrice, mQuanhou);

        FSImageLoader.displayCover(getContext(), item.getCover(), mCover);
    }

    /**
     * Supplies the Activity that every tap and share listener navigates with, so call it before
     * the user can tap the card.
     */
    public void bindListener(Activity activity, OnSearchItemClickListener listener) {
        mListener = listener;
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_good;
    }

    // Container clicks are handled by the listener set in bindData.
    @OnClick(R.id.good_container)
    public void onClick(View view) {
    }
}
