/*
 * Shows one planet member as a row: avatar, nickname, topic and video counts, money and diamond
 * totals, join time, an owner badge, and a removal button for the planet owner. setData fills the
 * row and decides whether the removal button appears, and setPlanetID supplies the planet id that
 * removal needs. Tapping the removal button opens a confirmation dialog whose okay callback
 * switches to the removed look and calls deletePlanet. deletePlanet posts a RefreshEvent on
 * success and restores the button on failure. Taps on the avatar, name or either count open the
 * member's home page, with the activity chosen by role.
 */
package com.milavia.tv.viceo.widegt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.gotyou.DeletePlanetEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PlanetActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.utils.DateUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

public class PlanetFriendView extends LinearLayout {

    private static final String TAG = "PlanetFriendView";
    private Context mContext;

    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.tv_join_time)
    TextView tvJoinTime;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_theme_count)
    TextView tvThemeCount;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.ll_join_time)
    LinearLayout llJoinTime;

    /**
     * Member shown by this row; it is null until setData runs, and every click handler reads it.
     */
    private PlanetFriendEntity.PlanetFriend mPlanetFriend;
    /**
     * Whether the viewer owns the planet; it is passed on to the home page activities.
     */
    private boolean isOwner = false;
    /**
     * Planet id used by deletePlanet; stays 0 unless setPlanetID is called.
     */
    private int mPlanetID;
    private NormalDialog mNormalDialog;

    public PlanetFriendView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.planet_friend_view_layout, this);
        ButterKnife.bind(this, inflate);
        // Counts show 0 until setData supplies real values.
        tvThemeCount.setText(mContext.getString(R.string.planet_friend_view_theme_count, "0"));
        tvVideoCount.setText(mContext.getString(R.string.planet_friend_view_video_count, "0"));


    }

    @SuppressLint("ResourceType")
    public void setData(PlanetFriendEntity.PlanetFriend planetFriend, boolean isOwner) {
        mPlanetFriend = planetFriend;
        this.isOwner = isOwner;
        FSImageLoader.displayHeader(mContext, planetFriend.getAvatar(), ivHeader);
        tvThemeCount.setText(mContext.getString(R.string.planet_friend_view_theme_count, "" + planetFriend.getTopic_num()));
        tvVideoCount.setText(mContext.getString(R.string.planet_friend_view_video_count, "" + planetFriend.getVideo_num()));

        // Money and diamond views are filled by DataUtils from the member's totals.
        DataUtils.setMoney(tvMoney, planetFriend.getGet_total_rmb());
        DataUtils.setDiamond(tvDiamond, mPlanetFriend.getTotal_coin(), 2);

        // The removal button appears only for an owner looking at a member other than themselves.
        // The logged-in user id string is parsed as an int here, so it must be numeric.
        if (isOwner && planetFriend.getUser_id() != Integer.parseInt(FSUser.getInstance().getUserInfo().getUser_id())) {
            tvPass.setVisibility(VISIBLE);
            // Resetting enabled state, text, color and background here stops a removed look left
            // by an earlier call from carrying over.
            tvPass.setEnabled(true);
            tvPass.setText(mContext.getString(R.string.planet_friend_view_pass));
            tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_FFFD4250)));
            tvPass.setBackgroundResource(R.drawable.planet_friend_view_pass_layout);
        } else {
            tvPass.setVisibility(GONE);
        }
        // The join time text comes from DateUtils, using both the member's current time and time
        // stamp fields.
        tvJoinTime.setText(mContext.getString(R.string.planet_friend_view_join_time, DateUtils.getPlanetPublishTime(planetFriend.getCurrent_time(), planetFriend.getTime_stamp())));

        if (planetFriend.isIs_owner()) {
            tvOwner.setVisibility(VISIBLE);
        } else {
            tvOwner.setVisibility(GONE);
        }
        // measure(0, 0) uses an unspecified spec, so the join-time row reports its natural width
        // before layout.
        llJoinTime.measure(0, 0);
        // The title may use the screen width minus that row and a margin of 130dp with the owner
        // badge or 100dp without. For example, a 1080px screen, a 200px row and density 3 give
        // 1080 - 200 - 300 = 580px, or 490px with the badge.
        tvTitle.setMaxWidth(FSScreen.getScreenWidth(getContext()) - llJoinTime.getMeasuredWidth() - FSScreen.dip2px(getContext(), planetFriend.isIs_owner()?130:100));
        FSLogcat.e(TAG, "ll_join_time measure width-->" + llJoinTime.getMeasuredWidth());
        tvTitle.setText(planetFriend.getNickname());
    }

    /**
     * Must be called before a removal is confirmed, since deletePlanet sends this id.
     */
    public void setPlanetID(int planetID) {
        mPlanetID = planetID;
    }

    @OnClick(R.id.tv_pass)
    public void onTvPassClicked() {
        // A tap while the dialog is open dismisses it; otherwise a new dialog is built and shown.
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        } else {
            mNormalDialog = new NormalDialog(mContext, R.style.normal_dialog_style, iOperateCallBack);
            mNormalDialog.setContent("确定淘汰此用户？");
            mNormalDialog.show();
        }
    }

    NormalDialog.IOperateCallBack iOperateCallBack = new NormalDialog.IOperateCallBack() {
        @SuppressLint("ResourceType")
        @Override
        public void okay() {
            // Shows the removed look before the request; onFailed in deletePlanet restores the
            // pass look if the request fails.
            tvPass.setText(mContext.getString(R.string.planet_friend_view_passed));
            tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_999999)));
            tvPass.setBackgroundResource(R.drawable.planet_friend_view_passed_layout);
            deletePlanet();

        }

        @Override
        public void cancel() {
            if (mNormalDialog != null && mNormalDialog.isShowing()) {
                mNormalDialog.dismiss();
            }
        }
    };


    /**
     * Sends the planet id and the member's user id as strings.
     */
    private void deletePlanet() {
        GotYou.instance().deletePlanet(String.valueOf(mPlanetID), String.valueOf(mPlanetFriend.getUser_id()),
                new FSSubscriber<DeletePlanetEntity>() {
                    @Override
                    public void onSuccess(DeletePlanetEntity applyEntity) {
                        FSLogcat.e(TAG, "delete success -->" + applyEntity.getMsg());
                        // The button keeps its removed look and is disabled; the RefreshEvent asks
                        // the host screen to reload.
                        tvPass.setEnabled(false);
                        EventBus.getDefault().post(new PlanetActivity.RefreshEvent());
                    }

                    @SuppressLint("ResourceType")
                    @Override
                    public void onFailed(Throwable e) {
                        FSLogcat.e(TAG, "delete default -->" + e.getMessage());
                        ToastUtils.toast(mContext, "淘汰失败~");
                        // Re-enables the button and puts back the text, color and background that
                        // setData sets for the owner case.
                        tvPass.setEnabled(true);
                        tvPass.setText(mContext.getString(R.string.planet_friend_view_pass));
                        tvPass.setTextColor(Color.parseColor(mContext.getString(R.color.color_FFFD4250)));
                        tvPass.setBackgroundResource(R.drawable.planet_friend_view_pass_layout);
                    }
                });
    }

    @OnClick(R.id.iv_header)
    public void onIvHeaderClicked() {
        // Role 2 opens PaikePersonalHomePageActivity and any other role opens
        // PersonalHomePageActivity; both get the user id as a string plus isOwner.
        boolean isPaiKeDoctor = mPlanetFriend.getRole() == 2;

        if (isPaiKeDoctor) {
            PaikePersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        } else {
            PersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        }
    }

    /**
     * Same navigation as the avatar tap.
     */
    @OnClick(R.id.tv_title)
    public void onTvTitleClicked() {
        boolean isPaiKeDoctor = mPlanetFriend.getRole() == 2;

        if (isPaiKeDoctor) {
            PaikePersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        } else {
            PersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        }
    }

    /**
     * Same navigation as the avatar tap.
     */
    @OnClick(R.id.tv_theme_count)
    public void onTvThemeCountClicked() {
        boolean isPaiKeDoctor = mPlanetFriend.getRole() == 2;

        if (isPaiKeDoctor) {
            PaikePersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        } else {
            PersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        }
    }

    /**
     * Same navigation as the avatar tap.
     */
    @OnClick(R.id.tv_video_count)
    public void onTvVideoCountClicked() {
        boolean isPaiKeDoctor = mPlanetFriend.getRole() == 2;

        if (isPaiKeDoctor) {
            PaikePersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        } else {
            PersonalHomePageActivity.start(mContext, mPlanetFriend.getUser_id() + "",isOwner);
        }
    }

}
