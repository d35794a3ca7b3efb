package com.milavia.tv.viceo.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.FSDigest;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fscommon.util.Utils;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.rest.PUSER;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.fsuser.UserException;
import com.milavia.tv.fsuser.auth.FSAuthLogin;
import com.milavia.tv.fsuser.auth.FSAuthWeiXin;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.LoginActivity;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.widegt.CleanableEditText;
import com.milavia.tv.viceo.widegt.VipPromptDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The first page of LoginActivity: log in with a phone number and an SMS code (with an optional
 * invitation code), or with WeChat. The phone is registered with the invitation code
 * (PUSER.userRegister) and then logged in (FSUser.login OBRILOR_SMS). After a login a user
 * without a phone binds one (BindMobilePhoneFragment), a user without a nickname sets it and an
 * avatar (NickNameFragment); everyone else closes the screen with success. Errors are shown by
 * LoginActivity.showError from their codes. The host must be LoginActivity.
 */
public class LoginLogicFragment extends BaseFragment {
    private static final String TAG = "LoginLogicFragment";
    static final String COUNTRY_CODE = "86";
    private static final String AGREEMENT_URL = "https://info.vendor-help.example/help/agreements";
    private static final Pattern ERROR_CODE = Pattern.compile("\\[(\\d+)\\]");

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
    @BindView(R.id.ll_default_invitation_code)
    LinearLayout llDefaultInvitationCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;
    @BindView(R.id.tv_agree_ment)
    TextView tvAgreeMent;
    @BindView(R.id.btn_msg_code)
    Button btnMsgCode;

    private VipPromptDialog mLoginDialog;

    public static LoginLogicFragment newInstance() {
        Bundle args = new Bundle();
        LoginLogicFragment fragment = new LoginLogicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.jobs_fragment_login_logic;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The SMS code needs no graphical code here.
        llGraphicalCode.setVisibility(View.GONE);
        mLoginDialog = new VipPromptDialog(getContext(), VipPromptDialog.VipDialogType.LOGINING);
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private LoginActivity getLoginActivity() {
        return (LoginActivity) getActivity();
    }

    /**
     * Exactly 11 digits starting with 1, as BindMobilePhoneFragment checks.
     */
    private boolean verifyPhoneNumber(String phoneNumber) {
        return phoneNumber.matches("^1\\d{10}$");
    }

    /**
     * Toasts and returns null when the phone field is empty or no phone number.
     */
    private String checkedPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast(getContext(), R.string.tv_please_input_mobile);
            return null;
        }
        if (!verifyPhoneNumber(phone)) {
            ToastUtils.toast(getContext(), "手机号格式不正确，请检查后重试");
            return null;
        }
        return phone;
    }

    /** The SMS-code request's sign: the phone and the device id with the time in seconds. */
    static String smsSign(String phone, String timestamp) {
        return FSDigest.md5(phone + FSAppInfo.FUDID + timestamp);
    }

    @OnClick(R.id.btn_msg_code)
    public void onBtnMsgCodeClicked() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        timer.start();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        PUSER.instance().userGetMSGCode(COUNTRY_CODE, phone, FSAppInfo.FUDID, timestamp, smsSign(phone, timestamp),
                etInvitationCode.getText().toString().trim(), new UserSubscriber<FSUserInfoEntity>() {
                    @Override
                    public void onSuccess(FSUserInfoEntity data) {
                        FSLogcat.d(TAG, "msg code sent");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        cancelTimer();
                        showError(code);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        cancelTimer();
                        showError(errorCode(e));
                    }
                });
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        final String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        final String code = etMsgCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(getContext(), "请输入验证码");
            return;
        }
        mLoginDialog.show();
        PUSER.instance().userRegister(phone, code, etInvitationCode.getText().toString().trim(), new UserSubscriber<FSUserInfoEntity>() {
            @Override
            public void onSuccess(FSUserInfoEntity data) {
                FSUser.getInstance().login(FSUser.Model.OBRILOR_SMS, phone, code, mLoginSubscriber);
            }

            @Override
            public void onError(int errcode, String errmsg) {
                mLoginDialog.dismiss();
                showError(errcode);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mLoginDialog.dismiss();
                showError(errorCode(throwable));
            }
        });
    }

    @OnClick(R.id.iv_weixin_login)
    public void onIvWeixinLoginClicked() {
        try {
            FSAuthWeiXin.getInstance().login(getActivity(),
                    Utils.findMetaAppString(getActivity(), UserConstants.META_DATA_APPID_WEIXIN, true), mAuthCallback);
        } catch (UserException e) {
            // 340005: WeChat is not installed.
            showError(e.getCode());
        }
    }

    @OnClick(R.id.tv_agree_ment)
    public void onTvAgreeMentClicked() {
        CommonWebActivity.start(getActivity(), AGREEMENT_URL);
    }

    @OnClick(R.id.clear)
    public void clearPhoneNumber() {
        etPhone.setText("");
    }

    /**
     * No invitation code of one's own: the field is emptied and hidden, so the server applies its
     * default.
     */
    @OnClick(R.id.default_invitation_code)
    public void useDefaultInvitationCode() {
        etInvitationCode.setText("");
        llInvitationCode.setVisibility(View.GONE);
        llDefaultInvitationCode.setVisibility(View.GONE);
    }

    private final FSAuthLogin.AuthCallback mAuthCallback = new FSAuthLogin.AuthCallback() {
        @Override
        public void onAuthSuccess(FSUser.Model model, String openId, String accessToken) {
            mLoginDialog.show();
            FSUser.getInstance().login(model, openId, accessToken, mLoginSubscriber);
        }

        @Override
        public void onAuthException(UserException e) {
            showError(e.getCode());
        }
    };

    private final UserSubscriber<FSUserInfoEntity> mLoginSubscriber = new UserSubscriber<FSUserInfoEntity>() {
        @Override
        public void onSuccess(FSUserInfoEntity entity) {
            mLoginDialog.dismiss();
            if (getActivity() == null) {
                return;
            }
            // The stored user, with the id and token of this login.
            FSUserInfoEntity user = FSUser.getInstance().getUserInfo();
            FSUserInfoEntity.Data data = user == null ? null : user.getData();
            if (data != null && TextUtils.isEmpty(data.getPhone())) {
                getLoginActivity().initBindMobilePhoneFragment();
            } else if (data != null && TextUtils.isEmpty(data.getNickname())) {
                getLoginActivity().initNickNameFragment(user);
            } else {
                getLoginActivity().close(true);
            }
        }

        @Override
        public void onError(int errcode, String errmsg) {
            mLoginDialog.dismiss();
            if (getActivity() == null) {
                return;
            }
            if (errcode == UserConstants.ERROR_CODE_USER_NOT_ADD_PHONE) {
                getLoginActivity().initBindMobilePhoneFragment();
            } else {
                showError(errcode);
            }
        }

        @Override
        public void onFailed(Throwable throwable) {
            mLoginDialog.dismiss();
            showError(errorCode(throwable));
        }
    };

    private void showError(int code) {
        if (getActivity() != null) {
            getLoginActivity().showError(code);
        }
    }

    /**
     * The user service's code carried in a failure ("return body is error[1413]"), else 0
     * (unknown error).
     */
    private static int errorCode(Throwable throwable) {
        if (throwable != null && throwable.getMessage() != null) {
            Matcher matcher = ERROR_CODE.matcher(throwable.getMessage());
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return 0;
    }

    private void cancelTimer() {
        timer.onFinish();
        timer.cancel();
    }

    /**
     * 60 s before another code can be asked for; the button counts down meanwhile.
     */
    protected CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @SuppressLint("StringFormatMatches")
        @Override
        public void onTick(long millisUntilFinished) {
            if (getActivity() == null || btnMsgCode == null)
                return;
            btnMsgCode.setEnabled(false);
            btnMsgCode.setText(getString(R.string.tv_get_code_remaining_time, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            if (btnMsgCode == null)
                return;
            btnMsgCode.setEnabled(true);
            btnMsgCode.setText(R.string.tv_get_code);
        }
    };
}
