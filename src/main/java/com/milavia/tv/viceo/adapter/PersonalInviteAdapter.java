/*
 * Binds each invited user to a row showing the avatar via FSImageLoader, the nickname, a masked
 * phone number and the registration time. The phone and time views are hidden when their data is
 * missing, so a recycled row does not show values from an earlier entry.
 */
package com.milavia.tv.viceo.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milavia.tv.fsnet.entity.gotyou.PersonalInviteEntity;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PersonalInviteAdapter extends BaseQuickAdapter<PersonalInviteEntity.InviteItem, BaseViewHolder> {

    protected Activity mActivity;
    /**
     * One formatter is shared by every instance and every bind. It uses the device's default
     * locale and time zone.
     */
    private static SimpleDateFormat sDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PersonalInviteAdapter(Activity activity, int layoutResId, @Nullable List<PersonalInviteEntity.InviteItem> data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonalInviteEntity.InviteItem inviteItem) {
        RoundedImageView customer_icon = (RoundedImageView) baseViewHolder.getView(R.id.iv_cover);
        FSImageLoader.displayCover(mActivity, inviteItem.getAvatar(), customer_icon);

        baseViewHolder.setText(R.id.invite_name, inviteItem.getNickname());
        // Only a phone of exactly 11 characters is shown, masked and in parentheses; any other
        // length, or an empty phone, hides the view.
        if (!TextUtils.isEmpty(inviteItem.getPhone()) && inviteItem.getPhone().length() == 11) {
            baseViewHolder.getView(R.id.invite_num).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.invite_num, "(" + hidePhoneNum(inviteItem.getPhone()) + ")");
        } else {
            baseViewHolder.getView(R.id.invite_num).setVisibility(View.GONE);
        }

        // register_time is in seconds. Multiplying by 1000L turns it into the milliseconds Date
        // expects, and the long arithmetic avoids int overflow.
        if (inviteItem.getRegister_time() != 0) {
            baseViewHolder.getView(R.id.invite_time).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.invite_time, "邀请时间" + sDataFormat.format(new Date(inviteItem.getRegister_time() * 1000L)));
        } else {
            baseViewHolder.getView(R.id.invite_time).setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏手机号中间几位
     */
    public static String hidePhoneNum(String phoneNum) {
        // Keeps the first three and the last four digits of a run of 11 digits, so 12345678901
        // becomes 123****8901. A string without such a run comes back unchanged.
        return phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
