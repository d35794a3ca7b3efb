/*
 * Shows a share screen for one goods item. start packs the item into the arguments, onCreate reads
 * it back, and initView sets up the action bar and loading view before calling loadData. loadData
 * asks GotYou for promotion info. On a usable reply it copies the note and code url into the same
 * item object, and bindGoodsData fills the price, commission and share-text views before hiding
 * the loading view. Clicks then share an image of ShareGoodsView, open the note in a web page, or
 * share text, and both share paths first copy the composed text to the clipboard.
 */
package com.milavia.tv.viceo.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fsnet.entity.gotyou.GoodsPromotionInfo;
import com.milavia.tv.fsnet.entity.gotyou.ShareGoodsItemInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.DataUtil;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.utils.ClipBoardUtils;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.FragmentUtils;
import com.milavia.tv.viceo.utils.ShareDataBuildHelper;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.ShareGoodsView;
import com.milavia.tv.viceo.widegt.actionbar.ActionbarConfig;
import com.milavia.tv.viceo.widegt.actionbar.NormalActionbar;

/**
 * 分享赚钱
 */
public class ShareMakingMoneyFragment extends BaseFragment {

    /**
     * Argument key under which start stores the item and onCreate reads it back, so both sides
     * must use this same constant.
     */
    public static final String EXTRA_GOODS = "extra_goods";

    /**
     * Opens this fragment through FragmentUtils with the item as a Parcelable argument and the
     * BUNDLE_SHOW_WINDOW flag set to false.
     */
    public static void start(Activity activity, ShareGoodsItemInfo shareGoodsItemInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_GOODS, shareGoodsItemInfo);
        bundle.putBoolean("BUNDLE_SHOW_WINDOW", false);
        FragmentUtils.navigateTo(activity, ShareMakingMoneyFragment.class, bundle);
    }

    @BindView(R.id.normal_actionbar)
    NormalActionbar mNormalActionbar;
    @BindView(R.id.share_goods_view)
    ShareGoodsView mShareGoodsView;
    @BindView(R.id.estimate_commission_text)
    TextView mEstimateCommissionText;
    @BindView(R.id.share_image_bt)
    TextView mShareImageBt;
    @BindView(R.id.share_command_title_text)
    TextView mShareCommandTitleText;
    @BindView(R.id.share_command_desc_text)
    TextView mShareCommandDescText;
    @BindView(R.id.share_command_current_price)
    TextView currentPrice;
    @BindView(R.id.share_command_quan_price)
    TextView quanPrice;
    @BindView(R.id.share_command_bt)
    TextView mShareCommandBt;
    @BindView(R.id.page_loading_view)
    PageLoadingView mLoadingView;

    @BindView(R.id.command_layout)
    View mCommandLayout;

    /**
     * Holds the item being shared. loadData writes the note and code url into this same object, so
     * bindGoodsData and the share actions see the updated values. It stays null when there are no
     * arguments, and then loadData returns without requesting.
     */
    private ShareGoodsItemInfo mShareInfo;
    /**
     * Builds and sends share content. It is created in onCreate and released in onDestroy.
     */
    private ShareDataBuildHelper mShareDataBuildHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mShareInfo = getArguments().getParcelable(EXTRA_GOODS);
        }
        mShareDataBuildHelper = new ShareDataBuildHelper(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareDataBuildHelper.destroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share_making_money;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void initView() {
        // 初始化ActionBar
        mNormalActionbar.configActionbar(
                new ActionbarConfig.Build()
                        .setLeftImageId(R.drawable.personal_home_page_back)
                        .setTitleId(R.string.share_making_money)
                        .setOnLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().onBackPressed();
                            }
                        })
                        .build()
        );
        mNormalActionbar.getDivider().setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f5f5));

        // The retry option reloads only while the loading view reports some current state.
        // checkNet opens the network settings only when that state is ERROR_NO_NET.
        mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
            @Override
            public void option() {
                if (mLoadingView.getmCurType() != null) {
                    loadData();
                }
            }

            @Override
            public void checkNet() {
                if (mLoadingView.getmCurType() != null && mLoadingView.getmCurType() == PageLoadingView.Type.ERROR_NO_NET) {
                    Common.startNetworkSetting(getActivity());
                }
            }
        });
        // The first load starts as soon as the views are configured.
        loadData();
    }

    private void loadData() {
        if (mShareInfo == null) {
            return;
        }
        // The loading state stays up until the callback replaces it with an error, or with GONE at
        // the end of bindGoodsData.
        mLoadingView.show(PageLoadingView.Type.LOADING);
        // Sends the item's fields to the promotion request. The reply arrives asynchronously in
        // the FSSubscriber below.
        GotYou.instance().getGoodsSharePromotionInfo(mShareInfo.getFrom(), mShareInfo.getShare_user_id(), mShareInfo.getNum_iid(), mShareInfo.getAction(), mShareInfo.getName(),
                mShareInfo.getCover(), mShareInfo.getUrl(), mShareInfo.getCoupon_link(), new FSSubscriber<GoodsPromotionInfo>() {
                    @Override
                    public void onSuccess(GoodsPromotionInfo goodsPromotionInfo) {
                        // The reply can arrive after the fragment has been detached from its
                        // activity. In that case it is dropped instead of touching views.
                        if (!isAdded()) {
                            return;
                        }
                        // A reply is usable only when both the note and the url are non-empty. Any
                        // missing piece shows the data-format error instead of a half-filled
                        // screen.
                        if (goodsPromotionInfo == null || goodsPromotionInfo.getData() == null || TextUtils.isEmpty(goodsPromotionInfo.getData().getNote())
                                || TextUtils.isEmpty(goodsPromotionInfo.getData().getUrl())) {
                            if (mLoadingView != null) {
                                mLoadingView.show(PageLoadingView.Type.ERROR_DATA_FORMAT);
                            }
                        } else {
                            // Stored on the item itself, so the later binding and sharing use the
                            // fresh note and url.
                            mShareInfo.setNote(goodsPromotionInfo.getData().getNote());
                            mShareInfo.setCode_url(goodsPromotionInfo.getData().getUrl());
                            bindGoodsData(mShareInfo);
                            Log.d("ShareMakingMoney", "onSuccess--------" + goodsPromotionInfo);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Only a no-network error gets its own state, which is what enables the
                        // checkNet shortcut to the settings. Every other failure is shown as a
                        // data-format error.
                        int errorCode = DataUtil.getErrorCode(e);
                        if (mLoadingView != null) {
                            if (errorCode == DataUtil.ERROR_NO_NET) {
                                mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
                            } else {
                                mLoadingView.show(PageLoadingView.Type.ERROR_DATA_FORMAT);
                            }
                        }

                        Log.d("ShareMakingMoney", "onFailed--------" + e);
                    }
                });
    }

    /**
     * Fills the screen from the item. Each money line is hidden when its amount is exactly 0;
     * otherwise the amount is formatted through DataUtils.getFormatMoneyEntity and followed by 元.
     */
    private void bindGoodsData(ShareGoodsItemInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }
        // A zero commission hides the line and also clears its text, so no stale amount stays in
        // the view.
        if (shareInfo.getShare_commission_fen() == 0) {
            mEstimateCommissionText.setVisibility(View.GONE);
            mEstimateCommissionText.setText("");
        } else {
            mEstimateCommissionText.setVisibility(View.VISIBLE);
            // Html.fromHtml renders the font tag so only the amount and its unit appear in red.
            // For example, if the formatter gives 1.50, the line reads 预估佣金 followed by a red
            // 1.50元.
            String commissionHtml = "预估佣金 <font color='#FD4250'>" + DataUtils.getFormatMoneyEntity(shareInfo.getShare_commission_fen()).toString() +
                    "元</font>";
            mEstimateCommissionText.setText(Html.fromHtml(commissionHtml));
        }

        mShareGoodsView.bindGoodsData(shareInfo);

        // The current-price line is shown only for a non-zero price.
        if (shareInfo.getPrice() == 0) {
            currentPrice.setVisibility(View.GONE);
        } else {
            currentPrice.setVisibility(View.VISIBLE);
            currentPrice.setText("【在售价】 " + DataUtils.getFormatMoneyEntity(shareInfo.getPrice()) + "元");
        }

        if (shareInfo.getQuan_price() == 0) {
            quanPrice.setVisibility(View.GONE);
        } else {
            quanPrice.setVisibility(View.VISIBLE);
            quanPrice.setText("【券后价】 " + DataUtils.getFormatMoneyEntity(shareInfo.getPromo_price()) + "元");
        }

        // An empty name hides the title line.
        if (!TextUtils.isEmpty(shareInfo.getName())) {
            mShareCommandTitleText.setVisibility(View.VISIBLE);
            mShareCommandTitleText.setText(shareInfo.getName());
        } else {
            mShareCommandTitleText.setVisibility(View.GONE);
        }

        // The "jd" source and all other sources use different note templates. Only "jd" leaves the
        // description clickable, and that is what lets tapping it open the note in
        // CommonWebActivity.
        if (TextUtils.equals(shareInfo.getFrom(), "jd")) {
            mShareCommandDescText.setText(getString(R.string.share_note_jd, mShareInfo.getNote()));
            mShareImageBt.setVisibility(View.VISIBLE);
            mShareCommandDescText.setClickable(true);
        } else {
            mShareCommandDescText.setText(getString(R.string.share_note_tb, mShareInfo.getNote()));
            mShareImageBt.setVisibility(View.VISIBLE);
            mShareCommandDescText.setClickable(false);
        }

        // Hiding the loading view last reveals the content only after every field has been filled.
        mLoadingView.show(PageLoadingView.Type.GONE);
    }

    /**
     * A single handler serves all three clickable ids and dispatches on the view's id.
     */
    @OnClick({R.id.share_image_bt, R.id.share_command_desc_text, R.id.share_command_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_image_bt:
                shareImage(mShareGoodsView);
                break;
            case R.id.share_command_desc_text:
                // The note itself is passed to CommonWebActivity. This branch is reachable only
                // while the description is clickable, which happens for the "jd" source.
                CommonWebActivity.start(mActivity, mShareInfo.getNote());
                break;
            case R.id.share_command_bt:
                shareText();
                break;
        }
    }

    /**
     * Copies the share text to the clipboard first, even if the image step then stops. The share
     * bitmap is created lazily on first use. If no image path exists afterwards, the method logs
     * and returns without sharing.
     */
    private void shareImage(ShareGoodsView goodsView) {
        if (mShareInfo != null) {
            copyContent(mShareCommandTitleText.getText().toString() + "\n" + currentPrice.getText().toString() + "\n"
                    + quanPrice.getText().toString() + "\n" + mShareCommandDescText.getText().toString());
        }
        if (goodsView.getShareBitmap() == null) {
            goodsView.createShareBitmap();
        }
        if (TextUtils.isEmpty(goodsView.getShareImagePath())) {
            Log.e("ShareMakingMoney", "shareImage--------image path is null");
            return;
        }
        mShareDataBuildHelper.shareImage(mRootView, goodsView.getShareBitmap(), goodsView.getShareImagePath());
    }

    /**
     * Joins the title, current price, after-coupon price and note with newlines, copies the result
     * and passes it to shareText. A line hidden on screen still adds whatever text its view holds.
     */
    private void shareText() {
        if (mShareInfo == null) {
            return;
        }
        copyContent(mShareCommandTitleText.getText().toString() + "\n" + currentPrice.getText().toString() + "\n"
                + quanPrice.getText().toString() + "\n" + mShareCommandDescText.getText().toString());
        mShareDataBuildHelper.shareText(mRootView, mShareCommandTitleText.getText().toString() + "\n"
                + currentPrice.getText().toString() + "\n" + quanPrice.getText().toString() + "\n"
                + mShareCommandDescText.getText().toString());
    }

    /**
     * Skips empty text and a fragment with no Context, because the clipboard call needs a Context.
     */
    private void copyContent(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        ClipBoardUtils.copyText(getContext(), text, false);
    }


}
