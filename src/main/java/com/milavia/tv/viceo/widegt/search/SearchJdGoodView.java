/*
 * Renders one search result item as a goods card and wires up its tap and share targets. The
 * card's shop row depends on the item's jd_owner, volume and shop title. bindData fills every
 * sub-view from a SearchItem and toggles visibility on zero or empty fields. It also rebuilds the
 * sell count's layout params to place it at the left or right edge of its parent. The listeners
 * capture the item and navigate through mActivity, which only bindListener sets.
 * SearchJdGoodView_ViewBinding assigns the annotated fields.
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
import android.widget.RelativeLayout;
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

public class SearchJdGoodView extends PersonalDataBaseView<SearchResultEntity.SearchItem> {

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
    @BindView(R.id.shop_container)
    RelativeLayout shopContainer;
    @BindView(R.id.from_logo)
    ImageView fromLogo;
    @BindView(R.id.from_name)
    MeasureTextView fromName;
    @BindView(R.id.goods_play_image_bt)
    ImageView goodsPlayBt;

    /**
     * Activity used by every navigation call. It is null until bindListener runs and is read when
     * a listener fires, not when it is installed.
     */
    private Activity mActivity;
    private OnSearchItemClickListener mListener;

    public SearchJdGoodView(@NonNull Context context) {
        super(context);
    }

    public SearchJdGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchJdGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindData(final SearchResultEntity.SearchItem item, int position) {
        // A null item returns before anything is bound, so the card keeps the previous item's
        // content.
        if (item == null) {
            return;
        }

        // Replaces the debouncing listener that SearchJdGoodView_ViewBinding set on this
        // container.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item with at least one video always opens the player by id first. Only when
                // it has no videos do the platform and link checks below apply.
                if (item.getVideos_num() > 0) {
                    GoodsPlayActivity.start(mActivity, item.getId());
                } else {
                    if (item.getPlatform() == APPConstants.Good.PLATFORM_JD || item.getPlatform() == APPConstants.Good.PLATFORM_TMAIL || item.getPlatform() == APPConstants.Good.PLATFORM_TAO_BAO) {
                        ActivityPictureTextDetails.start(mActivity,item.getPlatform(),item.getNum_iid());
                    } else {
                        // If url and num_iid are both null the tap is ignored. Otherwise it is
                        // reported and the goods open with page type, name, num_iid, url and
                        // coupon link.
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
                // Logged-out users are sent to the login screen, and no share data is built.
                if (FSUser.getInstance().isLogin()) {
                    // The first argument depends only on jd_owner, not on platform. Any non-empty
                    // owner gives "jd", and a null or empty owner gives an empty string.
                    ShareGoodsItemInfo shareGoodsItemInfo = DataUtils.getShareGoodsInfo(TextUtils.isEmpty(item.getJd_owner()) ? "" : "jd", item.getCover(), "", item.getNum_iid(), "share", item.getName(), item.getUrl(), item.getCoupon_link(), item.getShare_commission_fen(), item.getQuan_price(), item.getBase_price(), item.getPromo_price(), item.getPrice());
                    ShareMakingMoneyFragment.start(mActivity, shareGoodsItemInfo);
                } else {
                    LoginActivity.start(mActivity);
                }
            }
        });

        // setBounds must precede setCompoundDrawables, which draws with existing bounds. The 26 by
        // 22 size is raw pixels.
        Drawable drawable = getResources().getDrawable(R.drawable.share_money_logo);
        drawable.setBounds(0, 0, 26, 22);
        shareQuan.setCompoundDrawables(drawable, null, null, null);
        if (item.getVideos_num() > 0) {
            goodsPlayBt.setVisibility(VISIBLE);
        } else {
            goodsPlayBt.setVisibility(GONE);
        }

        mTopicName.setText(item.getName());

        // A zero commission hides the badge. A non-zero one shows the fixed prefix plus the amount
        // formatted by DataUtils.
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
        // Coupon amount and logo share one visibility, so a zero coupon hides both.
        if (item.getQuan_price() == 0) {
            mQuan.setVisibility(GONE);
            mQuanLogo.setVisibility(GONE);
        } else {
            mQuan.setVisibility(VISIBLE);
            mQuanLogo.setVisibility(VISIBLE);
            mQuan.setText(DataUtils.getFormatMoneyEntity(item.getQuan_price()).toString() + "元");
        }
        // The shop row hides only when all three fields are empty or zero. For example, jd_owner
        // "p" with volume 0 and an empty title keeps the row VISIBLE. The branches below then hide
        // its logo, name and sell count.
        if (TextUtils.isEmpty(item.getJd_owner()) && item.getVolume() == 0 && TextUtils.isEmpty(item.getShop_title())) {
            shopContainer.setVisibility(GONE);
        } else {
            shopContainer.setVisibility(VISIBLE);
        }
        // The sell count is set independently of the row above. It can be GONE while the row stays
        // visible because of the owner or title.
        if (item.getVolume() == 0) {
            mSellCount.setVisibility(GONE);
        } else {
            mSellCount.setVisibility(VISIBLE);
            mSellCount.setText("月销" + DataUtils.getFormateDataWithWan(item.getVolume()));
        }
        // A fresh LayoutParams on every bind keeps the rules from accumulating. Reusing
        // mSellCount's current params could keep ALIGN_PARENT_LEFT from one item alongside
        // ALIGN_PARENT_RIGHT from the next.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // TextUtils.equals treats null safely, so a null owner goes to the else branch. Owner "p"
        // always hides the logo. With no shop title the name is hidden and the sell count moves to
        // the left edge; with a title the name shows and the sell count sits at the right.
        if (TextUtils.equals(item.getJd_owner(), "p")) {
            fromLogo.setVisibility(GONE);
            if(TextUtils.isEmpty(item.getShop_title())){
                fromName.setVisibility(GONE);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                mSellCount.setLayoutParams(lp);
            }else{
                fromName.setVisibility(VISIBLE);
                fromName.setText(item.getShop_title());
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                mSellCount.setLayoutParams(lp);
            }
        } else {
            // Every owner other than "p", including null and empty, shows the logo and
            // right-aligns the sell count. The shop name shows only when the title is non-empty.
            if (TextUtils.isEmpty(item.getShop_title())) {
                fromName.setVisibility(GONE);
            } else {
                fromName.setVisibility(VISIBLE);
                fromName.setText(item.getShop_title());
            }
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
            fromLogo.setVisibility(VISIBLE);
            mSellCount.setLayoutParams(lp);
        }

        // The raw base, current, promo and coupon prices go to DataUtils, which fills both price
        // views.
        DataUtils.fillPriceToGoodsPriceView(item.getBase_price(), item.getPrice(), item.getPromo_price(), item.getQuan_price(), mPrice, mQuanhou);

        FSImageLoader.displayCover(getContext(), item.getCover(), mCover);
    }

    /**
     * Supplies the Activity used by the card and share listeners; until it runs, those listeners
     * pass a null Activity.
     */
    public void bindListener(Activity activity, OnSearchItemClickListener listener) {
        mListener = listener;
        mActivity = activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_search_jd_good;
    }

    // Container clicks are handled by the listener set in bindData.
    @OnClick(R.id.good_container)
    public void onClick(View view) {
    }
}
