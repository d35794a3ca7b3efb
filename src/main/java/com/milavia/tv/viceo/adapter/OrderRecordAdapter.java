/*
 * Binds one order record per row: the record id formatted into the order-number text, a state icon
 * chosen by match status, the description text, and the creation time converted by DateUtils.
 */
package com.milavia.tv.viceo.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.OrderRecordEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.DateUtils;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordEntity.Data.OrderRecord,
        BaseViewHolder> {

    private Context mContext;

    public OrderRecordAdapter(int layoutResId, @Nullable List<OrderRecordEntity.Data.OrderRecord> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordEntity.Data.OrderRecord item) {
        // The record id fills the format argument of the order-number string resource.
        helper.setText(R.id.tv_order_number, mContext.getString(R.string.item_order_record_num, item.getId()));
        ImageView state = helper.getView(R.id.iv_state);
        // Status 1, 0 and 2 each pick their own icon; any other value sets no image in this call.
        switch (item.getMatch_status()) {
            case 1:
                state.setImageResource(R.drawable.icon_match_success);
                break;
            case 0:
                state.setImageResource(R.drawable.icon_matching);
                break;
            case 2:
                state.setImageResource(R.drawable.icon_match_default);
                break;
        }
        helper.setText(R.id.tv_state, item.getDesc());
        // The creation time reaches DateUtils as a decimal string of the seconds value, so 1500 is
        // passed as "1500".
        helper.setText(R.id.tv_create_time, DateUtils.getDateFromSecondsByPlanet(String.valueOf(item.getCreate_time())));
    }
}
