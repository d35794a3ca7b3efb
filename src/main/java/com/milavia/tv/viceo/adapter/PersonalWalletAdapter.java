/*
 * Shows wallet transaction rows, one per MoneyDetail item, each with its name, time and signed
 * amount. convert fills the three text views and colors the amount by pay type: 1 gets "+" and the
 * money color, 2 gets "-" and the default dark color, and any other type gets no sign and the
 * default color.
 */
package com.milavia.tv.viceo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.MoneyDetailEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DataUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonalWalletAdapter extends BaseQuickAdapter<MoneyDetailEntity.MoneyDetail, BaseViewHolder> {

    public PersonalWalletAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailEntity.MoneyDetail item) {
        helper.setText(R.id.desc_text, item.getName());
        helper.setText(R.id.time_text, formatTime(item.getCreate_time()));
        helper.setText(R.id.money_num_text, formatMoney(item.getPay_type(), item.getRmb()));
        int color = mContext.getResources().getColor(R.color.color_333333);
        if (item.getPay_type() == 1) {
            color = mContext.getResources().getColor(R.color.money_color);
        } else if (item.getPay_type() == 2) {
            color = mContext.getResources().getColor(R.color.color_333333);
        }
        helper.setTextColor(R.id.money_num_text, color);
    }


    private String formatTime(long timestamp) {
        // create_time is in seconds, so it is scaled to milliseconds; the formatter uses the
        // device's default time zone.
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }


    private String formatMoney(int payType, int rmb) {
        String symbol = "";
        if (payType == 1) {
            symbol = "+";
        } else if (payType == 2) {
            symbol = "-";
        }
        // The integer amount is formatted by DataUtils.formatGoodsPrice and prefixed with the sign
        // chosen above.
        return symbol + DataUtils.formatGoodsPrice(rmb);
    }
}
