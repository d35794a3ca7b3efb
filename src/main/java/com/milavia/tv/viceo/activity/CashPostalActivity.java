/*
 * Shows the user's withdrawable balance and bound account, and lets them bind that account,
 * withdraw to it or unbind it, all through GotYou requests. onCreate attaches the amount watcher
 * and calls getWXInfo. getWXInfo fills in bindState, openId and mostPostalMoney. The submit button
 * then either starts the FSAuthWeiXin login (onAuthSuccess, then bindWX, then getWXInfo again) or
 * validates the amount in postalMoney, asks for confirmation and sends cashPostal. After
 * cashPostal, upDataCash refreshes the shown balance. One shared mLoadingDialog covers every
 * request, and finish hands the last withdrawn amount back to the caller.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fscommon.util.Utils;
import com.milavia.tv.fsnet.entity.EntityBase;
import com.milavia.tv.fsnet.entity.gotyou.BindUserInfo;
import com.milavia.tv.fsnet.entity.gotyou.WalletRemainEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.fsuser.UserException;
import com.milavia.tv.fsuser.auth.FSAuthLogin;
import com.milavia.tv.fsuser.auth.FSAuthWeiXin;
import com.milavia.tv.fsuser.login.LoginException;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.utils.DataUtils;
import com.milavia.tv.viceo.widegt.NormalDialog;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.VipPromptDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.milavia.tv.fsuser.UserConstants;

/**
 * description：现金提现页面
 */
public class CashPostalActivity extends BaseActivity implements FSAuthLogin.AuthCallback, PageLoadingView.ILoadingListener {

    @BindView(R.id.toolbar_title)
    TextView toolTitle;

    /**
     * Holds the bound nickname from getWXInfo; postalMoney repeats it in the confirmation text.
     */
    @BindView(R.id.postal_name)
    TextView mPostalName;

    /**
     * Shows the formatted balance; the postal_all button copies this text straight into the amount
     * field.
     */
    @BindView(R.id.postal_enable)
    TextView mPostalEnable;

    @BindView(R.id.postal_unbind)
    TextView mPostalUnbind;

    @BindView(R.id.postal_money)
    EditText mPostalMoney;

    @BindView(R.id.postal_submit)
    Button mPostalSubmit;

    @BindView(R.id.postal_unbind_container)
    LinearLayout mUnBindContainer;

    @BindView(R.id.postal_bind_container)
    LinearLayout mBindContainer;

    @BindView(R.id.postal_clear)
    ImageView mPostalClear;

    @BindView(R.id.title_bar)
    RelativeLayout mTitlebarLayout;

    @BindView(R.id.loading)
    PageLoadingView loading;


    /**
     * notice:首次进入控件的显示逻辑与后续网络获取失败的处理逻辑有所不同，因此作了区分
     */
    private boolean firstRequest = true;

    /**
     * 用户首次进入时，绑定时间间隔设置为0 ,后续都是 2s
     */
    private long mAuthLast = 0;
    /**
     * Minimum gap in milliseconds between two calls into auth.
     */
    private final long AUTH_INTERVAL = 2 * 1000;
    /**
     * The login backend of the latest auth call; it reports back through onAuthSuccess or
     * onAuthException.
     */
    private FSAuthLogin<?> mAuzLogin;
    /**
     * Shared by binding, loading, withdrawing and unbinding; each flow shows it only if it is not
     * already showing, and dismisses it in its callbacks.
     */
    private VipPromptDialog mLoadingDialog;
    /**
     * Set from getWXInfo and cleared after a successful unbind; it decides whether submit
     * withdraws or starts binding, and unBindWX and postalMoney do nothing while it is false.
     */
    private boolean bindState = false;
    /**
     * Controls only whether the unbind link is visible when an account is bound.
     */
    private boolean canChange = false;
    /**
     * Blocks a second withdrawal while one is in flight; it is cleared only in upDataCash's
     * callbacks, so it stays set until the balance refresh after the withdrawal ends.
     */
    private boolean isRequest = false;
    /**
     * Blocks a second unbind request until the current one reports success or failure.
     */
    private boolean isUnbindRequest = false;

    /**
     * Account id from getWXInfo, sent with every cashPostal request.
     */
    private String openId = "";
    /**
     * The amount parsed by postalMoney; the confirm callback reads it later, so it must be set
     * before the dialog is shown.
     */
    private float postalMoney;
    //可提现的最多的金钱
    private float mostPostalMoney = 999999;

    private long mClickLast = 0;
    private final long CLICK_INTERVAL = 2 * 1000;
    /**
     * Withdrawal confirmation dialog; it is recreated each time it is opened.
     */
    private NormalDialog mNormalDialog;
    /**
     * Unbind confirmation dialog; like mNormalDialog, it is built anew on each open.
     */
    private NormalDialog mUnbindDialog;

    //点击返回、finish()时，若提现成功，则更新钱数
    private boolean isPostalSuccess = false;
    /**
     * Amount of the most recent successful withdrawal; finish returns it under POST_MONEY.
     */
    private float mPostedMoney;


    /**
     * 进入当前页面
     */
    public static void start(Activity activity) {
        // The caller must handle onActivityResult for POST_REQUEST_OK to receive the withdrawn
        // amount.
        Intent intent = new Intent(activity, CashPostalActivity.class);
        Bundle args = new Bundle();
        intent.putExtras(args);
        activity.startActivityForResult(intent, POST_REQUEST_OK);
    }


    /**
     * Result extra key; finish stores the amount under it as a String, not a float.
     */
    public final static String POST_MONEY = "post_money";

    /**
     * Result code set by finish only after a successful withdrawal.
     */
    public final static int POST_RESULT_OK = 2;
    public final static int POST_REQUEST_OK = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getWXInfo below shows mLoadingDialog, so initView must already have created it by this
        // point.
        super.onCreate(savedInstanceState);

        setListener();
        getWXInfo(firstRequest);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_postal;
    }

    @Override
    protected void initView() {
        mLoadingDialog = new VipPromptDialog(this, VipPromptDialog.VipDialogType.DEALING);
        toolTitle.setText(getResources().getString(R.string.personal_cash_postal));
        loading.setLoadingListener(this);
    }

    private void setListener() {
        // setText inside this watcher fires the watcher again, so each rewrite below is checked
        // once more against the new text.
        mPostalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                //保留两位小数
                if (charSequence.toString().contains(".")) {
                    // Keeps at most two digits after the dot, e.g. "12.345": 6 - 1 - 2 = 3 > 2, so
                    // the text becomes subSequence(0, 5) = "12.34".
                    if (charSequence.length() - 1 - charSequence.toString().
                            indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0,
                                charSequence.toString().indexOf(".") + 3);
                        mPostalMoney.setText(charSequence);
                        mPostalMoney.setSelection(charSequence.length());
                    }
                }
                //第一个字母如果输入点，自动生成0.
                if (charSequence.toString().trim().equals(".")) {
                    // A lone "." becomes "0." with the cursor after it.
                    charSequence = "0" + charSequence;
                    mPostalMoney.setText(charSequence);
                    mPostalMoney.setSelection(2);
                }

                //限制第一个字符是0的时候，第二个不是点
                if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1
                        && !charSequence.toString().substring(1, 2).equals(".")) {
                    // A leading zero followed by anything but a dot is cut back to "0", e.g. "05"
                    // becomes "0"; the return skips the button update here, and the re-fired
                    // watcher applies it to "0".
                    mPostalMoney.setText(charSequence.subSequence(0, 1));
                    mPostalMoney.setSelection(1);
                    return;
                }
                // A non-empty field shows the clear icon and the active submit background; an
                // empty one reverses both.
                if (charSequence.length() > 0) {
                    mPostalClear.setVisibility(View.VISIBLE);
                    mPostalSubmit.setBackground(getResources().getDrawable(R.drawable.cash_postal_submit_bg));
                } else {
                    mPostalSubmit.setBackground(getResources().getDrawable(R.drawable.cash_postal_enable_submit_bg));
                    mPostalClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }


    @OnClick({R.id.postal_back, R.id.postal_question, R.id.postal_clear, R.id.postal_unbind, R.id.postal_submit, R.id.postal_all, R.id.postal_unbind_container})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.postal_back:
                finish();
                break;

            case R.id.postal_clear:
                mPostalMoney.setText("");
                break;
            //解绑微信
            case R.id.postal_unbind:
                unBindWX();
                break;

            //提现
            case R.id.postal_submit:
                // With no bound account the same button starts binding instead of withdrawing.
                if (bindState) {
                    postalMoney();
                } else {
                    //绑定
                    authWX();
                }
                break;

            //全部提现
            case R.id.postal_all:
                // Fills in the whole displayed balance and puts the cursor at its end.
                if (!TextUtils.isEmpty(mPostalEnable.getText().toString())) {
                    mPostalMoney.setText(mPostalEnable.getText().toString().trim());
                    mPostalMoney.setSelection(mPostalEnable.getText().toString().trim().length());
                }
                break;

            case R.id.postal_question:
                CashPostalErrorWebActivity.start(this, "http://info.example/help/list");
                break;

            // Tapping the unbound area starts the same binding flow as the submit button.
            case R.id.postal_unbind_container:
                authWX();
                break;

            default:
                break;
        }
    }


    private void authWX() {
        // The app id is read from the application's meta-data under "appid_weixin".
        auth(FSAuthWeiXin.getInstance(), Utils.findMetaAppString(this, "appid_weixin", true));
    }

    private void auth(final FSAuthLogin<?> fsAuthLogin, String appId) {
        // mAuthLast starts at 0, so the first attempt always passes; later attempts within
        // AUTH_INTERVAL only show a wait message.
        long now = System.currentTimeMillis();
        long t = now - mAuthLast;
        if (t < AUTH_INTERVAL) {
            // Rounds the remaining time up to whole seconds, e.g. t = 1200 ms gives (800 + 999) /
            // 1000 = 1.
            int time_s = (int) (AUTH_INTERVAL - t + 999) / 1000;
            showMsg(getString(R.string.auth_waiting, time_s));
            return;
        }

        // The timestamp is recorded before login runs, so even a failed attempt starts the
        // two-second wait.
        mAuthLast = now;
        mAuzLogin = fsAuthLogin;

        try {
            mAuzLogin.login(this, appId, this);
        } catch (LoginException lex) {
            // Only the not-installed code produces a message, and only for the FSAuthWeiXin
            // backend; other codes are silently ignored.
            switch (lex.getCode()) {
                case UserConstants.ERROR_CODE_NOT_INSTALL:
                    if (FSAuthWeiXin.class.isInstance(fsAuthLogin)) {
                        showMsg(getResources().getString(R.string.weixin_not_install));
                    }
                    break;
            }
        } catch (UserException uex) {
            uex.printStackTrace();
        }
    }

    private void unBindWX() {
        //若还未绑定，则暂时不响应
        if (!bindState) {
            // Unbinding is ignored while no account is bound.
            return;
        }

        // A second tap while the dialog is open closes it instead of stacking another.
        if (mUnbindDialog != null && mUnbindDialog.isShowing()) {
            mUnbindDialog.dismiss();
        } else {
            mUnbindDialog = new NormalDialog(this, R.style.normal_dialog_style, iUnbindCallBack);
            mUnbindDialog.setContent("确认与该微信解绑");
            mUnbindDialog.show();
        }
    }


    private void bindWX(String code) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        // On success the binding info is reloaded, which switches the page to the bound layout and
        // dismisses the loading dialog.
        GotYou.instance().bindWX(code, new FSSubscriber<EntityBase>() {
            @Override
            public void onSuccess(EntityBase entity) {
                // After a successful first load firstRequest is already false, so a failure here
                // shows the no-data page rather than the no-network page.
                getWXInfo(firstRequest);
            }

            @Override
            public void onFailed(Throwable e) {
                // Only the failure path dismisses the loading dialog here; on success getWXInfo
                // dismisses it.
                ToastUtils.toast(CashPostalActivity.this, "微信绑定失败");
                mLoadingDialog.dismiss();
            }
        });

    }


    /**
     * 用户绑定的微信信息
     *
     * @param first 用户首次进入界面
     */
    private void getWXInfo(final boolean first) {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        GotYou.instance().getBindInfo(new FSSubscriber<BindUserInfo>() {
            @Override
            public void onSuccess(BindUserInfo entity) {

                // Cleared only on success, so retries through option after a failed first load
                // still count as first requests.
                firstRequest = false;

                loading.setVisibility(View.GONE);
                mLoadingDialog.dismiss();
                BindUserInfo.Data data = entity.getData();
                mPostalName.setText(data.getNickname());
                // The balance text is parsed with Float.parseFloat before formatting, e.g. "30.5"
                // is parsed to 30.5f.
                mPostalEnable.setText(DataUtils.formatPersonalMoney(Float.parseFloat(data.getRmb())));
                openId = data.getOpenid();
                // Becomes the upper limit checked in postalMoney.
                mostPostalMoney = Float.parseFloat(data.getRmb());
                bindState = data.is_bind();
                canChange = data.isCan_change();

                if (bindState) {

                    mPostalSubmit.setText(getResources().getString(R.string.cash_postal));
                    mBindContainer.setVisibility(View.VISIBLE);
                    mUnBindContainer.setVisibility(View.GONE);

                    // Even with an account bound, the unbind link shows only when the server
                    // allows a change.
                    if (canChange) {
                        mPostalUnbind.setVisibility(View.VISIBLE);
                    } else {
                        mPostalUnbind.setVisibility(View.GONE);
                    }

                } else {

                    mPostalSubmit.setText(getResources().getString(R.string.cash_bind));
                    mUnBindContainer.setVisibility(View.VISIBLE);
                    mBindContainer.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailed(Throwable e) {
                mLoadingDialog.dismiss();
                // Only the first load tells no-network apart from no-data; later failures always
                // show the no-data page.
                if (first) {
                    // No connection selects the no-network page.
                    if (FSNetMonitor.mCurrentNetState == FSNetMonitor.NET_UNAVAILABLE) {
                        loading.show(PageLoadingView.Type.ERROR_NO_NET);
                    } else {
                        loading.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                    }
                } else {
                    loading.show(PageLoadingView.Type.ERROR_HOME_TOPIC_NO_DATA);
                }
                // A failed load leaves the button labelled for binding.
                mPostalSubmit.setText(getResources().getString(R.string.cash_bind));
            }
        });
    }

    /**
     * 跳转前判断输入的金额是否正确
     */
    private void postalMoney() {
        // Validation runs only for a bound account; the order of the checks below fixes which
        // error the user sees first.
        if(!bindState){
            return ;
        }
        String s = mPostalMoney.getText().toString().trim();


        if (TextUtils.isEmpty(s)) {
            ToastUtils.toast(this, getResources().getString(R.string.cash_postal_empty_error));
            return;
        }

        // Accepts digit strings with no leading zero, a single digit, or forms containing a dot,
        // e.g. "12.5", "5." and ".5" pass while "abc" fails.
        Pattern p = Pattern.compile("\\d\\.\\d*|[1-9]\\d*|\\d*\\.\\d*|\\d");
        Matcher m = p.matcher(s);

        if (!m.matches()) {
            ToastUtils.toast(this, getResources().getString(R.string.cash_postal_regex_error));
            return;
        }

        // The amount must be at least 1 and no more than mostPostalMoney, e.g. with a balance of
        // 30.5, entering 40 shows the more-than-balance error.
        postalMoney = Float.parseFloat(mPostalMoney.getText().toString());

        if (postalMoney < 1) {
            ToastUtils.toast(this, getResources().getString(R.string.cash_postal_less_error));
            return;
        }
        //若提现的金额大于用户总额
        if (postalMoney > mostPostalMoney) {
            ToastUtils.toast(this, getResources().getString(R.string.cash_postal_more_error));
            return;
        }


        // As with the unbind dialog, a tap while the dialog is open closes it.
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        } else {
            mNormalDialog = new NormalDialog(this, R.style.normal_dialog_style, iOperateCallBack);
            mNormalDialog.setContent("确认提现至微信" + mPostalName.getText());
            mNormalDialog.show();
        }
    }

    protected NormalDialog.IOperateCallBack iOperateCallBack = new NormalDialog.IOperateCallBack() {
        @Override
        public void okay() {

            // Double taps on the confirm button are ignored while a withdrawal is in flight.
            if (isRequest) {
                return;
            }

            isRequest = true;

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }


            //提现

            GotYou.instance().cashPostal(String.valueOf(postalMoney), openId, new FSSubscriber<EntityBase>() {
                @Override
                public void onSuccess(EntityBase entity) {

                    // A response whose code is not 200 counts as a failure, even when it arrives
                    // through onSuccess.
                    if (entity.getCode() != 200) {
                        ToastUtils.toast(CashPostalActivity.this, getResources().getString(R.string.cash_postal_fail));
                        //更新余额
                        upDataCash();
                    } else {
                        ToastUtils.toast(CashPostalActivity.this, getResources().getString(R.string.cash_postal_success));
                        isPostalSuccess = true;
                        // The field is cleared and the amount saved so that finish can report it.
                        mPostedMoney = postalMoney;
                        mPostalMoney.setText("");
                        mPostalMoney.requestFocus();
                        //更新余额
                        upDataCash();
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    ToastUtils.toast(CashPostalActivity.this, getResources().getString(R.string.cash_postal_fail));

                    // Every outcome refreshes the balance, and that refresh is what clears
                    // isRequest and dismisses the loading dialog.
                    upDataCash();
                }
            });


            // The dialog closes as soon as the request is sent, without waiting for its result.
            mNormalDialog.dismiss();
        }

        @Override
        public void cancel() {
            if (mNormalDialog != null && mNormalDialog.isShowing()) {
                mNormalDialog.dismiss();
            }
        }
    };
    protected NormalDialog.IOperateCallBack iUnbindCallBack = new NormalDialog.IOperateCallBack() {
        @Override
        public void okay() {
            //拒绝重复请求
            if (isUnbindRequest) {
                return;
            }

            // Unlike isRequest, this flag is cleared directly in both unbind callbacks.
            isUnbindRequest = true;

            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }


            GotYou.instance().unBindWX(new FSSubscriber<EntityBase>() {
                @Override
                public void onSuccess(EntityBase entity) {

                    // Only the layout and bindState change here, so the next submit tap goes to
                    // authWX instead of withdrawing.
                    mUnBindContainer.setVisibility(View.VISIBLE);
                    mBindContainer.setVisibility(View.GONE);
                    ToastUtils.toast(CashPostalActivity.this, "解绑成功");
                    isUnbindRequest = false;
                    mLoadingDialog.dismiss();
                    bindState = false;
                }

                @Override
                public void onFailed(Throwable e) {
                    ToastUtils.toast(CashPostalActivity.this, "解绑失败");
                    isUnbindRequest = false;
                    mLoadingDialog.dismiss();
                }
            });

            // Dismisses without a null check; okay runs only from this dialog, so mUnbindDialog is
            // set.
            mUnbindDialog.dismiss();
        }

        @Override
        public void cancel() {
            if (mUnbindDialog != null && mUnbindDialog.isShowing()) {
                mUnbindDialog.dismiss();
            }
        }
    };


    private void upDataCash() {
        // Refreshes only the displayed balance text; mostPostalMoney keeps the value from the last
        // getWXInfo.
        GotYou.instance().getWalletRemain(new FSSubscriber<WalletRemainEntity>() {
            @Override
            public void onSuccess(WalletRemainEntity entity) {
                // A missing body still dismisses the loading dialog and releases isRequest, but
                // the old balance text stays on screen.
                if (entity == null || entity.getData() == null) {
                    mLoadingDialog.dismiss();
                    isRequest = false;
                    return;
                }
                mPostalEnable.setText(DataUtils.formatPersonalMoney(entity.getData().getRmb()));
                mLoadingDialog.dismiss();
                isRequest = false;
            }

            @Override
            public void onFailed(Throwable e) {
                mLoadingDialog.dismiss();
                checkErrorState();
                // isRequest is released on failure too, so the user can try another withdrawal.
                isRequest = false;
            }
        });

    }


    @Override
    public void onAuthSuccess(FSUser.Model model, String access_token, String msg) {
        showMsg("微信登录成功！");
        // The access token from the login is sent to the server as the binding code.
        bindWX(access_token);
    }

    @Override
    public void onAuthException(UserException ex) {
        showMsg("微信登录失败！");
    }


    public void showMsg(String msg) {
        Toast.makeText(CashPostalActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    public void checkErrorState() {
        // The message is chosen from the network state FSNetMonitor records.
        if (FSNetMonitor.mCurrentNetState != FSNetMonitor.NET_UNAVAILABLE) {
            ToastUtils.toast(CashPostalActivity.this, "好忧伤，数据走丢了，开发哥哥正奋力找回中");
        } else {
            ToastUtils.toast(CashPostalActivity.this, "没有网络好孤单，快检查一下吧");
        }
    }


    @Override
    public void option() {
        // Retry from the error page: with a network it hides the page and reloads the binding
        // info, otherwise it only shows a toast.
        if (mNetAction.isAvailable()) {
            loading.setVisibility(View.GONE);
            //从服务器上重新获取数据
            getWXInfo(firstRequest);
        } else {
            ToastUtils.toast(this, getString(R.string.net_error));
        }
    }

    @Override
    public void checkNet() {
        // Opens the system network settings from the no-network page.
        Common.startNetworkSetting(this);
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableKeyboard() {
        return false;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }
    @Override
    public void finish() {
        //如果提现成功
        if(isPostalSuccess){
            // mPostedMoney is the amount of the most recent successful withdrawal; without a success
            // no result is set, so the caller gets the default result.
            Intent intent = new Intent();
            // The amount goes in as a String, e.g. 12.5f becomes "12.5".
            intent.putExtra(POST_MONEY,String.valueOf(mPostedMoney));
            CashPostalActivity.this.setResult(POST_RESULT_OK, intent);
            super.finish();
        }else{
            super.finish();
        }

    }
}
