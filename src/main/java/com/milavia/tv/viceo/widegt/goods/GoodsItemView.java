/*
 * Shows the first product of a list as a card with its cover, name, current and original price,
 * product count and coupon amount, and decides what a tap does. The child views are bound in init
 * by ButterKnife, so bindData can fill them. Each bindData call fills the views and installs a
 * click listener. The listener reports the tap, then either opens the single product or opens a
 * popup, depending on the stored product count.
 */
package com.milavia.tv.viceo.widegt.goods;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.MainActivity;
import com.milavia.tv.viceo.utils.CollectionUtils;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.GoodsOpenUtils;
import com.milavia.tv.viceo.widegt.GoodsPopupWindow;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsItemView extends FrameLayout {
    @BindView(R.id.cover_image)
    RoundedImageView mCoverImage;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.goods_price)
    GoodsPriceView mGoodsPrice;
    @BindView(R.id.goods_origin_price)
    GoodsPriceView mGoodsOriginPrice;
    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.price_count_layout)
    View mPriceCountLayout;
    @BindView(R.id.quan_text)
    TextView mQuanText;
    @BindView(R.id.btn_quan_money_text)
    GoodsPriceView mBtnQuanMoneyText;

    public GoodsItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoodsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_item, this);
        ButterKnife.bind(view, this);
    }

    /**
     * Product count from the latest bindData call. The click listener reads this field when the
     * tap happens, not a copy taken at bind time.
     */
    private int mGoodsNum;

    public void bindData(final Activity activity, List<GoodsInfo> goodsInfoList, int goodsNum, final String clickFromType, final String clickFromId) {
        // The count is stored before the list is checked, so it changes even when the card then
        // hides or returns early.
        mGoodsNum = goodsNum;
        final GoodsInfo goodsInfo;
        // When the list counts as empty, the card is hidden and none of the views are filled.
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            setVisibility(View.GONE);
            return;
        } else {
            // Only the first element is shown. A null first element returns without touching
            // visibility, so the card keeps whatever state the previous bind left.
            goodsInfo = goodsInfoList.get(0);
            if (goodsInfo == null) {
                return;
            }
        }
        setVisibility(View.VISIBLE);
        FSImageLoader.displayCover(getContext(), goodsInfo.getCover(), mCoverImage);

        mTitle.setText(goodsInfo.getName());
        DataUtils.fillPriceToGoodsPriceView(goodsInfo.getBase_price(), goodsInfo.getPrice(), goodsInfo.getPromo_price(), goodsInfo.getQuan_price(), mGoodsOriginPrice, mGoodsPrice);
        mCount.setText(getResources().getString(R.string.goods_count, mGoodsNum));
        // The count label shows only for more than one product. The price-and-count row also shows
        // when the price is positive. For example, one product at price 0 hides the row, and one
        // product at price 5 shows it.
        mCount.setVisibility(mGoodsNum > 1 ? View.VISIBLE : View.GONE);
        mPriceCountLayout.setVisibility(mGoodsNum > 1 || goodsInfo.getPrice() > 0 ? View.VISIBLE : View.GONE);
        mBtnQuanMoneyText.setText(DataUtils.getFormatMoneyEntity(goodsInfo.getQuan_price()).toString() + "元");
        // A zero coupon price uses INVISIBLE, not GONE, so the coupon label and amount keep their
        // space.
        mBtnQuanMoneyText.setVisibility(goodsInfo.getQuan_price() == 0 ? INVISIBLE : VISIBLE);
        mQuanText.setVisibility(goodsInfo.getQuan_price() == 0 ? INVISIBLE : VISIBLE);
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String curFromType;
                // The report's source type comes from the discover page's current type when the
                // host is a MainActivity. Otherwise it is a fixed string.
                if (MainActivity.class.isInstance(activity)) {
                    curFromType = ((MainActivity) activity).getCurrentPageTypeOfDiscover();
                } else {
                    curFromType = "yue";
                }
                // With exactly one product, a product without a URL ignores the tap; otherwise the
                // tap is reported as "detail" and the product opens. With more than one, it is
                // reported as "window" and a popup built from the count and click source opens
                // anchored to the card. With a count of zero or less, the tap does nothing even
                // though the card is visible.
                if (mGoodsNum == 1) {
                    if (TextUtils.isEmpty(goodsInfo.getUrl())) {
                        return;
                    }

                    FSReport.instance().reportGood(curFromType, clickFromType, clickFromId, "" + goodsInfo.getId(), goodsInfo.getNum_iid(), "" + goodsInfo.getPlatform(), "detail");
                    GoodsOpenUtils.GoodsOpenInfoEntity goodsOpenInfoEntity = new GoodsOpenUtils.GoodsOpenInfoEntity(goodsInfo);
                    GoodsOpenUtils.openGoods(activity, goodsOpenInfoEntity);
                } else if (mGoodsNum > 1) {
                    FSReport.instance().reportGood(curFromType, clickFromType, clickFromId, "" + goodsInfo.getId(), goodsInfo.getNum_iid(), "" + goodsInfo.getPlatform(), "window");
                    GoodsPopupWindow popupWindow = new GoodsPopupWindow(activity, getContext(), mGoodsNum, clickFromType, clickFromId);
                    popupWindow.showFromBottom(mRootView);
                }
            }
        });
    }

    private void priceUtil(final int size1, final int size2, String priceString, TextView textView) {
        if (TextUtils.isEmpty(priceString)) {
            return;
        }
        priceString = "¥ " + priceString;
        SpannableString spannableString = new SpannableString(priceString);
        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(size1, true);
        spannableString.setSpan(absoluteSizeSpan1, 0, 2, Spannable.SPAN_POINT_POINT);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(size2, true);
        spannableString.setSpan(absoluteSizeSpan2, 2, priceString.length(), Spannable.SPAN_POINT_POINT);
        textView.setText(spannableString);
    }
}
