/*
 * Binds each order placed by an invited buyer to a row. The row shows the buyer's avatar, a
 * caption with the buyer's nickname, the rebate amount, a status badge and the order time. The
 * buyer may be null; the avatar is then cleared and the caption hidden. Because rows are recycled,
 * each optional view is set explicitly in both branches.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteOrderEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalInviteOrderAdapter extends BaseQuickAdapter<PersonalInviteOrderEntity.InviteOrderItem, BaseViewHolder> {
    protected Activity mActivity;
    /**
     * A single formatter is shared by all instances; it formats in the device's default locale and
     * time zone.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PersonalInviteOrderAdapter(Activity activity, int layoutResId, @Nullable List<PersonalInviteOrderEntity.InviteOrderItem> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonalInviteOrderEntity.InviteOrderItem inviteOrderItem) {
        RoundedImageView customer_icon = (RoundedImageView) baseViewHolder.getView(R.id.iv_cover);
        // Clearing the drawable when there is no buyer stops a recycled row from showing the
        // previous buyer's avatar.
        if (inviteOrderItem.getBuyer() != null) {
            FSImageLoader.displayCover(mActivity, inviteOrderItem.getBuyer().getAvatar(), customer_icon);
        } else {
            customer_icon.setImageDrawable(null);
        }
        // The caption needs both a buyer and a non-empty nickname. The nickname is followed by a
        // full-width space and fixed text.
        if (inviteOrderItem.getBuyer() != null && !TextUtils.isEmpty(inviteOrderItem.getBuyer().getNickname())) {
            baseViewHolder.getView(R.id.order_name).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.order_name, inviteOrderItem.getBuyer().getNickname() + "　购买了一个商品");
        } else {
            baseViewHolder.getView(R.id.order_name).setVisibility(View.GONE);
        }

        GoodsPriceView rebate_price = (GoodsPriceView) baseViewHolder.getView(R.id.price);
        // A rebate of exactly zero hides the price view; otherwise the amount is shown with
        // TYPE_NONE.
        if (inviteOrderItem.getRebate_rmb() == 0) {
            rebate_price.setVisibility(View.GONE);
        } else {
            rebate_price.setVisibility(View.VISIBLE);
            rebate_price.setPrice(inviteOrderItem.getRebate_rmb(), GoodsPriceView.TYPE_NONE);
        }

        ImageView order_state = (ImageView) baseViewHolder.getView(R.id.order_state);
        // Statuses 1, 2 and 3 each pick a badge drawable; any other status leaves the current
        // background as it was.
        switch (inviteOrderItem.getStatus()) {
            case 1:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.invite_get_order_state));
                break;
            case 2:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.invite_wait_order_state));
                break;
            case 3:
                order_state.setBackground(mActivity.getResources().getDrawable(R.drawable.invite_error_order_state));
                break;
        }
        // order_time is in seconds and is scaled to milliseconds in long arithmetic. A value of 0
        // still prints, as the epoch in the device's time zone.
        baseViewHolder.setText(R.id.order_time, sDataFormat.format(new Date(inviteOrderItem.getOrder_time() * 1000L)));
    }

}
