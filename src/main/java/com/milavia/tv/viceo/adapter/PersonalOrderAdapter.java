/*
 * Binds the user's own orders to rows showing the cover image, product name, coupon and rebate
 * amounts, a status badge and the order time. Each amount view is hidden when its value is zero;
 * otherwise it is shown with its own GoodsPriceView type. The status badge and the time are set
 * from the entry on every bind.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalOrderEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalOrderAdapter extends BaseQuickAdapter<PersonalOrderEntity.OrderItem, BaseViewHolder> {
    protected Activity mActivity;
    /**
     * Shared across all instances and binds; it formats in the device's default locale and time
     * zone.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PersonalOrderAdapter(Activity activity, int layoutResId, @Nullable List<PersonalOrderEntity.OrderItem> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonalOrderEntity.OrderItem orderItem) {
        RoundedImageView customer_icon = (RoundedImageView) baseViewHolder.getView(R.id.iv_cover);
        FSImageLoader.displayCover(mActivity, orderItem.getCover(), customer_icon);

        // Two full-width spaces precede the name. A null name is concatenated as the text "null".
        baseViewHolder.setText(R.id.order_name, "　　" + orderItem.getName());
        GoodsPriceView cost_price = (GoodsPriceView) baseViewHolder.getView(R.id.coupon_price);
        GoodsPriceView rebate_price = (GoodsPriceView) baseViewHolder.getView(R.id.rebate_price);

        // A zero coupon hides its view, so a recycled row never keeps an old amount; otherwise the
        // amount is shown with TYPE_COUPON.
        if (orderItem.getCoupon_rmb() == 0) {
            cost_price.setVisibility(View.GONE);
        } else {
            cost_price.setVisibility(View.VISIBLE);
            cost_price.setPrice(orderItem.getCoupon_rmb(), GoodsPriceView.TYPE_COUPON);
        }
        // The rebate follows the same rule with TYPE_REBASE: exactly zero hides the view.
        if (orderItem.getRebate_rmb() == 0) {
            rebate_price.setVisibility(View.GONE);
        } else {
            rebate_price.setVisibility(View.VISIBLE);
            rebate_price.setPrice(orderItem.getRebate_rmb(), GoodsPriceView.TYPE_REBASE);
        }

        ImageView order_state = (ImageView) baseViewHolder.getView(R.id.order_state);
        // Statuses 1, 2 and 3 map to the finish, wait and error badges; any other status leaves
        // the background untouched.
        switch (orderItem.getStatus()) {
            case 1:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.order_state_finish));
                break;
            case 2:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.order_state_wait));
                break;
            case 3:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.order_state_error));
                break;
        }
        // order_time is in seconds, so it is multiplied by 1000L to give Date milliseconds without
        // int overflow.
        baseViewHolder.setText(R.id.order_time, sDataFormat.format(new Date(orderItem.getOrder_time() * 1000L)));
    }

}
