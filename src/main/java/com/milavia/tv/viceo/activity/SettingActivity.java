/*
 * Settings screen that shows the current cache size, clears caches, toggles a persisted
 * save-to-local preference, opens web pages and an about screen, and confirms logout. initView
 * loads the cache size and the stored preference into the view and into the isSaveToLocal field.
 * Both the row click and the toggle callback go through showToggleChanged, which flips that field
 * and writes it back. Callers open it through start, which asks for a result, and logout sets
 * UserConstants.RESULT_CODE_OK before finishing so the caller can react.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.util.ToastUtils;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.utils.CacheUtils;
import com.milavia.tv.viceo.widegt.LoadingDialog;
import com.milavia.tv.viceo.widegt.NormalDialog;
import com.milavia.tv.viceo.widegt.SlideToggleButton;
import com.milavia.tv.fsuser.UserConstants;

public class SettingActivity extends BaseActivity implements SlideToggleButton.OnToggleChanged {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_clean_cache)
    LinearLayout llCleanCache;
    @BindView(R.id.setting_check_local)
    SlideToggleButton settingCheckLocal;
    @BindView(R.id.ll_save_to_local)
    LinearLayout llSaveToLocal;
    @BindView(R.id.ll_good_evaluate)
    LinearLayout llGoodEvaluate;
    @BindView(R.id.ll_user_protocol)
    LinearLayout llUserProtocol;
    @BindView(R.id.ll_about_xianpai)
    LinearLayout llAboutXianpai;
    @BindView(R.id.tv_exit_login)
    TextView tvExitLogin;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * A new dialog is created for each clear-cache request. The task's pre and post steps show and
     * dismiss it, so it must be assigned before the task executes.
     */
    private LoadingDialog mLoadindDialog;
    private NormalDialog mNormalDialog;
    /**
     * Mirrors the stored PREF_SAVE_TO_LOCAL value. It is loaded in initView and flipped only in
     * showToggleChanged, so it matches the value last written.
     */
    private boolean isSaveToLocal = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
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
        tvTitle.setText(getString(R.string.tv_setting));
        // The cache size is computed when the screen opens and again after clearing, so the label
        // reflects the result.
        tvCache.setText(CacheUtils.getCacheSize(getBaseContext()));
        isSaveToLocal = FSPreference.instance().getBoolean(FSPreference.PrefID
                .PREF_SAVE_TO_LOCAL);
        // The toggle state is set before the listener is attached below, so this initial sync
        // cannot reach onToggle and flip the preference.
        if (isSaveToLocal) {
            settingCheckLocal.setToggleOn();
        } else {
            settingCheckLocal.setToggleOff();
        }
        settingCheckLocal.setOnToggleChanged(this);
    }

    /**
     * Started for a result so the calling activity receives RESULT_CODE_OK when the user logs out
     * here.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivityForResult(intent, UserConstants.REQUEST_CODE_OK);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Inverts isSaveToLocal, moves the toggle to match and persists the new value. For example, a
     * stored false becomes true, the toggle turns on, and true is written to PREF_SAVE_TO_LOCAL.
     * Every call inverts the state once, whichever entry point made it.
     */
    private void showToggleChanged() {
        if (isSaveToLocal) {
            isSaveToLocal = false;
            settingCheckLocal.setToggleOff();
            FSPreference.instance().putBoolean(FSPreference.PrefID.PREF_SAVE_TO_LOCAL, isSaveToLocal);
        } else {
            isSaveToLocal = true;
            settingCheckLocal.setToggleOn();
            FSPreference.instance().putBoolean(FSPreference.PrefID.PREF_SAVE_TO_LOCAL, isSaveToLocal);
        }

    }

    //清除缓存
    @OnClick(R.id.ll_clean_cache)
    public void onLlCleanCacheClicked() {
        // A second tap while the loading dialog is up only dismisses it. The task already running
        // still finishes and updates the label.
        if (mLoadindDialog != null && mLoadindDialog.isShowing()) {
            mLoadindDialog.dismiss();
        } else {
            // The dialog must exist before execute, because onPreExecute shows it on the UI thread
            // before doInBackground starts.
            mLoadindDialog = new LoadingDialog(this, R.style.normal_dialog_style);
            new ClearCacheTask().execute();
        }


    }


    /**
     * An inner, non-static task, so it can reach the activity's dialog and views. Its String type
     * parameters carry nothing: doInBackground reads no params and returns null.
     */
    public class ClearCacheTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoadindDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs off the UI thread. It deletes the video-play cache directory first, then clears
            // the image caches.
            CacheUtils.deleteDirectory(FSDirManager.instance().getCachePath(FSDirManager.CacheDir.CACHE_VIDEO_PLAY));
            CacheUtils.clearImageAllCache(getBaseContext());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The null and showing checks cover the case where the user already dismissed the
            // dialog by tapping the row again.
            if (mLoadindDialog != null && mLoadindDialog.isShowing()) {
                mLoadindDialog.dismiss();
            }
            ToastUtils.toast(getBaseContext(), R.string.clean_cache_success);
            tvCache.setText(CacheUtils.getCacheSize(getBaseContext()));
        }
    }

    //保存到本地
    @OnClick(R.id.ll_save_to_local)
    public void onLlSaveToLocalClicked() {
        showToggleChanged();
    }

    //评分
    @OnClick(R.id.ll_good_evaluate)
    public void onLlGoodEvaluateClicked() {
    }

    //隐私说明
    @OnClick(R.id.ll_private_protocol)
    public void onLlPrivateProtocelClicked() {
        CommonWebActivity.start(this, "http://www.vendor-help.example/help/conceal_policy");
    }

    //用户协议
    @OnClick(R.id.ll_user_protocol)
    public void onLlUserProtocolClicked() {
        CommonWebActivity.start(this, "https://info.vendor-help.example/help/agreements");
    }

    //关于仙派
    @OnClick(R.id.ll_about_xianpai)
    public void onLlAboutXianpaiClicked() {
        AboutXianPaiActivity.start(this);
    }

    //用户退出
    @OnClick(R.id.tv_exit_login)
    public void onTvExitLoginClicked() {
        if (mNormalDialog != null && mNormalDialog.isShowing()) {
            mNormalDialog.dismiss();
        } else {
            // Uses the same tap-to-dismiss pattern as the cache row. Otherwise it builds a new
            // confirmation dialog with iExitLoginCallBack as its handler.
            mNormalDialog = new NormalDialog(this, R.style.normal_dialog_style, iExitLoginCallBack);

            mNormalDialog.setContent("确定退出吗？");
            mNormalDialog.show();
        }
    }

    /**
     * On confirm, it logs out, sets RESULT_CODE_OK for the activity that launched this screen,
     * then closes. Cancel takes no action here.
     */
    protected NormalDialog.IOperateCallBack iExitLoginCallBack = new NormalDialog.IOperateCallBack() {
        @Override
        public void okay() {
            FSUser.getInstance().logout();
            setResult(UserConstants.RESULT_CODE_OK);
            finish();
        }

        @Override
        public void cancel() {

        }
    };

    /**
     * SlideToggleButton的开关回调监听
     */
    @Override
    public void onToggle(boolean on) {
        // The on argument is not read. The new state comes from inverting isSaveToLocal in
        // showToggleChanged.
        showToggleChanged();
    }

}
