/*
 * Lets a signed-in user attach a mobile number with an SMS code. The code button checks the
 * number, starts the shared 60-second timer and requests an SMS with a seconds timestamp and a
 * signature from LoginLogicFragment.smsSign. Request errors reset the button through cancelTimer.
 * The next button binds the number with the entered code and the user's token, and on success
 * stores the number in FSUser. onDestroy cancels and clears the timer.
 */
package com.milavia.tv.viceo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.widegt.CleanableEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BindMobilePhoneFragment extends BaseFragment {
    private static final String TAG = "BindMobilePhoneFragment";
    @BindView(R.id.et_phone)
    CleanableEditText etPhone;
    @BindView(R.id.et_graphical_code)
    CleanableEditText etGraphicalCode;
    @BindView(R.id.iv_graphical_code)
    ImageView ivGraphicalCode;
    @BindView(R.id.ll_graphical_code)
    LinearLayout llGraphicalCode;
    @BindView(R.id.et_msg_code)
    CleanableEditText etMsgCode;
    @BindView(R.id.et_invitation_code)
    CleanableEditText etInvitationCode;
    @BindView(R.id.ll_invitation_code)
    LinearLayout llInvitationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;

    @Override
    protected void initView() {
        // Hiding both rows keeps the graphical-code and invitation-code fields out of view, yet
        // the click handlers still read and send their text.
        llGraphicalCode.setVisibility(View.GONE);
        llInvitationCode.setVisibility(View.GONE);
    }

    public static BindMobilePhoneFragment newInstance() {
        Bundle args = new Bundle();
        BindMobilePhoneFragment fragment = new BindMobilePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean verifyPhoneNumber(String phoneNumber) {
        // The regex alone already demands eleven characters, so the length test only rejects
        // early. For example, "1" followed by ten digits passes, while a number starting with 2 or
        // one of ten digits fails.
        if (phoneNumber.length() != 11) {
            return false;
        }
        String phoneRegex = "^1\\d{10}$";
        Pattern phonePattern = Pattern.compile(phoneRegex);
        Matcher phoneMatcher = phonePattern.matcher(phoneNumber);
        if (!phoneMatcher.matches()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bind_mobile_phone;
    }

    @Override
    public void onDestroy() {
        // The timer is stopped here so it does not tick after the fragment is gone, and nulled so
        // that cancelTimer does nothing afterwards.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void bindMobilePhone(final String phone, String msgCode, String protocol, String token) {
        PUSER.instance().userBindMobilePhone(phone, msgCode, protocol, token, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity data) {
                FSUser.getInstance().updateUserMobile(phone);
            }

            @Override
            public void onError(int code, String msg) {
                FSLogcat.e(TAG, "bind mobile phone error-->" + msg);
                // Callbacks can arrive after the fragment has left its activity, and the check
                // skips the toast then.
                if (getActivity() != null) {
                    ToastUtils.toast(getContext(), msg);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "bind mobile phone failed-->" + e.getMessage());
                if (getActivity() != null) {
                    ToastUtils.toast(getContext(), "绑定失败，请稍后重试");
                }
            }
        });
    }


    private void getMsgCode(String mobile, String verificationCode, String protocol, String module, String sign, String timestamp){
        // The arguments are reordered to match userGetMSGCode, which takes protocol, mobile,
        // module, timestamp, sign and then the graphical code.
        PUSER.instance().userGetMSGCode(protocol, mobile, module, timestamp, sign, verificationCode, new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity data) {
            }

            @Override
            public void onError(int code, String msg) {
                FSLogcat.e(TAG, "get msg code error-->" + msg);
                if (getActivity() != null) {
                    // Resets the button at once so the user can retry without waiting out the 60
                    // seconds.
                    cancelTimer();
                    ToastUtils.toast(getContext(), msg);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                FSLogcat.e(TAG, "get msg code failed-->" + e.getMessage());
                if (getActivity() != null) {
                    cancelTimer();
                    ToastUtils.toast(getContext(), "获取验证码失败，请稍后重试");
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        // With no number there is nothing to bind, so only the countdown is reset, and no message
        // is shown.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            cancelTimer();
        } else {
            // The invitation-code text is passed as the protocol argument, and the token comes
            // from the signed-in user's stored info.
            bindMobilePhone(etPhone.getText().toString(), etMsgCode.getText().toString(), etInvitationCode.getText().toString(), FSUser.getInstance().getUserInfo().getToken());
        }
    }

    /**
     * CountDownTimer.cancel does not call onFinish, so onFinish is called by hand first to
     * re-enable the button and restore its label.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.onFinish();
            timer.cancel();
        }
    }

    @OnClick(R.id.btn_msg_code)
    public void onBtnMsgCodeClicked() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtils.toast(getContext(), R.string.tv_please_input_mobile);
        } else if (!verifyPhoneNumber(etPhone.getText().toString())) {
            ToastUtils.toast(getContext(), "手机号格式不正确，请检查后重试");
        } else {
            // The countdown starts before the request, so the button stays locked while the
            // request is in flight; a failure unlocks it through cancelTimer.
            timer.start();
            // Seconds since the epoch, e.g. 12345678 ms becomes "12345"; the same string goes to
            // smsSign and to the request, so the signature and the sent timestamp match.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            getMsgCode(etPhone.getText().toString(), etGraphicalCode.getText().toString(), LoginLogicFragment.COUNTRY_CODE, FSAppInfo.FUDID, LoginLogicFragment.smsSign(etPhone.getText().toString(), timestamp), timestamp);
        }
    }

    /**
     * Created with the fragment: it runs 60 seconds in 1-second steps, locking the code button and
     * showing the seconds left.
     */
    protected CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("StringFormatMatches")
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks may fire after the fragment is detached, when getString would throw, so they
            // are skipped.
            if (getActivity() == null)
                return;
            btnMsgCode.setEnabled(false);
            // Integer division floors the remaining time, e.g. 59400 ms shows 59.
            btnMsgCode.setText(getString(R.string.tv_get_code_remaining_time, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            btnMsgCode.setEnabled(true);
            btnMsgCode.setText(R.string.tv_get_code);
        }
    };
}
