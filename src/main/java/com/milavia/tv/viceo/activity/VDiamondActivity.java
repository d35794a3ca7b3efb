/*
 * Shows the user's coin balance and hash rate, a CoinView of coins waiting to be collected, and a
 * floating hint panel whose text depends on login and network state. When the network comes back,
 * onNetAvailable calls updateData, which fetches the pending coins into mCoinPool, moves up to 8
 * of them into mCoins for the view, and loads the balance, the login-dependent display and the
 * registered user info. Tapping a coin in the view calls recieveCoin, which removes that coin,
 * refills the view from the pool once it is empty, and reloads user info, whose success calls
 * updateCoin again. The isLogin snapshot decides whether each click handler opens its target or
 * the login screen. showDiamondState resumes mObjectAnimator, so initAnimation must run before it.
 */
package com.milavia.tv.viceo.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.CoinListEntity;
import com.milavia.tv.fsnet.entity.gotyou.ReceiveCoinEntity;
import com.milavia.tv.fsnet.entity.gotyou.UserCoinInfo;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.image.FSImageLoader;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.coinView.Coin;
import com.milavia.tv.viceo.widegt.coinView.CoinView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class VDiamondActivity extends BaseActivity {

    /**
     * Length in ms of one 0→20→0 pass of the hint panel's float animation; the REVERSE repeat mode
     * then plays each pass backwards.
     */
    public static final int PROGRESS_DELAY_MILLIS = 3000;
    private static final String TAG = "VDiamondFragment";


    @BindView(R.id.main_activity_diamond_total_count_tv)
    TextView mainActivityDiamondTotalCountTv;
    @BindView(R.id.main_activity_point_count_tv)
    TextView mainActivityPointCountTv;
    @BindView(R.id.tv_get_more_diamond)
    TextView tvGetMoreDiamond;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.ll_diamond_record)
    LinearLayout llDiamondRecord;
    @BindView(R.id.ll_introduction)
    LinearLayout llIntroduction;
    @BindView(R.id.ll_do_what)
    LinearLayout llDoWhat;
    @BindView(R.id.water_view)
    CoinView coinView;
    @BindView(R.id.iv_header)
    RoundedImageView ivHeader;
    @BindView(R.id.ll_diamond)
    LinearLayout llDiamond;
    @BindView(R.id.tv_diamond_hint)
    TextView tvDiamondHint;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_diamond)
    RelativeLayout rlDiamond;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    /**
     * Snapshot of the logged-in user taken in updateCoin; recieveCoin reads its id and token to
     * reload user info.
     */
    private FSUserInfoEntity mFsUserInfoEntity;
    /**
     * Last balance response; it is written in getCoin and nothing here reads it.
     */
    private UserCoinInfo mEntity;

    /**
     * Read from preferences once in initView; updateData requests registered user info only when
     * both are non-empty.
     */
    private String user_id, token;

    /**
     * Coins currently handed to coinView, at most 8.
     */
    private List<Coin> mCoins = new ArrayList<>();
    /**
     * Pending coins from the server that are not shown yet; setWaters takes them from the front.
     */
    private List<CoinListEntity.Data.Coin> mCoinPool = new ArrayList<>();
    /**
     * Read in initView and refreshed in onResume. The click handlers and updateCoin all branch on
     * this snapshot.
     */
    private boolean isLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarHeight(mStatusBar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update runs only when the login state differs from the last snapshot. For example,
        // coming back from LoginActivity after logging in turns false into true, so updateCoin
        // loads the avatar and balance; an unchanged state does nothing.
        boolean login = FSUser.getInstance().isLogin();
        if (login != isLogin) {
            isLogin = login;
            updateCoin();
        }
    }

    public static void start(Activity startActivity) {
        Intent intent = new Intent(startActivity, VDiamondActivity.class);
        startActivity.startActivity(intent);
    }

    /**
     * Fetches the balance and hash rate and writes them into the two counters. Errors and failures
     * are ignored, so the labels keep whatever text they had.
     */
    private void getCoin()

    {
        PUSER.instance().

                getUserCoinInifo(new UserSubscriber<UserCoinInfo>() {
                    @Override
                    public void onSuccess(UserCoinInfo entity) {
                        mEntity = entity;
                        DataUtils.setDiamond(mainActivityDiamondTotalCountTv,
                                entity.getData().getTotal_coin(),
                                R.string.main_activity_diamond_default_count, 5);
                        mainActivityPointCountTv.

                                setText(getString(R.string.main_activity_point_default_count, entity.getData().getTotal_hashrate() + ""));
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });

    }

    /**
     * An empty list shows the "growing" hint. Otherwise the pool is cleared before the new coins
     * are added, so coins from an earlier response are not duplicated, and then the hint is hidden
     * and the view filled. A failure is only logged.
     */
    private void getPrereceiveCoin() {
        GotYou.instance().getPrereceiveCoin(new FSSubscriber<CoinListEntity>() {
            @Override
            public void onSuccess(CoinListEntity entity) {

                FSLogcat.d(TAG, "get prereceive coin success-->" + entity.getData().getCoins().size());
                if (entity.getData().getCoins().size() == 0) {
                    showDiamondState(getString(R.string.growing));
                } else {
                    mCoinPool.clear();
                    mCoinPool.addAll(entity.getData().getCoins());
                    hideDiamondState();
                    setWaters();
                }

            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "get prereceive coin failed-->" + e.getMessage());

            }
        });
    }

    // Moves up to 8 coins from the pool into the view
    private void setWaters() {
        // The shown list is replaced, not appended to.
        mCoins.clear();
        NumberFormat.getInstance().setGroupingUsed(false);
        // Takes coins from index 0 until the pool is empty or 8 are shown. For example, a pool of
        // 11 puts 8 on screen and leaves 3; recieveCoin calls this again once the screen empties,
        // showing those 3.
        while (mCoinPool.size() > 0) {
            CoinListEntity.Data.Coin coin = mCoinPool.get(0);
            mCoins.add(new Coin(coin.getNum(), String.valueOf(coin.getId())));
            mCoinPool.remove(coin);
            if (mCoins.size() >= 8) {
                break;
            }
        }

        coinView.setWaters(mCoins);
    }

    @SuppressLint("NewApi")
    private void showDiamondState(String hint) {
        llDiamond.setVisibility(View.VISIBLE);
        tvDiamondHint.setText(hint);
        switch (llDiamond.getVisibility()) {
            case View.GONE:
                animatorPause();
                break;
            case View.VISIBLE:
                animatorResume();
                break;
        }
    }

    /**
     * cancel does not record the play position, so the next animatorResume starts from the
     * position last saved by animatorPause (0 if it never ran).
     */
    private void hideDiamondState() {
        llDiamond.setVisibility(View.GONE);
        if (mObjectAnimator != null && mObjectAnimator.isRunning()) {
            mObjectAnimator.cancel();
        }
    }

    /**
     * On success the collected coin is removed by id, and the view is refilled only once every
     * shown coin is gone. The hint returns only when both the view and the pool are empty.
     * Registered user info is then reloaded, which leads to updateCoin. On failure the coin is
     * only logged and stays on screen.
     */
    private void recieveCoin(final String id) {
        GotYou.instance().recieveCoin(id, new FSSubscriber<ReceiveCoinEntity>() {
            @Override
            public void onSuccess(ReceiveCoinEntity entity) {
                FSLogcat.e(TAG, "receive success-->" + entity.getData().getNum());
                filterCoins(id);
                if (mCoins.size() == 0) {
                    setWaters();
                }
                if (mCoins.size() == 0 && mCoinPool.size() == 0) {
                    showDiamondState(getString(R.string.growing));
                }
                // mFsUserInfoEntity is only assigned in updateCoin's logged-in branch, so it may
                // still be null here.
                if (mFsUserInfoEntity != null) {
                    getRegisterInfo(mFsUserInfoEntity.getUser_id(), mFsUserInfoEntity.getToken());
                }

            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "receive failed-->" + e.getMessage());
            }
        });
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // Reloads everything each time the network returns.
        updateData();
    }

    /**
     * Removes shown coins whose id equals the given id. TextUtils.equals makes a null id match
     * only a null id.
     */
    private void filterCoins(String id) {
        for (int i = 0; i < mCoins.size(); i++) {
            Coin coin = mCoins.get(i);
            if (TextUtils.equals(coin.getId(), id)) {
                mCoins.remove(coin);
            }
        }
    }

    @Override
    protected void onNetUnavailable() {
        super.onNetUnavailable();
        ToastUtils.toast(getBaseContext(), getBaseContext().getString(R.string.net_error));
    }

    /**
     * Given to coinView in initView; each tap forwards the tapped coin's id to recieveCoin.
     */
    protected IReceiveCoinClick iReceiveCoinClick = new IReceiveCoinClick() {
        @Override
        public void receiveClick(Coin coin) {
            recieveCoin(coin.getId());
        }
    };

    /**
     * Created once in initAnimation and shared by the show, hide, pause and resume helpers.
     */
    private ObjectAnimator mObjectAnimator;
    /**
     * Play position saved by animatorPause and restored by animatorResume; it starts at 0.
     */
    private long mCurrentPlayTime = 0;

    private void initAnimation() {
        // Moves the panel down 20 px and back along translationY.
        mObjectAnimator = ObjectAnimator.ofFloat(llDiamond, "translationY", 0f, 20f, 0f);
        mObjectAnimator.setDuration(PROGRESS_DELAY_MILLIS);
        // With INFINITE repeat the panel keeps floating until cancel is called.
        mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimator.setRepeatMode(ValueAnimator.REVERSE);
    }

    private void animatorResume() {
        // start begins from the beginning, so the saved position is set afterwards to jump back to
        // it.
        mObjectAnimator.start();
        mObjectAnimator.setCurrentPlayTime(mCurrentPlayTime);
    }

    private void animatorPause() {
        // The position is read before cancel, because cancel ends the run.
        mCurrentPlayTime = mObjectAnimator.getCurrentPlayTime();
        mObjectAnimator.cancel();
    }

    /**
     * When logged in: takes a user-info snapshot, loads the avatar if it is non-empty, and fetches
     * the balance. If the network is available it then shows the "growing" hint when no coins are
     * on screen, and hides the hint otherwise. When logged out: shows the login hint and
     * placeholder texts in both counters.
     */
    private void updateCoin() {

        if (isLogin) {

            mFsUserInfoEntity = FSUser.getInstance().getUserInfo();
            if (!TextUtils.isEmpty(mFsUserInfoEntity.getData().getAvatar())) {
                FSImageLoader.displayHeader(this, mFsUserInfoEntity.getData().getAvatar(), ivHeader);
            }
            getCoin();

            // When the network is unavailable the panel is left as it is, for example still
            // showing the no-network hint set in initView.
            if (mNetAction.isAvailable()) {
                if (mCoins.size() == 0) {
                    showDiamondState(getString(R.string.growing));
                } else {
                    hideDiamondState();
                }

            }
        } else {
            showDiamondState(getString(R.string.login_to_get_coin));
            mainActivityDiamondTotalCountTv.setText(getResources().getString(R.string.look_coin_number));
            mainActivityPointCountTv.setText(getResources().getString(R.string.look_hashrate_number));

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vdiamond;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean setEnableFitsSystemWindows() {
        return false;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected void initView() {
        // Must come first, because showDiamondState on the next line resumes the animator.
        initAnimation();
        if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE)
            showDiamondState(getString(R.string.no_net_hint));
        coinView.setReceiveCoinClick(iReceiveCoinClick);
        // The invitation entry is hidden, although its click handler stays bound.
        tvInvitation.setVisibility(View.GONE);
        // isLogin is assigned here and refreshed in onResume; later checks use this value.
        isLogin = FSUser.getInstance().isLogin();
        user_id = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_ID);
        token = FSPreference.instance().getString(FSPreference.PrefID.PREF_USER_TOKEN);

    }

    @OnClick(R.id.tv_get_more_diamond)
    public void onTvGetMoreDiamondClicked() {
        // A logged-in user goes to the earning help page in the web activity; anyone else goes to
        // login.
        if (isLogin) {
            CoinAndHashRateWebActivity.start(this, "https://info.example/help/vcore_earn");
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * Requests the registered user info. On success updateCoin redraws the display from FSUser's
     * state; the entity is only logged. Errors are only logged.
     */
    private void getRegisterInfo(String userId, String token) {
        FSUser.getInstance().getRegistUserInfo(
                userId,
                token,
                new UserSubscriber<FSUserInfoEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        FSLogcat.e(TAG, "get info error-->" + msg);
                    }

                    @Override
                    public void onSuccess(FSUserInfoEntity entity) {

                        FSLogcat.e(TAG, "get info success-->" + entity.toString());
                        updateCoin();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        FSLogcat.e(TAG, "get info failed-->" + e.getMessage());
                    }
                });


    }

    @OnClick(R.id.tv_invitation)
    public void onTvInvitationClicked() {
        if (isLogin) {
            InvitationActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * Callback that CoinView uses to report a tapped coin.
     */
    public interface IReceiveCoinClick {
        void receiveClick(Coin coin);
    }

    /**
     * Order: pending coins, then balance, then the login-dependent display, then user info.
     * updateCoin also calls getCoin when logged in.
     */
    private void updateData() {
        getPrereceiveCoin();
        getCoin();
        updateCoin();
        if (!TextUtils.isEmpty(user_id) && !TextUtils.isEmpty(token)) {
            getRegisterInfo(user_id, token);
        }
    }

    @OnClick(R.id.ll_diamond_record)
    public void onLlDiamondRecordClicked() {
        // Passes true here and for the diamond counter, and false for the point counter.
        if (isLogin) {
            CoinAndPointActivity.start(this, true);
        } else {
            LoginActivity.start(this);
        }
    }

    @OnClick(R.id.ll_introduction)
    public void onLlIntroductionClicked() {

        CoinAndHashRateWebActivity.start(this, "https://info.example/help/vcore_intro");

    }

    @OnClick(R.id.ll_do_what)
    public void onLlDoWhatClicked() {

        CoinAndHashRateWebActivity.start(this, "https://info.example/help/vcore_consume");

    }

    @OnClick({R.id.main_activity_diamond_total_count_tv, R.id.main_activity_point_count_tv})
    public void onClick(View v) {
        // Both counters share this handler, which is told apart by view id; each opens
        // CoinAndPointActivity with its own flag, or login when logged out.
        switch (v.getId()) {
            case R.id.main_activity_diamond_total_count_tv:
                if (isLogin) {
                    CoinAndPointActivity.start(this, true);
                } else {
                    LoginActivity.start(this);
                }
                break;
            case R.id.main_activity_point_count_tv:
                if (isLogin) {
                    CoinAndPointActivity.start(this, false);
                } else {
                    LoginActivity.start(this);
                }
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.ll_diamond)
    public void onRlDiamondClicked() {
        // Only logged-out users are sent to login; a tap by a logged-in user does nothing.
        if (!isLogin) {
            LoginActivity.start(this);
        }

    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();

    }
}
