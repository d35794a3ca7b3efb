/*
 * Displays one friend entry with avatar, nickname and a follow button, and lets the user open that
 * person's home page or follow and unfollow them. bindData copies the friend's followed flag into
 * mHasSubscribe and styles the button. A tap on the button changes the flag, the friend object and
 * the button at once, then sends the request, and rolls all three back if it fails.
 * mIsRequestingSubscribe blocks a new request while one is in flight. setActivity must be called
 * before clicks, since every navigation uses the stored activity.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.PlanetFriendEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetFanView extends RelativeLayout {

    private Activity mActivity;

    /**
     * The friend currently shown; the failure callbacks compare against it to detect that the view
     * has been rebound.
     */
    private PlanetFriendEntity.PlanetFriend mPlanetFriend;
    /**
     * Mirrors the button state on screen and decides whether the next tap unsubscribes or
     * subscribes.
     */
    private boolean mHasSubscribe = false;
    /**
     * Set on each tap that sends a request and cleared in both the success and failure callbacks.
     */
    private boolean mIsRequestingSubscribe = false;

    @BindView(R.id.planet_fan_header)
    RoundedImageView mHeaderView;
    @BindView(R.id.planet_fan_name)
    TextView mNameView;
    @BindView(R.id.planet_fan_video_number)
    TextView mVideoNumberView;
    @BindView(R.id.planet_fan_subecribe)
    TextView mSubscribeView;

    public PlanetFanView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetFanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetFanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(getLayoutResId(), this);
        ButterKnife.bind(rootView, this);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void bindData(PlanetFriendEntity.PlanetFriend planetFriend, int position) {
        // A null friend leaves the previous binding, including mHasSubscribe, untouched.
        if (planetFriend == null) {
            return;
        }
        mPlanetFriend = planetFriend;

        FSImageLoader.displayHeader(getContext(), mPlanetFriend.getAvatar(), mHeaderView);
        mNameView.setText(mPlanetFriend.getNickname());
        // The video count row is always hidden in this view.
        mVideoNumberView.setVisibility(View.GONE);

        // The two branches give the same styling as showSubscribed with true and false.
        if (mPlanetFriend.isIs_followed()) {
            mHasSubscribe = true;
            mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mSubscribeView.setBackgroundResource(R.drawable.planet_has_subscribed_bg);
            mSubscribeView.setText(R.string.planet_has_subscribed_text);
            mSubscribeView.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            mHasSubscribe = false;
            mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planet_subscribe_icon, 0, 0, 0);
            mSubscribeView.setBackgroundResource(R.drawable.planet_subscribe_bg);
            mSubscribeView.setText(R.string.planet_subscribe_text);
            mSubscribeView.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    private int getLayoutResId() {
        return R.layout.planet_fan_item_view;
    }

    /** Gives a subscribe button its subscribed look (已订阅, grey) or its 订阅 look. */
    public static void showSubscribed(TextView view, boolean subscribed) {
        // When subscribed, drawable id 0 removes the left icon; otherwise the subscribe icon is
        // put on the left.
        view.setCompoundDrawablesWithIntrinsicBounds(subscribed ? 0 : R.drawable.planet_subscribe_icon, 0, 0, 0);
        view.setBackgroundResource(subscribed ? R.drawable.planet_has_subscribed_bg : R.drawable.planet_subscribe_bg);
        view.setText(subscribed ? R.string.planet_has_subscribed_text : R.string.planet_subscribe_text);
        view.setTextColor(Color.parseColor(subscribed ? "#B3B3B3" : "#FFFFFF"));
    }

    @OnClick({R.id.planet_fan_header, R.id.planet_fan_name, R.id.planet_fan_subecribe})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.planet_fan_header:
            case R.id.planet_fan_name:
                if (mPlanetFriend != null) {
                    // Role 2 opens PaikePersonalHomePageActivity and any other role the regular
                    // home page; both get the user id as text.
                    boolean isPaiKe = mPlanetFriend.getRole() == 2;
                    boolean isCurrentUserId = false;
                    // Only a logged-in user can match. The friend's numeric id is turned into a
                    // string to compare, e.g. id 42 becomes "42" and matches a user id of "42".
                    if (FSUser.getInstance().isLogin()) {
                        isCurrentUserId = FSUser.getInstance().getUserInfo().getUser_id().equals(mPlanetFriend.getUser_id() + "");
                    }
                    if (isPaiKe) {
                        PaikePersonalHomePageActivity.start(mActivity, mPlanetFriend.getUser_id() + "", isCurrentUserId);
                    } else {
                        PersonalHomePageActivity.start(mActivity, mPlanetFriend.getUser_id() + "", isCurrentUserId);
                    }
                }
                break;
            case R.id.planet_fan_subecribe:
                // Logged-out taps go to the login screen and leave the follow state unchanged.
                if (!FSUser.getInstance().isLogin()) {
                    LoginActivity.start(mActivity);
                    return;
                }

                // A second tap while a request is pending only shows a toast, so at most one
                // follow request runs per view.
                if (mIsRequestingSubscribe) {
                    ToastUtils.toast(getContext(), R.string.plnaet_click_subscribe_more_times);
                    return;
                }
                mIsRequestingSubscribe = true;
                // Captured so the callbacks revert the friend that was tapped, even if bindData
                // has since put another friend in mPlanetFriend.
                final PlanetFriendEntity.PlanetFriend friend = mPlanetFriend;

                // The UI and data are switched before the request is sent, so the button reacts at
                // once; the callbacks only undo this on failure.
                if (mHasSubscribe) {
                    mHasSubscribe = false;
                    mPlanetFriend.setIs_followed(false);
                    mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planet_subscribe_icon, 0, 0, 0);
                    mSubscribeView.setBackgroundResource(R.drawable.planet_subscribe_bg);
                    mSubscribeView.setText(R.string.planet_subscribe_text);
                    ToastUtils.toast(getContext(), R.string.planet_cancel_subscribe);
                    mSubscribeView.setTextColor(Color.parseColor("#FFFFFF"));

                    // 0 cancels the subscription
                    GotYou.instance().subscribeUser(mPlanetFriend.getUser_id() + "", 0, new FSSubscriber<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase entityBase) {
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            // On failure the friend goes back to followed. The button is repainted
                            // only if this view still shows the same friend, so a recycled view
                            // showing someone else keeps its own state.
                            friend.setIs_followed(true);
                            if (friend == mPlanetFriend) {
                                mHasSubscribe = true;
                                showSubscribed(mSubscribeView, true);
                            }
                        }
                    });
                } else {
                    // Follow path: the same immediate switch in the other direction, with a
                    // success toast shown before the server answers.
                    mHasSubscribe = true;
                    mPlanetFriend.setIs_followed(true);
                    ToastUtils.toast(getContext(), R.string.planet_subscribe_success);
                    mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mSubscribeView.setBackgroundResource(R.drawable.planet_has_subscribed_bg);
                    mSubscribeView.setText(R.string.planet_has_subscribed_text);
                    mSubscribeView.setTextColor(Color.parseColor("#B3B3B3"));

                    // 1 adds the subscription
                    GotYou.instance().subscribeUser(mPlanetFriend.getUser_id() + "", 1, new FSSubscriber<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase entityBase) {
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            // Failure restores the unfollowed state, again repainting only while
                            // the same friend is bound.
                            friend.setIs_followed(false);
                            if (friend == mPlanetFriend) {
                                mHasSubscribe = false;
                                showSubscribed(mSubscribeView, false);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

}
