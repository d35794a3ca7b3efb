/*
 * An invite-a-friend screen that makes two independent requests: one for the user's invitation
 * code and its remaining uses, one for the reward per invite. The user can then copy an invitation
 * text. The copy button doubles as a retry button: while isCanRetry is set, by a failed request or
 * by starting without network, a tap reissues both requests instead of copying. Dash placeholders
 * fill the texts until the responses arrive, and each network-available event reissues both
 * requests.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ICodeEntity;
import com.milavia.tv.fsnet.entity.gotyou.RuleEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.ClipBoardUtils;

/**
 * 邀请好友页
 */
public class InvitationActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.tv_surplus_time)
    TextView tvSurplusTime;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;

    private static final String TAG = "InvitationActivity";
    /**
     * Holds the last successful code response. It is null until getICodeInfo succeeds and is
     * checked before every copy.
     */
    private ICodeEntity codeEntity;
    /**
     * Read once in initView, and its nickname goes into the copied text.
     */
    private FSUserInfoEntity fsUserInfoEntity;
    /**
     * When true, the button is labelled retry and a tap reloads both requests rather than copying.
     */
    private boolean isCanRetry=false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void initView() {
        // 0 表示当前无网络
        if (FSNetMonitor.mCurrentNetState!= FSNetMonitor.NET_UNAVAILABLE){
            // Both requests start together, and nothing orders their callbacks relative to each
            // other.
            btnCopy.setBackgroundResource(R.drawable.invitation_btn_copy_default_bg);
            getICodeInfo();
            getRuleInfo();
        }else {
         // With no network nothing is requested, and the button stays in retry mode until
         // onNetAvailable runs or the user taps it.
         btnCopy.setText(getString(R.string.player_retry));
          isCanRetry=true;
        }

        fsUserInfoEntity = FSUser.getInstance().getUserInfo();


        // Dash placeholders stay until the callbacks replace them. A code response with an empty
        // code leaves the code dashes in place.
        tvSurplusTime.setText(getString(R.string.surplus_invitation_time, "——"));
        tvInvitationCode.setText("——————");
        tvPointCount.setText(getString(R.string.invitation_add_time, "——"));
    }

    @Override
    protected void onNetAvailable() {
        super.onNetAvailable();
        // Reloads both requests whenever the base class reports that the network is back, even if
        // data is already loaded.
        btnCopy.setBackgroundResource(R.drawable.invitation_btn_copy_default_bg);
        getICodeInfo();
        getRuleInfo();
    }

    @Override
    protected void onNetUnavailable() {
        super.onNetUnavailable();
        ToastUtils.toast(getBaseContext(),getString(R.string.net_error));
    }



    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InvitationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 获取邀请码信息
     */
    private void getICodeInfo() {
        GotYou.instance().getICodeInfo(new FSSubscriber<ICodeEntity>() {
            @Override
            public void onSuccess(ICodeEntity iCodeEntity) {
                // Both requests write isCanRetry and the button text. A rule success leaves
                // retry on while no code is loaded.
                isCanRetry=false;
                btnCopy.setText(getString(R.string.copy));
                codeEntity = iCodeEntity;
                /**
                 * 获取成功，邀请码不为空时才显示
                 */
                FSLogcat.d(TAG, "get code info success-->" + iCodeEntity.getData().getIcode());
                if (!TextUtils.isEmpty(iCodeEntity.getData().getIcode())){
                    tvInvitationCode.setText(iCodeEntity.getData().getIcode());
                }
                //剩余次数为0时按钮置灰
                if (iCodeEntity.getData().getLeft_num()!= 0){
                    btnCopy.setBackgroundResource(R.drawable.invitation_btn_copy_default_bg);
                }else {
                    btnCopy.setBackgroundResource(R.drawable.invitation_btn_copy_grey_bg);
                }

                // left_num is appended to "" to make the text, so 3 shows as "3" remaining. With
                // 0, the grey button only shows the depletion toast when tapped.
                tvSurplusTime.setText(getString(R.string.surplus_invitation_time, iCodeEntity.getData().getLeft_num() + ""));

            }

            @Override
            public void onFailed(Throwable throwable) {
                // A failed code request switches the button to retry even if the rule request
                // succeeded.
                isCanRetry=true;
                btnCopy.setText(getString(R.string.player_retry));
                FSLogcat.d(TAG, "get code info failed-->" + throwable.getMessage());
            }
        });
    }

    /**
     * 获取邀请规则
     */
    private void getRuleInfo() {
        GotYou.instance().getRuleInfo(new FSSubscriber<RuleEntity>() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onSuccess(RuleEntity ruleEntity) {
                // Retry is cleared only when a code is already loaded, so a rule success alone
                // never enables copying.
                if (codeEntity != null) {
                    btnCopy.setText(getString(R.string.copy));
                    isCanRetry = false;
                }
                FSLogcat.d(TAG, "get rule info success-->" + ruleEntity.getData().getRegister());
                // For example, an invite value of 5 is shown as "+5" in the reward text.
                String point = "" + ruleEntity.getData().getInvite();
                if (!"".equals(point)) {
                    tvPointCount.setText(getString(R.string.invitation_add_time, "+"+point));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                isCanRetry = true;
                btnCopy.setText(getString(R.string.player_retry));
                FSLogcat.e(TAG, "get rule info failed-->" + throwable.getMessage());
                // The failure toast tells a lost network apart from a data error by the monitor's
                // current state.
                if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                    ToastUtils.toast(getBaseContext(), R.string.net_error);
                } else {
                    ToastUtils.toast(getBaseContext(), R.string.error_no_data);
                }

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_copy)
    public void onBtnCopyClicked() {
        // In retry mode a tap reissues both requests, and the button stays in retry until a
        // success clears isCanRetry.
        if (!isCanRetry) {
            // Copies only when a code is loaded and uses remain. Otherwise it shows the depletion
            // toast, including when codeEntity is still null.
            if (codeEntity != null && codeEntity.getData().getLeft_num() != 0) {
                ClipBoardUtils.copyText(this, getString(R.string.copy_info, fsUserInfoEntity.getData().getNickname(), codeEntity.getData().getIcode()));
                ToastUtils.toast(this, getString(R.string.has_copy_to_clip_board));
            } else {
                ToastUtils.toast(this, getString(R.string.invitation_time_depletion));
            }
        } else {
            getICodeInfo();
            getRuleInfo();
        }
    }

}
