/*
 * Shows goods in a BaseQuickAdapter list with title, price, an optional coupon discount block and
 * a rounded cover, and lets callers append more goods or cut the list back. mData and mContext
 * belong to BaseQuickAdapter; addData and resetData change mData directly and then redraw every
 * row.
 */
package com.milavia.tv.viceo.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        // A null item returns early, leaving the row's views as they were last bound.
        if(item == null){
            return;
        }
        helper.setText(R.id.goods_title, item.getName());
        helper.setText(R.id.goods_price, DataUtils.formatGoodsPrice(item.getPrice()));
        // The price text is always set, then hidden when the price is 0 or below.
        helper.setVisible(R.id.goods_price, item.getPrice() > 0);

        // A positive coupon value shows the discount block with the promo price and recolours both
        // price and sign. The else branch recolours both price and sign.
        if (item.getQuan_price() > 0) {
            helper.getView(R.id.discount_container).setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_discount_price, DataUtils.formatGoodsPrice(item.getPromo_price()));
            ((TextView) helper.getView(R.id.goods_price)).setTextColor(mContext.getResources().getColor(R.color.money_default_color));
            ((TextView) helper.getView(R.id.goods_price_sign)).setTextColor(mContext.getResources().getColor(R.color.money_default_color));
        }else {
            helper.getView(R.id.discount_container).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.goods_price)).setTextColor(mContext.getResources().getColor(R.color.money_color));
            ((TextView) helper.getView(R.id.goods_price_sign)).setTextColor(mContext.getResources().getColor(R.color.money_color));
        }

        RoundedImageView coverView = (RoundedImageView) helper.getView(R.id.goods_cover);
        FSImageLoader.displayCover(mContext, item.getCover(), coverView);
    }

    /**
     * Appends to the current list and ignores a null argument; notifyDataSetChanged rebinds every
     * row, not only the new ones.
     */
    public void addData(List<GoodsInfo> goodsInfoList) {
        if(goodsInfoList == null){
            return;
        }
        mData.addAll(goodsInfoList);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first item, e.g. 21 goods become 1; with an empty list subList(0, 1) throws
     * IndexOutOfBoundsException.
     */
    public void resetData() {
        mData = mData.subList(0, 1);
        notifyDataSetChanged();
    }
}
