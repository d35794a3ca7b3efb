/*
 * Serves as the base for the app's screens: onCreate applies window options chosen by overridable
 * flags, sets the layout, registers with EventBus, sets up the immersion bar, fixes orientation
 * and binds views. It then runs getDataFromIntent and initView, and only after that starts
 * listening for network changes. onResume marks the screen as shown and posts a clipboard check.
 * That check either decodes a marked share link and fetches the linked item, or offers the text as
 * an order number or a search, then shows a popup. onPause clears the shown flag, which
 * onUploadSuccess reads before reporting. onDestroy undoes the observer, immersion bar and
 * EventBus registration.
 */
package com.milavia.tv.viceo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.net.FSNetMonitor;
import com.milavia.tv.fscommon.net.FSNetObserver;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fscommon.util.Utils;
import com.milavia.tv.fsnet.entity.gotyou.PersonalUserEntity;
import com.milavia.tv.fsnet.entity.gotyou.PlanetInfoEntity;
import com.milavia.tv.fsnet.entity.gotyou.ThemeDetailEntity;
import com.milavia.tv.fsnet.entity.gotyou.VideoInfo;
import com.milavia.tv.fsnet.rest.FSReport;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.share.FSShare;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.utils.EditDraftsManager;
import com.milavia.tv.viceo.utils.StringUtils;
import com.milavia.tv.viceo.utils.VideoPublishManager;
import com.milavia.tv.viceo.widegt.CopyLinkPopupWindow;
import com.milavia.tv.viceo.widegt.UploadSuccessPopupWindow;
import com.milavia.tv.viceo.widegt.immersion.ImmersionBar;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Static, so it is shared by every subclass; each onCreate overwrites it with its own class
     * name, so it holds the most recently created activity's name.
     */
    protected static String TAG;
    protected ImmersionBar mImmersionBar;

    /**
     * Written by the network observer on every notify; this class sets it nowhere else, so it
     * stays null until the first notification.
     */
    protected FSNetObserver.NetAction mNetAction;     //网络状态
    /**
     * True only between onResume and onPause; onUploadSuccess uses it so that only a visible
     * screen reports and shows the upload popup.
     */
    private boolean isShow = false;

    /**
     * Read each time the posted clipboard check runs, so a subclass can set it to false before
     * onResume to suppress every clipboard popup on that screen.
     */
    protected boolean mShowCopyWindow = true; //默认为true


    protected abstract int getLayoutResId();

    protected abstract void initView();

    /**
     * Filled in onCreate before initView runs, so initView code and setStatusBarHeight can rely on
     * it.
     */
    protected int mStatusBarHeight = 0;

    /**
     * Stores the latest action in mNetAction before calling the hook, so onNetAvailable and
     * onNetUnavailable can read the current state. It is added at the end of onCreate and removed
     * in onDestroy.
     */
    private FSNetObserver mFsNetObserver = new FSNetObserver() {
        @Override
        public void notify(NetAction mNetAction) {
            BaseActivity.this.mNetAction = mNetAction;
            if (mNetAction.isAvailable()) {
                onNetAvailable();
            } else {
                onNetUnavailable();
            }
        }
    };

    //网络连接后的回调
    protected void onNetAvailable() {

    }

    //网络不可用的回调
    protected void onNetUnavailable() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题
        if (setEnableRequestWindowFeatureNoTitle()) {
            // requestWindowFeature must run before setContentView; Android rejects a feature
            // request once content has been added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        //全屏显示
        if (setEnableFullScreen()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // The layout must exist before ButterKnife.bind and initView, which look up its views.
        setContentView(getLayoutResId());

        if (setEnableEventBus()) {
            EventBus.getDefault().register(this);
        }
        if (setEnableImmersionBar()) {
            initImmersionBar();
        }
        // NOSENSOR ignores the rotation sensor, so subclasses do not have to handle sensor-driven
        // orientation changes.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        mStatusBarHeight = FSScreen.getStatusBarHeight(this);
        ButterKnife.bind(this);
        TAG = this.getComponentName().getClassName();
        // Intent data is read before initView, so initView can use fields filled from the intent.
        getDataFromIntent();
        initView();
        // Registered last, so a network callback can only arrive after initView has set up the
        // views.
        FSNetMonitor.getInstance().addObserver(mFsNetObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        // Posting to the decor view delays the check until the view processes its queue, so the
        // window is attached when the popup calls showAtLocation.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                showCpoyLinkWindow();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FSNetMonitor.getInstance().delObserver(mFsNetObserver);
        if (null != mImmersionBar) {
            mImmersionBar.destroy();
        }
        // Uses the same flag as registration, so an override must return the same value in
        // onCreate and onDestroy.
        if (setEnableEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Reads the clipboard text and offers one popup for it. Marked share links are resolved by a
     * server request, and the clipboard is cleared once a popup is shown. Any other text is shown
     * right away as an order or a search, and the text is saved to preferences. Either way, the
     * same text is not offered again on the next resume.
     */
    private void showCpoyLinkWindow() {

        if (!mShowCopyWindow) { //是否展示copywindow
            return;
        }
        final ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取系统剪贴板
        CharSequence copyData = cm.getText(); // 返回数据包对象
        if (copyData == null) {
            return;
        }
        String data = copyData.toString().trim();

        // Drops short codes: text of six characters or fewer, and numbers of up to 16 characters,
        // never reach a popup.
        if (!isValidCopyData(data)) return;


        // The text most recently offered as an order or a search; both branches skip text equal to
        // it.
        String mRecentCopy = FSPreference.instance().getString(FSPreference.PrefID.PREF_COPY_LINK);

        // A text carrying the marker is treated as a share link, unless it equals the last offered
        // text. This branch never writes the preference. After a successful popup it clears the
        // clipboard instead, and on the next resume the empty text fails isValidCopyData.
        if (!TextUtils.isEmpty(data) && data.contains("【现拍】") && !data.equals(mRecentCopy)) { //优先处理现拍跳转

            // The payload runs from the first € up to, but not including, the last €. Text with a
            // single € yields an empty substring. Text with no € stops here.
            int startIndex = data.indexOf("€");
            int lastIndex = data.lastIndexOf("€");
            if (startIndex == -1) {
                return;
            }

            String result = data.substring(startIndex, lastIndex);
            String decode = new String(Base64.decode(result, Base64.NO_WRAP));

            // The letters v, t, p and u are tested in that order, and the first one present
            // anywhere in the decoded text picks the item type. The id is everything after that
            // letter's first occurrence. For example, "v42" gives video id 42, and "xv42" also
            // gives 42. Decoded text with none of the four letters shows nothing.
            if (decode.indexOf('v') != -1) {//视频

                int index = decode.indexOf("v");
                String videoIdStr = decode.substring(index + 1, decode.length());
                // Only the video id is parsed to an int. The other branches pass the id string as
                // it is. An id that is no number offers nothing.
                int videoId;
                try {
                    videoId = Integer.parseInt(videoIdStr);
                } catch (NumberFormatException e) {
                    return;
                }
                GotYou.instance().getVideoInfo(videoId, new FSSubscriber<VideoInfo>() {
                    @Override
                    public void onSuccess(VideoInfo videoInfo) {
                        // The popup appears only for an OK response while this screen is still
                        // there. Otherwise, as on a failure, the clipboard is left unchanged.
                        if (!videoInfo.isOK() || isDestroyed()) {
                            return;
                        }
                        CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(BaseActivity.this, "VIDEO", videoInfo);
                        copyLinkPopupWindow.showAtLocation(BaseActivity.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(BaseActivity.this));
                        // Replacing the clipboard with empty text keeps the same link from
                        // producing another popup on later resumes.
                        ClipData newPlainText = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(newPlainText);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
            } else if (decode.indexOf('t') != -1) {//话题详情
                // The topic id is passed as a string, with no numeric check.
                int index = decode.indexOf("t");
                String topicIdStr = decode.substring(index + 1, decode.length());
                GotYou.instance().getThemeDetail(topicIdStr, new FSSubscriber<ThemeDetailEntity>() {
                    @Override
                    public void onSuccess(ThemeDetailEntity themeDetailEntity) {
                        // Same rule as the video branch: no popup for a non-OK response or a
                        // destroyed screen, and the clipboard stays unchanged.
                        if (!themeDetailEntity.isOK() || isDestroyed()) {
                            return;
                        }
                        CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(BaseActivity.this, "TOPIC", themeDetailEntity);
                        copyLinkPopupWindow.showAtLocation(BaseActivity.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(BaseActivity.this));
                        ClipData newPlainText = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(newPlainText);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
            } else if (decode.indexOf('p') != -1) {//星球

                // The planet id is passed as a string and handled like the topic branch.
                int index = decode.indexOf("p");
                String planetIdStr = decode.substring(index + 1, decode.length());
                GotYou.instance().getPlanetInfo(planetIdStr, new FSSubscriber<PlanetInfoEntity>() {
                    @Override
                    public void onSuccess(PlanetInfoEntity planetInfoEntity) {
                        if (!planetInfoEntity.isOK() || isDestroyed()) {
                            return;
                        }
                        CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(BaseActivity.this, "PLANET", planetInfoEntity);
                        copyLinkPopupWindow.showAtLocation(BaseActivity.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(BaseActivity.this));
                        ClipData newPlainText = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(newPlainText);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
            } else if (decode.indexOf('u') != -1) {//个人中心

                // The user id is passed as a string; a successful response shows the PERSONAL
                // popup and clears the clipboard.
                int index = decode.indexOf("u");
                String userIdStr = decode.substring(index + 1, decode.length());
                GotYou.instance().getPersonalUserInfo(userIdStr, new FSSubscriber<PersonalUserEntity>() {
                    @Override
                    public void onSuccess(PersonalUserEntity personalUserEntity) {
                        if (!personalUserEntity.isOK() || isDestroyed()) {
                            return;
                        }
                        CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(BaseActivity.this, "PERSONAL", personalUserEntity);
                        copyLinkPopupWindow.showAtLocation(BaseActivity.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(BaseActivity.this));
                        ClipData newPlainText = ClipData.newPlainText("", "");
                        cm.setPrimaryClip(newPlainText);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
            }

        } else if (!data.equals(mRecentCopy) && !TextUtils.isEmpty(data)) {

            boolean isNumber = StringUtils.isNumber(data);
            // For example, an 18-digit string that StringUtils.isNumber accepts becomes an order;
            // 17 digits, or any non-numeric text, goes to search.
            if (isNumber && data.length() >= 18) { //纯数字并且大于等于18位的，作为订单编号处理

                CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(this, "ORDER", data);
                copyLinkPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(this));
                // Dims the screen behind the order popup; the dismiss listener restores full alpha
                // and clears the dim flag.
                setBackgroundAlpha(this, 0.5f);
                copyLinkPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(BaseActivity.this, 1f);
                    }
                });
                // The clipboard is left as is, so saving the text is what keeps it from
                // reappearing on the next resume.
                FSPreference.instance().putString(FSPreference.PrefID.PREF_COPY_LINK, data);

            } else {

                // The search popup uses no dimming, so it needs no dismiss listener.
                CopyLinkPopupWindow copyLinkPopupWindow = new CopyLinkPopupWindow(this, "SEARCH", data);
                copyLinkPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, FSScreen.getStatusBarHeight(this));
                FSPreference.instance().putString(FSPreference.PrefID.PREF_COPY_LINK, data);

            }

        }

    }

    /*
        判断剪切板数据是否合法,过滤一些6位的校验码
     */
    private boolean isValidCopyData(String data) {
        // For example, "123456" and "abcdef" are both rejected here.
        if (data.length() <= 6) {
            return false;
        }
        // Rejects text of at most 16 characters that Utils.isNumeric accepts; "1234567" is
        // rejected, and "hello world" passes.
        return !(Utils.isNumeric(data) && data.length() <= 16);
    }

    /*
* 初始化沉浸式状态栏
* */
    protected void initImmersionBar() {

        // The builder takes its settings from the five overridable hooks, so a subclass changes
        // the status bar by overriding those hooks, not this method. The instance is kept so
        // onDestroy can destroy it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(setEnableKeyboard())  //解决软键盘与底部输入框冲突问题
                .navigationBarWithKitkatEnable(setEnableNavigationBarWithKitkat())  //是否可以修改安卓5.0以上虚拟导航的颜色
                .fitsSystemWindows(setEnableFitsSystemWindows())  //使用该属性,必须指定状态栏颜色
                .statusBarColor(setStatusBarColor())  //状态栏颜色
                .statusBarDarkFont(setEnableStatusBarDarkFont())  //状态栏字体是深色，不写默认为亮色
                .init();
    }

    /*
    是否启用ImmersionBar,
     */
    protected abstract boolean setEnableImmersionBar();

    /**
     * 設置Window為無標題
     */
    protected boolean setEnableRequestWindowFeatureNoTitle() {
        return false;
    }

    /*
    设置全屏显示
     */
    protected boolean setEnableFullScreen() {
        return false;
    }

    /*
    解决软键盘与底部输入框冲突问题,
    如果为true请在xml根布局添加 android:fitsSystemWindows="true"属性
     */
    protected boolean setEnableKeyboard() {
        return true;
    }

    /*
    是否可以修改安卓5.0以上虚拟导航的颜色
     */
    protected boolean setEnableNavigationBarWithKitkat() {
        return true;
    }

    /*
    状态栏字体是深色，不写默认为亮色
     */
    protected boolean setEnableStatusBarDarkFont() {
        return false;
    }

    /**
     * 设置之前请配置状态栏颜色
     */
    protected boolean setEnableFitsSystemWindows() {
        return true;
    }

    /**
     * 设置 statusbar 的颜色
     */
    protected int setStatusBarColor() {
        // A color resource id, not an ARGB value; initImmersionBar passes it to statusBarColor.
        return R.color.transparent;
    }

    /*
        设置statusbar颜色
     */
    @Deprecated
    @SuppressLint("NewApi")
    protected void setStatusBarColor(Activity activity, int color, boolean fitsSystemWindows) {
        // Builds a separate ImmersionBar that is not stored in mImmersionBar, with fullScreen set;
        // color is a resource id.
        ImmersionBar.with(activity)
                .statusBarColor(color)
                .fitsSystemWindows(fitsSystemWindows)
                .fullScreen(true)
                .init();
    }

    /*
        通过颜色值(例如:0xff000000)设置statusbar颜色
     */
    @Deprecated
    protected void setStatusBarColorInt(Activity activity, int color, boolean fitsSystemWindows) {
        // Same as the method above, except that color is a literal ARGB int.
        ImmersionBar.with(activity)
                .statusBarColorInt(color)
                .fitsSystemWindows(fitsSystemWindows)
                .fullScreen(true)
                .init();
    }

    /**
     * 是否启用EventBus
     */
    protected boolean setEnableEventBus() {
        // Both onCreate and onDestroy read this value, so an override must return a constant.
        return true;
    }

    protected void getDataFromIntent() {
    }


    /**
     * Runs on the posting thread and does nothing.
     */
    @Subscribe
    public void onUploadFailed(VideoPublishManager.UploadResult uploadResult) {
    }


    /**
     * Receives every UploadResult, whatever its result id. A visible screen reports it, with empty
     * ids and 0 for anything but UPLOAD_SUCCESS, or with the upload's ids and 1 for a success, and
     * then shows the popup in either case. A nonzero record id removes the saved edit even when
     * the screen is not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadSuccess(VideoPublishManager.UploadResult uploadResult) {
        if (isShow) {
            if (uploadResult.getmResultID() != VideoPublishManager.UPLOAD_SUCCESS) {
                FSReport.instance().upload("", "", 0);
            } else {
                FSReport.instance().upload(uploadResult.getmId(), uploadResult.getmVideoId(), 1);
            }

            new UploadSuccessPopupWindow().show(this,
                    getWindow().getDecorView().findViewById(android.R.id.content),
                    uploadResult);
        }
        if (uploadResult.getmResultRecordId() != 0) {
            EditDraftsManager.getInstance().removeEditFinal(uploadResult.getmResultRecordId());
        }
    }


    public boolean isShow() {
        return isShow;
    }

    //隐藏软键盘
    protected void hideSoftKeyboard() {
        // Changes the window's soft input mode rather than calling the input method service, so
        // the keyboard is hidden through the window state.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only these two request codes are forwarded to the Tencent SDK with the share listener;
        // all other results go unhandled here.
        if (requestCode == 10104 || requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, FSShare.getInstance().getTencentIUiListener());
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Exactly 1 clears the dim-behind flag, and any other value sets it; setAttributes applies
        // both the alpha and the flag change.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    //设置头部距离
    protected void setStatusBarHeight(View view) {
        // Changes the height in place on the view's existing layout params, so the view must
        // already have params, for example from being inflated inside a parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = mStatusBarHeight;
    }
}
