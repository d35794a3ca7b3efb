/*
 * Fills one share-order row per item in a BaseQuickAdapter list. The status first sets the state
 * label, the amount and the status icon. Then the cover, an indented title and the order time are
 * filled in for every row. Status 3 hides the label and the amount, and statuses 1 and 2 make them
 * visible again, which matters because rows are recycled. Any other status leaves those three
 * views as the row's previous bind left them.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.ShareOrderEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.utils.DateUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShareOrderAdapter extends BaseQuickAdapter<ShareOrderEntity.Data.Order, BaseViewHolder> {


    public ShareOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ShareOrderEntity.Data.Order> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareOrderEntity.Data.Order item) {
        //状态  1:已结算  2::待结算  3::失效
        switch (item.getStatusX()) {
            case 1://已赚
                helper.setText(R.id.tv_state, "已赚取");
                GoodsPriceView tv_money = helper.getView(R.id.tv_money);
                tv_money.setPrice(item.getRebate_rmb(), GoodsPriceView.TYPE_NONE);
                // The views are made visible explicitly because this recycled row may last have
                // been bound to a status 3 order, which hid them.
                helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                tv_money.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_type, R.drawable.icon_has_make);
                break;
            case 2://待赚
                helper.setText(R.id.tv_state, "待赚取");
                GoodsPriceView tv_money2 = helper.getView(R.id.tv_money);
                tv_money2.setPrice(item.getRebate_rmb(), GoodsPriceView.TYPE_NONE);
                helper.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                tv_money2.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.iv_type, R.drawable.icon_ready_make);
                break;
            case 3://失效
                // Only visibility and the icon change here, so the old text and price stay in the
                // hidden views until a status 1 or 2 bind overwrites them.
                helper.getView(R.id.tv_state).setVisibility(View.GONE);
                helper.getView(R.id.tv_money).setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_type, R.drawable.icon_lose_efficacy);
                break;
            default:
                break;
        }
        //封面
        FSImageLoader.displayCover(ShareOrderAdapter.this, item.getCover(), (RoundedImageView) helper.getView(R.id.iv_cover));
        // The title is indented on its first line only, so that line starts 35 dp in from the
        // left.
        helper.setText(R.id.tv_title, getSpannableString(item.getName()));
        //时间
        helper.setText(R.id.tv_date, DateUtils.getDateFromSecondsByPlanet(String.valueOf(item.getOrder_time())));

    }

    /**
     * Builds the title with a LeadingMarginSpan.Standard whose first-line margin is 35 dp
     * converted to pixels and whose rest margin is 0. At a density of 2, that is a first-line
     * indent of 70 px.
     */
    private SpannableString getSpannableString(String title) {
        SpannableString spannableString = new SpannableString(title);
        int leadingMargin = FSScreen.dip2px(FSViceoApp.mFSViceoApp, 35);
        LeadingMarginSpan leadingMarginSpan = new LeadingMarginSpan.Standard(leadingMargin, 0);
        // The span covers the whole title; INCLUSIVE_EXCLUSIVE means text inserted at the start
        // would take the span and text appended at the end would not.
        spannableString.setSpan(leadingMarginSpan, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
