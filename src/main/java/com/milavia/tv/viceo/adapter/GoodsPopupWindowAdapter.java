/*
 * Fills goods rows in a popup list: cover, title, two price views filled by DataUtils, a coupon
 * label and a monthly sales line. addData appends goods and resetData keeps only the first item,
 * both redrawing the whole list.
 */
package com.milavia.tv.viceo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.GoodsInfo;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

import java.util.List;

public class GoodsPopupWindowAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {


    public GoodsPopupWindowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        if(item == null){
            return;
        }

        ImageView itemIV = (ImageView) helper.getView(R.id.goods_cover);
        FSImageLoader.displayCover(mContext, item.getCover(), itemIV);

        helper.setText(R.id.goods_title, item.getName());

        // Base, current, promo and coupon prices go to DataUtils together, which decides what the
        // original_price and promo_price views show.
        DataUtils.fillPriceToGoodsPriceView(item.getBase_price(),item.getPrice(),item.getPromo_price(),
                item.getQuan_price(),(GoodsPriceView) helper.getView(R.id.original_price),(GoodsPriceView) helper.getView(R.id.promo_price));


        // Any non-zero coupon shows its title and amount with the 元 suffix; otherwise both views
        // become INVISIBLE, which, unlike GONE, keeps their space in the layout.
        if (item.getQuan_price() != 0) {
            helper.getView(R.id.btn_quan_money_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_quan_money_text).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.btn_quan_money_text)).setText(DataUtils.getFormatMoneyEntity(item.getQuan_price()).toString() + "元");
        }else {
            helper.getView(R.id.btn_quan_money_title).setVisibility(View.INVISIBLE);
            helper.getView(R.id.btn_quan_money_text).setVisibility(View.INVISIBLE);
        }


        // A zero volume clears the text so a recycled row shows no old sales figure; otherwise 月销
        // is prefixed to the count formatted by getFormateDataWithWan.
        if (item.getVolume() != 0) {
            helper.setText(R.id.selling, "月销" + DataUtils.getFormateDataWithWan(item.getVolume()));
        } else {
            helper.setText(R.id.selling, "");
        }
    }

    public void addData(List<GoodsInfo> goodsInfoList) {
        if (goodsInfoList == null) {
            return;
        }
        mData.addAll(goodsInfoList);
        notifyDataSetChanged();
    }

    /**
     * Keeps only the first item; with an empty list subList(0, 1) throws
     * IndexOutOfBoundsException.
     */
    public void resetData() {
        mData = mData.subList(0, 1);
        notifyDataSetChanged();
    }

}
