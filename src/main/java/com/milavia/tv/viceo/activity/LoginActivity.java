/*
 * Runs the login flow as a stack of fragment pages in one container, with the on-screen back
 * button and the hardware back key both going through onBackPressed. initView creates the toast
 * handler and fragment manager and adds the login page; fragments then call
 * initBindMobilePhoneFragment or initNickNameFragment to push further pages onto the back stack.
 * Fragments report failures through showError, which maps error codes to string resources shown as
 * toasts by a handler that holds the activity weakly. Image pick and crop results go to whichever
 * crop callback a fragment registered, and close sets the result extras and finishes.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.BindMobilePhoneFragment;
import com.milavia.tv.viceo.fragment.LoginLogicFragment;
import com.milavia.tv.viceo.fragment.NickNameFragment;

import java.lang.ref.WeakReference;
import com.milavia.tv.fsuser.UserConstants;
import com.milavia.tv.viceo.widegt.cropImageView.Crop;

/**
 * <p> 登录 </p>
 */
@SuppressWarnings("unused")
public class LoginActivity extends BaseActivity {

    /**
     * Tag for the debug log written by showError.
     */
    public final String TAG = getClass().getSimpleName();

    public static final int UPDATE_INFO = 0;
    /**
     * A fragment registers itself through setCropOperateCallBack; onActivityResult passes a
     * successful pick to beginCrop and any crop result to handleCrop.
     */
    public interface ICropOperateCallBack {

        void beginCrop(Uri source);

        void handleCrop(int resultCode, Intent result);
    }

    /**
     * Uses the login request code so the caller's onActivityResult can tell this result apart from
     * others; close supplies the result code and extras.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), UserConstants.REQUESTCODE_LOGIN);
    }

    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    /**
     * No result reaches the caller here, so whatever close sets is dropped.
     */
    public static void startNoResult(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context; no
     * result is returned on this path.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created in initView; showMsg drops messages while it is null.
     */
    private Handler mHandler;


    private FragmentManager mFragmentManager;
    /**
     * Overwritten by every method that builds a transaction, since a transaction can be committed
     * only once.
     */
    private FragmentTransaction mFragmentTransaction;

    /**
     * Kept so removeFragment can remove the login page; the bind-phone page is not held, so
     * removeFragment leaves it alone.
     */
    private LoginLogicFragment mLoginLogicFragment;

    private NickNameFragment mNickNameFragment;

    /**
     * Null until a fragment registers; onActivityResult calls it without a check, so it must be
     * set before a pick or crop request returns.
     */
    private ICropOperateCallBack iCropOperateCallBack;
    private FSUserInfoEntity fsUserInfoEntity;

    public void setCropOperateCallBack(ICropOperateCallBack callBack) {
        this.iCropOperateCallBack = callBack;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

        // The no-argument Handler constructor inside MessageHandler binds to the looper of the
        // thread running initView.
        mHandler = new MessageHandler(this);
        mFragmentManager = getSupportFragmentManager();

        initLoginLogicFragment();
    }

    /**
     * 初始化登录选择界面
     */
    private void initLoginLogicFragment() {
        // The login page itself goes on the back stack, so a count of 1 means it is the only page
        // left. onBackPressed relies on this.
        // A login page the manager restored after a recreation is kept, with its back stack entry.
        mLoginLogicFragment = (LoginLogicFragment) mFragmentManager.findFragmentByTag("mLoginLogicFragment");
        // Returning here keeps the restored page from being added a second time on top of itself.
        if (mLoginLogicFragment != null) {
            return;
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mLoginLogicFragment = LoginLogicFragment.newInstance();
        mFragmentTransaction.add(R.id.container, mLoginLogicFragment, "mLoginLogicFragment");
        // commitAllowingStateLoss does not throw if the activity state was already saved, but the
        // change can be lost on a later restore.
        mFragmentTransaction.addToBackStack("mLoginLogicFragment").commitAllowingStateLoss();
    }

    public void initBindMobilePhoneFragment() {

        //对动画资源进行动画设置
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, so going back by
        // popBackStack is animated too.
        mFragmentTransaction.setCustomAnimations(R.anim.view_enter_anim, R.anim.view_exit_anim,R.anim.view_enter_anim, R.anim.view_exit_anim);
        BindMobilePhoneFragment mBindMobilePhoneFragment  = BindMobilePhoneFragment.newInstance();
        // add keeps the pages below in the container, so popping this entry reveals them again.
        mFragmentTransaction.add(R.id.container,mBindMobilePhoneFragment,"mBindMobilePhoneFragment");
        mFragmentTransaction.addToBackStack("mBindMobilePhoneFragment").commitAllowingStateLoss();

    }

    /**
     * Each call makes a new page and overwrites mNickNameFragment, so only the latest one is
     * removed by removeFragment; earlier ones stay on the back stack.
     */
    public void initNickNameFragment(FSUserInfoEntity fsUserInfoEntity ) {
        //对动画资源进行动画设置
        mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setCustomAnimations(R.anim.view_enter_anim, R.anim.view_exit_anim,R.anim.view_enter_anim, R.anim.view_exit_anim);
        mNickNameFragment  = NickNameFragment.newInstance(fsUserInfoEntity);
        mFragmentTransaction.add(R.id.container,mNickNameFragment,"mNickNameFragment");
        mFragmentTransaction.addToBackStack("mNickNameFragment").commitAllowingStateLoss();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {

        int backStackEntryCount = mFragmentManager.getBackStackEntryCount();
        // Example: login page plus bind-phone page gives 2, so back pops to 1; the next back
        // removes the pages and finishes.
        if (backStackEntryCount == 1) {
            removeFragment();
            finish();
        } else {
            // 让fragmentmanager做页面返回逻辑
            mFragmentManager.popBackStack();
        }
    }

    //移除所有的Fragment
    private void removeFragment(){
        // Removes the held pages in a single transaction just before finish.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mLoginLogicFragment != null){
            mFragmentTransaction.remove(mLoginLogicFragment);
            mLoginLogicFragment = null;
        }
        if (mNickNameFragment != null){
            mFragmentTransaction.remove(mNickNameFragment);
            mNickNameFragment = null;
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick is acted on only when RESULT_OK, while a crop result is passed on with any result
        // code so handleCrop decides.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            iCropOperateCallBack.beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            iCropOperateCallBack.handleCrop(resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true stops the default back handling from also running after onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 页面退出
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Codes with no case are only logged and show nothing. Several codes share one message, e.g.
     * 1403 and 405 both show the not-registered text. Java rejects duplicate case labels, so none
     * of the UserConstants values here equals any of the numeric literals or each other.
     */
    public void showError(int error) {

        FSLogcat.d(TAG, "login showError:" + error);
        switch (error) {
            case UserConstants.LOGIN_DEFAULT_ERROR:
                showMsg(R.string.login_error_unknown);// 未知错误
                break;
            case 400: // 客户端错误
            case 404: // 数据库异常
            case 1008: // 没有找到返回记录；
            case 1301: // 登陆过程中设备游客绑定错误
                showMsg(R.string.login_error_account_lockout);// 账户锁定
                break;
            case 403: // 无效的签名
                showMsg(R.string.login_error_wrong_password);
                break;
            case 401: // 信息验证错误
                showMsg(R.string.login_error_code);// 验证码错误
                break;
            case 1027:// 密码错误
            case 1304:// 密码错误
                showMsg(R.string.login_error_wrong_password);// 密码错误
                break;
            case UserConstants.LOGIN_TIME_STAMP_ERROR: // 时间异常
                showMsg(R.string.login_error_time_error);// 系统时间异常
                break;
            case 405: // 未注册
            case 1401: // 密码错误
            case 1403: // 手机号码未注册
                showMsg(R.string.login_error_username_not_registered);// 错误的用户名或者未注册
                break;
            case UserConstants.INVITATION_CODE_NOT_EXISTENT: // 邀请码不存在
                showMsg(R.string.login_error_invitation_code_not_existent);// 邀请码不存在
                break;
            case UserConstants.INVITATION_CODE_NOT_USE: // 邀请码未生效
                showMsg(R.string.login_error_invitation_code_not_use);// 邀请码未生效
                break;
            case UserConstants.LOGIN_SERVICE_ERROR: // 秘钥认证失败
                showMsg(R.string.login_service_error);//初始化失败,请检查网络连接设置
                break;
            case UserConstants.LOGIN_SIGN_ERROR:// 未经身份验证的设备
                showMsg(R.string.login_service_error);//初始化失败,请检查网络连接设置
                break;
            case UserConstants.LOGIN_PHONE_CODE_LIMIT_ERROR:// 短信验证码使用超出次数
                showMsg(R.string.login_error_phone_code_use_limit);// 该手机号获取短信验证码已经达到每天上限
                break;
            case UserConstants.LOGIN_PHONE_SEED_CODE_ERROR:// 短信验证码错误
                showMsg(R.string.login_phone_seed_code_error);// 验证码错误
                break;
            case UserConstants.LOGIN_PHONE_HAS_NOT_BEEN_BOUND_ERROR:// 手机号码未绑定
                showMsg(R.string.login_phone_has_not_been_bound_error);// 该手机号未经绑定
                break;
            case UserConstants.LOGIN_ACCOUNT_LOCKOUT_ERROR://账户已被锁定
                showMsg(R.string.login_error_account_lockout);// 账户锁定
                break;
            case UserConstants.LOGIN_FREQUENTLY_ERROR://获取验证码太频繁
                showMsg(R.string.login_phone_seed_code_frequently_error);
                break;
            case UserConstants.LOGIN_OVER_LIMIT_ERROR://非法连续操作超出限制
                showMsg(R.string.login_over_limit_error);
                break;
            case UserConstants.ERROR_CODE_NOT_INSTALL: // 用户未安装微信
                showMsg(R.string.weixin_not_install);
                break;
            case UserConstants.ERROR_CODE_USER_EMPTY: // 此用户请登录范视
                showMsg(R.string.hint_login_obrilor_user);
                break;
            case UserConstants.ERROR_CODE_PASS_EMPTY: // 密码错误
                showMsg(R.string.password_erro);
                break;
            default:
                break;
        }
    }

    /**
     * 提示
     *
     * @param msg 提示文字的资源 id
     */
    public void showMsg(int msg) {
        // The string resource id travels as Message.what, so the toast is shown on the handler's
        // thread after the current work finishes.
        if (null != mHandler) {
            mHandler.sendEmptyMessage(msg);
        }
    }

    private static class MessageHandler extends Handler {

        /**
         * A weak reference lets a finished activity be collected while a toast message is still
         * queued; such messages are then dropped.
         */
        private WeakReference<Activity> ref;

        MessageHandler(Activity activity) {
            ref = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            Activity activity = ref.get();
            if (activity == null) return;
            // what is passed to the resource-id overload of makeText, so it must be a string
            // resource id.
            Toast.makeText(activity, what, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置结果并关闭页面
     */
    public void close(boolean success) {
        // RESULTCODE_OK (1) equals RESULT_FIRST_USER, not RESULT_OK (-1), and RESULTCODE_NO (0)
        // equals RESULT_CANCELED.
        setResult(success ? UserConstants.RESULTCODE_OK : UserConstants.RESULTCODE_NO, newIntent(success));
        finish();
    }

    private Intent newIntent(boolean status) {

        // The extras are the same for every call except result_status; model_name is always
        // register.
        return new Intent()
                .putExtra("result_status", status)
                .putExtra("model_name", "register");
    }
}
