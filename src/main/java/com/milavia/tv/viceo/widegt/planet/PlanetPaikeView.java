/*
 * Shows one followable account from a PlanetPaikeEntity.Paike entry in a row: its avatar, its
 * nickname, an optional video count and a follow button whose look follows the entry's is_followed
 * flag. bindData copies the entry into the widgets and into mHasSubscribe. onClick either opens
 * the account's home page or toggles the follow state. A toggle updates the entry, the flag and
 * the button at once and then sends subscribeUser; the callbacks only release the
 * mIsRequestingSubscribe lock or roll the change back. setActivity must have been called before
 * any click, because every screen opened from here is started from mActivity.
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
import com.milavia.tv.fsnet.entity.gotyou.PlanetPaikeEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.activity.PaikePersonalHomePageActivity;
import com.milavia.tv.viceo.activity.PersonalHomePageActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetPaikeView extends RelativeLayout {

    @BindView(R.id.planet_fan_header)
    RoundedImageView mHeaderView;

    @BindView(R.id.planet_fan_name)
    TextView mNameView;

    @BindView(R.id.planet_fan_video_number)
    TextView mVideoNumberView;

    @BindView(R.id.planet_fan_subecribe)
    TextView mSubscribeView;

    /**
     * The entry currently shown. Each bindData with a non-null entry replaces it, so a recycled
     * row may point at a different entry than the one a pending request was sent for.
     */
    private PlanetPaikeEntity.Paike mPlanetPaike;

    /**
     * Mirrors the shown entry's is_followed flag and decides which way the next button click
     * toggles.
     */
    private boolean mHasSubscribe = false;

    /**
     * Set when a follow or unfollow request is sent and cleared in either callback. It belongs to
     * the view, not the entry, so after a rebind it still blocks clicks until the earlier request
     * returns.
     */
    private boolean mIsRequestingSubscribe = false;

    private Activity mActivity;

    /**
     * Inflates planet_fan_item_view with this view as parent, then binds the annotated fields and
     * the click handler. Every constructor calls it, so the widgets exist before bindData.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(getLayoutResId(), this);
        ButterKnife.bind(view, this);
    }

    public PlanetPaikeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PlanetPaikeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanetPaikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * onClick starts every screen from the activity stored here, so set it before the row can be
     * clicked.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * A null entry is ignored and the previous content stays in place. The subscribe click writes
     * its new state into the entry, so rebinding the same entry shows that state again.
     */
    public void bindData(PlanetPaikeEntity.Paike paike, int posotion) {
        if (paike == null) {
            return;
        }
        mPlanetPaike = paike;
        FSImageLoader.displayHeader(getContext(), mPlanetPaike.getAvatar(), mHeaderView);
        mNameView.setText(mPlanetPaike.getNickname());
        // A count of zero hides the label. Any other count shows the fixed prefix followed by
        // DataUtils.formatNormalNum of the count.
        if (mPlanetPaike.getVideo_num() == 0) {
            mVideoNumberView.setVisibility(GONE);
        } else {
            mVideoNumberView.setVisibility(VISIBLE);
            mVideoNumberView.setText("视频 " + DataUtils.formatNormalNum(mPlanetPaike.getVideo_num()));
        }
        // A followed entry gets no icon, the subscribed background and grey text. An entry that is
        // not followed gets the subscribe icon on the left, its background and white text. The
        // click handler repeats these same four settings.
        if (mPlanetPaike.isIs_followed()) {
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

    @OnClick({R.id.planet_fan_header, R.id.planet_fan_subecribe, R.id.planet_fan_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.planet_fan_header:
            case R.id.planet_fan_name:
                // Nothing happens before the first successful bindData.
                if (mPlanetPaike != null) {
                    // Role 2 selects PaikePersonalHomePageActivity and any other role selects
                    // PersonalHomePageActivity. The last argument is true only when a user is
                    // logged in and their id string equals the entry's user id as a string, e.g.
                    // "42" against 42.
                    boolean paike = mPlanetPaike.getRole() == 2;
                    boolean me = false;
                    if (FSUser.getInstance().isLogin()) {
                        me = FSUser.getInstance().getUserInfo().getUser_id().equals("" + mPlanetPaike.getUser_id());
                    }
                    if (paike) {
                        PaikePersonalHomePageActivity.start(mActivity, "" + mPlanetPaike.getUser_id(), me);
                    } else {
                        PersonalHomePageActivity.start(mActivity, "" + mPlanetPaike.getUser_id(), me);
                    }
                }
                break;
            case R.id.planet_fan_subecribe:
                // A logged-out user is sent to login and the follow state is left untouched.
                if (!FSUser.getInstance().isLogin()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                // Only one request can run at a time; a repeated click while waiting shows a toast
                // and changes nothing.
                if (mIsRequestingSubscribe) {
                    ToastUtils.toast(getContext(), R.string.plnaet_click_subscribe_more_times);
                    return;
                }
                mIsRequestingSubscribe = true;
                // Kept as a final local so the callbacks roll back the entry that was clicked,
                // even if bindData has since put another entry into mPlanetPaike.
                final PlanetPaikeEntity.Paike paike = mPlanetPaike;
                // The button, its colours and the toast switch before the request is sent; a
                // failure puts the entry's flag back, and the button while it still shows the entry.
                if (mHasSubscribe) {
                    mHasSubscribe = false;
                    mPlanetPaike.setIs_followed(false);
                    mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.planet_subscribe_icon, 0, 0, 0);
                    mSubscribeView.setBackgroundResource(R.drawable.planet_subscribe_bg);
                    mSubscribeView.setText(R.string.planet_subscribe_text);
                    ToastUtils.toast(getContext(), R.string.planet_cancel_subscribe);
                    mSubscribeView.setTextColor(Color.parseColor("#FFFFFF"));
                    // Unfollow passes 0 as the second argument, and the follow branch below passes
                    // 1.
                    GotYou.instance().subscribeUser("" + mPlanetPaike.getUser_id(), 0, new FSSubscriber<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase o) {
                            // The widgets already show the new state, so success only releases the
                            // lock.
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            paike.setIs_followed(true);
                            if (paike == mPlanetPaike) {
                                mHasSubscribe = true;
                                PlanetFanView.showSubscribed(mSubscribeView, true);
                            }
                        }
                    });
                } else {
                    mHasSubscribe = true;
                    mPlanetPaike.setIs_followed(true);
                    ToastUtils.toast(getContext(), R.string.planet_subscribe_success);
                    mSubscribeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    mSubscribeView.setBackgroundResource(R.drawable.planet_has_subscribed_bg);
                    mSubscribeView.setText(R.string.planet_has_subscribed_text);
                    mSubscribeView.setTextColor(Color.parseColor("#B3B3B3"));
                    GotYou.instance().subscribeUser("" + mPlanetPaike.getUser_id(), 1, new FSSubscriber<EntityBase>() {
                        @Override
                        public void onSuccess(EntityBase o) {
                            mIsRequestingSubscribe = false;
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            mIsRequestingSubscribe = false;
                            paike.setIs_followed(false);
                            if (paike == mPlanetPaike) {
                                mHasSubscribe = false;
                                PlanetFanView.showSubscribed(mSubscribeView, false);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private int getLayoutResId() {
        return R.layout.planet_fan_item_view;
    }
}
