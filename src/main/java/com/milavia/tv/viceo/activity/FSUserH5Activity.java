/*
 * Hosts a web page for account flows (registration, password reset, phone binding, promotion) and
 * lets that page call back into native code. A static start method builds the launch intent,
 * initView maps the mode name to a Model, and buildUrl adds app and device parameters (plus the
 * user id and token for some modes) to the page address. The page calls invoke through the
 * "FunJSBridge" object, and each call is posted to the UI thread and dispatched by action name.
 * For login and skin requests, the page's callback name is stored in mLoadJSMethods, and a
 * javascript: URL later runs that callback with JSON. close reports the outcome to the launching
 * activity through setResult.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fscommon.appinfo.FSUdid;
import com.milavia.tv.fscommon.log.FSLogcat;
import com.milavia.tv.fscommon.util.Utils;
import com.milavia.tv.fsnet.entity.FSUserBaseEntity;
import com.milavia.tv.fsnet.entity.FSUserInfoEntity;
import com.milavia.tv.fsnet.entity.play.FSBaseEntity;
import com.milavia.tv.fsnet.rest.FSCreditUtils;
import com.milavia.tv.fsnet.subscriber.UserSubscriber;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.ui.FSViceoApp;
import com.milavia.tv.viceo.widegt.DialogCancleBindMobile;
import com.milavia.tv.viceo.widegt.TopBar;
import com.obrilor.http.FSHttpException;
import com.obrilor.http.FSHttpParams;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import com.milavia.tv.fsuser.UserConstants;

public class FSUserH5Activity extends BaseActivity implements TopBar.OnClickListener, DialogCancleBindMobile.DialogCancleBindMobileCallback{
    private static final String TAG = "FSUserH5Activity";
    /**
     * Extra keys shared by start, which writes them, and the rest of the class, which reads them
     * back from getIntent.
     */
    private static final String BUNDLE_MODEL = "model_name";
    private static final String BUNDLE_MID = "mid";
    private static final String BUNDLE_MTYPE = "mtype";
    private static final String BUNDLE_EXTRA_URL = "extra_url";
    /**
     * Holds the launcher's class name so the LOGIN action can tell whether this page was opened
     * from LoginActivity.
     */
    private static final String BUNDLE_CLASS = "last_class_name";

    @BindView(R.id.userh5_topbar)
    TopBar mTopBar;

    @BindView(R.id.userh5_content)
    WebView mWebView;

    @BindView(R.id.load_progressbar)
    ProgressBar mLoadingProgressView;

    /**
     * Set once in initView and never null afterwards, because Model.find falls back to UNKNOWN.
     */
    private Model mModel;
    private Gson gson = new Gson();
    /**
     * Maps each bridge action to the JavaScript function name the page asked to be called back. It
     * is created lazily by putJSMethod, so readers must check for null.
     */
    private HashMap<H5Action, String> mLoadJSMethods;
    /**
     * Argument 1 is the callback function name and argument 2 is its JSON argument. For example,
     * "onLogin" and {"a":1} give javascript:onLogin({"a":1}).
     */
    private String mLoadJSFormat = "javascript:%1$s(%2$s)";

    @Override
    protected void onResume() {
        // The WebView is resumed before super.onResume, undoing the timer pause done in onPause.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Utils.hideSoftInputWindow(this);
        if (mWebView != null) {
            // WebView.pauseTimers pauses JavaScript timers process-wide, not only for this view,
            // so onResume must resume them.
            mWebView.pauseTimers();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is hidden and destroyed before the activity's own teardown in
            // super.onDestroy.
            mWebView.setVisibility(View.GONE);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    public static void start(Activity activity, Model model) {
        start(activity, model, "");
    }

    public static void start(Activity activity, Model model, String extraUrl) {
        start(activity, model, "", "", extraUrl);
    }

    public static void start(Activity activity, Model model, String mid, String mtype) {
        start(activity, model, mid, mtype, "");
    }

    /**
     * Every other start overload funnels into this one, passing empty strings for the values it
     * does not supply. The result comes back to the caller's onActivityResult under
     * REQUESTCODE_USERH5, with extras built by newIntent.
     */
    public static void start(Activity activity, Model model, String mid, String mtype, String extraUrl) {
        Intent intent = new Intent(activity, FSUserH5Activity.class);
        intent.putExtra(BUNDLE_MODEL, model.name);
        intent.putExtra(BUNDLE_MID, mid);
        intent.putExtra(BUNDLE_MTYPE, mtype);
        intent.putExtra(BUNDLE_EXTRA_URL, extraUrl);
        intent.putExtra(BUNDLE_CLASS, activity.getClass().getName());
        activity.startActivityForResult(intent, UserConstants.REQUESTCODE_USERH5);
    }

    @Override
    protected void initView() {
        // A missing or unmatched mode name resolves to UNKNOWN rather than null, so the switches
        // below never see null.
        mModel = Model.find(getIntent().getStringExtra(BUNDLE_MODEL));
        initTopBar();
        initWebView();
    }

    private void initTopBar() {
        // Registration texts are the defaults. PUBLICITY has no case and keeps them, while UNKNOWN
        // replaces only the title.
        mTopBar.setCentreText(R.string.registe);
        mTopBar.setRightText(R.string.personal_buy_record);
        mTopBar.setOnClickListener(this);
        switch (mModel) {
            case SIGNIN:
                mTopBar.setRightText("");
                break;
            case RPASSWORD:
                mTopBar.setCentreText(R.string.password_find);
                mTopBar.setRightText("");
                break;
            case MOBILE:
                mTopBar.setCentreText(R.string.bind_phone);
                mTopBar.setRightText("");
                break;
            case UNKNOWN:
                mTopBar.setCentreText(R.string.funshon_vip_center);
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Appends an app marker and the app version name to the WebView's default user agent, so
        // the page receives both.
        settings.setUserAgentString(settings.getUserAgentString() + " obrilorPlayer/" + FSAppInfo.VERISON_NAME);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setInitialScale(100);
        // Exposes this activity to page scripts under the name FunJSBridge. Only the
        // @JavascriptInterface invoke methods can be called from the page.
        mWebView.addJavascriptInterface(this, "FunJSBridge");
        mWebView.setWebViewClient(new UserH5WebViewClient(mLoadingProgressView));
        mWebView.setWebChromeClient(new UserH5WebChromeClient(this, mLoadingProgressView));

        load();
    }

    private void load() {
        String url = buildUrl();
        // buildUrl returns null when parameter encoding fails, and in that case nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FSLogcat.d(TAG, "load() -- " + url);
        mWebView.loadUrl(url);
    }

    private String buildUrl() {
        FSHttpParams params = FSHttpParams.newParams();
        params.put("app_code", "aphone_v_viceo");
        params.put("alliance", "" + FSAppInfo.CHANNEL_ID);
        params.put("version", FSAppInfo.VERISON_NAME);
        params.put("fudid", FSUdid.getInstance().get());
        // Only PUBLICITY and MOBILE add the user id and token, and only when a user is signed in.
        // Every other mode sends just the app and device parameters.
        switch (mModel) {
            case PUBLICITY:
            case MOBILE:
                FSUserInfoEntity userInfo = FSUser.getInstance().getUserInfo();
                if (userInfo == null) {
                    break;
                }
                params.put("user_id", userInfo.getUser_id());
                params.put("token", userInfo.getToken());
                break;
        }

        try {
            StringBuilder builder = new StringBuilder();
            // A non-empty extra URL replaces the mode's default address as the base.
            String extraUrl = getBundleString(BUNDLE_EXTRA_URL);
            if (TextUtils.isEmpty(extraUrl)) {
                builder.append(mModel.url);
            } else {
                builder.append(extraUrl);
            }
            // A "?" found nowhere, or only at index 0, counts as no query. For example, the MOBILE
            // address has none, so "?" is added before the encoded params; otherwise "&" joins
            // them.
            if (builder.lastIndexOf("?") <= 0) {
                builder.append('?');
            } else {
                builder.append('&');
            }
            return builder.append(params.encode()).toString();
        } catch (FSHttpException e) {
            return null;
        }
    }

    private String getBundleString(String key) {
        String value = getIntent().getStringExtra(key);
        // Null and empty extras both become "", so callers only compare against strings.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * The one-argument form forwards an empty payload, which parseObject turns into null.
     */
    @JavascriptInterface
    public void invoke(String action) {
        invoke(action, "");
    }

    @JavascriptInterface
    public void invoke(String action, String json) {
        FSLogcat.d(TAG, "invoke() action = " + action + "\n json=" + json);
        // Bridge methods are called on a WebView background thread, so the work is posted to the
        // UI thread, where the views and the WebView may be touched.
        mWebView.post(new ProcessInvokeRunnable(action, json));
    }


    /**
     * Runs one bridge call on the UI thread. Actions with no case here, including
     * TOREGISTERPROTOCL and any unmatched name that find turns into UNKNOWN, are ignored.
     */
    class ProcessInvokeRunnable implements Runnable {
        String mAction;
        String mJson;

        public ProcessInvokeRunnable(String mAction, String mJson) {
            this.mAction = mAction;
            this.mJson = mJson;
        }

        @Override
        public void run() {
            H5Action action = H5Action.find(mAction);
            switch (action) {
                case REGISTERSUCCESS:
                    registerSuccess(mJson);
                    break;
                case PASSWORDSUCCESS:
                    showMsg(R.string.password_find_success);
                    close(true);
                    break;
                case LOGIN:
                    Login login = parseObject(Login.class, mJson);
                    String callback = "";
                    if (login != null) {
                        callback = login.getCallback();
                    }
                    // With no callback name and a LoginActivity launcher, the page closes with a
                    // false result, so the flow returns to that login screen instead of opening
                    // another one.
                    if (TextUtils.isEmpty(callback) && TextUtils.equals(getBundleString(BUNDLE_CLASS), LoginActivity.class.getName())) {
                        close(false);
                        return;
                    }
                    putJSMethod(action, callback);
                    toLogin();
                    break;
                case CLOSE:
                    close(false);
                    break;
                case MOBILE:
                    try {
                        // An empty payload gives a null entity, and a malformed one makes Gson
                        // throw. Either way the exception is caught and printed, and the page
                        // stays open.
                        FSUserBindPhoneEntity entity = parseObject(FSUserBindPhoneEntity.class, mJson);
                        FSUser.getInstance().updateUserMobile(entity.getPhone());
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case GET_PAGE_SKIN:
                    GetPageSkin getPageSkin = parseObject(GetPageSkin.class, mJson);
                    if (getPageSkin != null) {
                        String skinCallBack = getPageSkin.getCallback();
                        // putJSMethod ignores an empty name, so a callback stored by an earlier
                        // request stays in use.
                        putJSMethod(action, skinCallBack);
                    }
                    getPageSkin();
                    break;
                default:

                    break;
            }
        }
    }


    /**
     * Parses the registration payload and loads the new user's info, then routes every outcome (no
     * payload, error, failure, success) into the boolean overload.
     */
    private void registerSuccess(String json) {
        FSLogcat.d(TAG, "registerSuccess()");
        FSUserLoginEntity entity = parseObject(FSUserLoginEntity.class, json);
        if (entity == null) {
            registerSuccess(false);
            return;
        }
        FSUser.getInstance().getRegistUserInfo(entity.getUser_id(), entity.getToken(), new UserSubscriber<FSUserInfoEntity>() {

            @Override
            public void onError(int code, String msg) {
                registerSuccess(false);
            }

            @Override
            public void onSuccess(FSUserInfoEntity fsUserInfoEntity) {
                registerSuccess(true);
            }

            @Override
            public void onFailed(Throwable e) {
                registerSuccess(false);
            }
        });
    }

    /**
     * Shows a message, reports a "register" credit on success (with empty ids if no user info is
     * cached), and then closes. The result code is 1 on success and 0 otherwise.
     */
    private void registerSuccess(boolean getUserInfoResult) {
        FSLogcat.d(TAG, "registerSuccess " + getUserInfoResult);
        if (!getUserInfoResult) {
            showMsg(R.string.get_userinfo_fail);
        } else {
            if (FSUser.getInstance().getUserInfo() != null) {
                FSCreditUtils.instance().reportCredit(FSViceoApp.mFSViceoApp, "register", FSUser.getInstance().getUserInfo().getUser_id(), FSUser.getInstance().getUserInfo().getToken());
            } else {
                FSCreditUtils.instance().reportCredit(FSViceoApp.mFSViceoApp, "register", "", "");
            }
            showMsg(R.string.register_success);
        }
        close(getUserInfoResult);
    }

    /**
     * Returns null for a null or empty string. Malformed JSON makes Gson throw a
     * JsonSyntaxException, which this method does not catch.
     */
    private <T> T parseObject(Class<T> clazz, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    @Override
    public void onClick(TopBar.Seat seat) {
        switch (seat) {
            case LEFT:
                // In binding mode, a signed-in user with no phone number must confirm through the
                // dialog before leaving. The dialog's quit callback signs the user out.
                if (mModel == Model.MOBILE && FSUser.getInstance().getUserInfo() != null && TextUtils.isEmpty(FSUser.getInstance().getUserInfo().getData().getPhone())) {
                    DialogCancleBindMobile dialogCancleBindMobile = new DialogCancleBindMobile(this, this);
                    dialogCancleBindMobile.show();
                    return;
                }
                // Otherwise the back arrow first steps back through the page history and finishes
                // only when there is none.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
                break;
            case RIGHT:
                // Only registration mode acts on the right button. The other modes either hide its
                // text or leave the press without effect.
                switch (mModel) {
                    case SIGNIN:
                        finish();
                        break;
                }
                break;
        }
    }

    public void close(boolean result) {
        // Result code 1 or 0 matches the result_status extra. The mode name is also returned so
        // the caller can tell which flow ended.
        setResult(result ? 1 : 0, newIntent(result));
        finish();
    }

    private Intent newIntent(boolean result) {
        return new Intent()
                .putExtra("result_status", result)
                .putExtra(BUNDLE_MODEL, mModel.name);
    }

    private void showMsg(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    private void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The name field is the exact, case-sensitive action string the page passes to invoke.
     */
    public enum H5Action {
        REGISTERSUCCESS("registerSuccess", "注册成功", FSUserLoginEntity.class),
        PASSWORDSUCCESS("passwordSuccess", "密码找回成功", FSUserLoginEntity.class),
        TOREGISTERPROTOCL("toRegisterProtocol", "调起注册协议", FSUserLoginEntity.class),
        LOGIN("toPageLogin", "登录", Login.class),
        CLOSE("close", "关闭", null),
        GET_PAGE_SKIN("getPageSkin", "获取皮肤颜色", GetPageSkin.class),
        MOBILE("bindPhoneSuccess", "绑定手机", FSUserBindPhoneEntity.class),
        UNKNOWN("unknown", "未知的操作", FSBaseEntity.class);
        public String name;
        public String desc;
        public Class<?> clazz;

        H5Action(String name, String desc, Class<?> clazz) {
            this.name = name;
            this.desc = desc;
            this.clazz = clazz;
        }

        /**
         * Unmatched or null names return UNKNOWN, which the dispatcher ignores.
         */
        public static H5Action find(String value) {
            for (H5Action action : values()) {
                if (action.name.equals(value)) {
                    return action;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Gson fills these fields from the registration payload by field name, so user_id, user_name
     * and token must match the page's JSON keys.
     */
    public static class FSUserLoginEntity extends FSUserBaseEntity {

        private static final long serialVersionUID = -450251794857651050L;

        private String user_id;
        private String user_name;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }


    }

    /**
     * Receives the bindPhoneSuccess payload, where the page's JSON key must be "phone".
     */
    public static class FSUserBindPhoneEntity extends FSUserBaseEntity {

        private static final long serialVersionUID = -450251794857651051L;

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_userh5;
    }

    /**
     * The name field travels in the launch intent and the result intent. The url field is the
     * default page base, which a non-empty extra URL overrides.
     */
    public enum Model {

        RPASSWORD("resetPassword", "重置密码", "http://v.vendor.example/account/password?"),
        SIGNIN("signin", "注册", "http://v.vendor.example/account/reg?"),
        PUBLICITY("publicity", "推广活动", "https://m.vendor.example"),
        MOBILE("bindmobile", "实名认证", "https://v.vendor.example/account/bind_phone"),
        UNKNOWN("unKnown", "未知的", "http://m.vendor.example");

        public String name;
        public String desc;
        public String url;

        Model(String name, String desc, String url) {
            this.name = name;
            this.desc = desc;
            this.url = url;
        }

        /**
         * Matching is exact and case-sensitive, and null or unknown names fall back to UNKNOWN.
         */
        public static Model find(String value) {
            for (Model type : values()) {
                if (type.name.equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    public static class UserH5WebChromeClient extends WebChromeClient {

        private Context mContext;

        private ProgressBar mLoadingProgressBar;

        public UserH5WebChromeClient(Context context, ProgressBar loadingProgressBar) {
            this.mContext = context;
            this.mLoadingProgressBar = loadingProgressBar;
        }


        /**
         * Replaces the page's alert with a native dialog that cannot be cancelled, so it can only
         * be dismissed with OK, which calls result.confirm. Returning true tells the WebView that
         * the alert has been handled here.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            FSLogcat.d(TAG, "onJsAlert\nurl=" + url + "\nmessage="
                    + message);
            Dialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.tip).setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    }).create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url,
                                   String message, JsResult result) {
            FSLogcat.d(TAG, "onJsConfirm\nurl=" + url + "\nmessage="
                    + message);
            // Confirm and prompt dialogs are only logged and then left to the default handling.
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            FSLogcat.d(TAG,
                    "onJsPrompt\nurl=" + url + "\nmessage=" + message
                            + "\ndefaultValue=" + defaultValue);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null != mLoadingProgressBar) {
                mLoadingProgressBar.setProgress(newProgress);
            }
        }

    }

    /**
     * It is an inner class rather than static, because it calls the activity's startActivity.
     */
    public class UserH5WebViewClient extends WebViewClient {

        private ProgressBar mLoadingProgressBar;

        public UserH5WebViewClient(ProgressBar loadingProgressBar) {
            super();
            this.mLoadingProgressBar = loadingProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                // Phone, mail, map and the last listed scheme are handed to an external app. If no
                // app can take the intent, the exception is logged and false lets the WebView try
                // the URL itself.
                if (url.startsWith("tel:")
                        || url.startsWith("mailto:")
                        || url.startsWith("geo:")
                        || url.startsWith("mqqwpa:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Throwable e) {
                        FSLogcat.d(TAG, "open communication", e);
                        return false;
                    }
                }
            }

            // Every other URL, including empty ones, keeps loading inside this WebView.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null != mLoadingProgressBar) {
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                mLoadingProgressBar.setMax(100);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (null != mLoadingProgressBar) {
                mLoadingProgressBar.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);

        }

    }

    /**
     * Stores or overwrites the callback name for one action. A null action or an empty name leaves
     * the map unchanged.
     */
    public void putJSMethod(H5Action action, String value) {
        if (action == null || TextUtils.isEmpty(value)) {
            return;
        }
        if (mLoadJSMethods == null) {
            mLoadJSMethods = new HashMap<>();
        }
        mLoadJSMethods.put(action, value);
    }

    /**
     * Needs a stored LOGIN callback. A signed-in user's info is sent to that callback as JSON, but
     * only while the page is on the base host. Otherwise LoginActivity is opened, and a successful
     * login there comes back through onActivityResult, which calls this method again.
     */
    public void toLogin() {
        if (mLoadJSMethods == null) {
            FSLogcat.d(TAG, "mLoadJSMethods is null");
            return;
        }
        String method = mLoadJSMethods.get(H5Action.LOGIN);
        if (TextUtils.isEmpty(method)) {
            FSLogcat.d(TAG, "method is null");
            return;
        }
        if (FSUser.getInstance().isLogin() && FSUser.getInstance().getUserInfo() != null) {
            if (isStartHostPage()) {
                mWebView.loadUrl(String.format(mLoadJSFormat, method, gson.toJson(FSUser.getInstance().getUserInfo())));
            }
        } else {
            LoginActivity.start(this);
        }
    }

    /**
     * True only when the base address and the current page share a host. For example, a base on
     * one host and a page that has navigated to another host gives false, as does any unparsable
     * host.
     */
    private boolean isStartHostPage() {
        String base = getBundleString(BUNDLE_EXTRA_URL);
        if (TextUtils.isEmpty(base)) {
            base = mModel.url;
        }
        String current = mWebView.getUrl();
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(current)) {
            return false;
        }
        String host = Uri.parse(base).getHost();
        return host != null && host.equals(Uri.parse(current).getHost());
    }

    private void getPageSkin() {
        if (mLoadJSMethods == null) {
            FSLogcat.d(TAG, "mLoadJSMethods is null");
            return;
        }
        String method = mLoadJSMethods.get(H5Action.GET_PAGE_SKIN);
        if (TextUtils.isEmpty(method)) {
            FSLogcat.d(TAG, "method is null");
            return;
        }
        // Both colours come from resources, and PageSkin turns them into rgb strings that drop
        // alpha. For example, 0xFFFF8000 becomes "rgb(255,128,0)".
        int buttionColor = ContextCompat.getColor(this, R.color.text_select);
        int buttionTextColor = ContextCompat.getColor(this, R.color.dialog_text);
        PageSkin pageSkin = new PageSkin(buttionColor, buttionTextColor);
        FSLogcat.d(TAG, "pageSkin" + gson.toJson(pageSkin));
        mWebView.loadUrl(String.format(mLoadJSFormat, method, gson.toJson(pageSkin)));
    }


    @Override
    protected boolean setEnableImmersionBar() {
        // Returns true for the base activity's immersion-bar hook and pairs it with a transparent
        // status bar colour resource.
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public void quit() {
        FSUser.getInstance().logoutForNoMobile();
        finish();
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
        // Mirrors the top bar's back arrow: in binding mode, a user without a phone gets the
        // confirmation dialog, and the key is consumed.
        if (KeyCode == KeyEvent.KEYCODE_BACK
                && mModel == Model.MOBILE
                && FSUser.getInstance().getUserInfo() != null
                && TextUtils.isEmpty(FSUser.getInstance().getUserInfo().getData().getPhone())
        ) {
            DialogCancleBindMobile dialogCancleBindMobile = new DialogCancleBindMobile(this, this);
            dialogCancleBindMobile.show();
            return true;
        }
        // History navigation consumes the key, and otherwise the page finishes.
        if (KeyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (KeyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(KeyCode, keyEvent);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UserConstants.REQUESTCODE_LOGIN:
                // The login retry runs only for an OK result whose result_status extra is true, so
                // a cancelled login leaves the page as it is.
                if (resultCode == UserConstants.RESULTCODE_OK && data != null && data.getBooleanExtra("result_status", false)) {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Gson target for the toPageLogin payload, whose callback field names the page function that
     * receives the user info.
     */
    public static class Login implements Serializable {
        private String callback;

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }

    /**
     * Gson target for the getPageSkin payload, whose callback field names the page function that
     * receives the colours.
     */
    public static class GetPageSkin implements Serializable {
        private String callback;

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }
    }

    /**
     * Colours are kept as strings so the JSON sent to the page carries rgb(r,g,b) values. The
     * no-argument constructor leaves both fields null.
     */
    public static class PageSkin implements Serializable {
        private String buttonColor;
        private String buttonTextColor;

        public PageSkin(int buttonColor, int buttonTextColor) {
            setButtonColor(buttonColor);
            setButtonTextColor(buttonTextColor);
        }

        public PageSkin() {
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(int buttonColor) {
            this.buttonColor = "rgb(" + Color.red(buttonColor) + "," + Color.green(buttonColor) + "," + Color.blue(buttonColor) + ")";
        }

        public String getButtonTextColor() {
            return buttonTextColor;
        }

        public void setButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = "rgb(" + Color.red(buttonTextColor) + "," + Color.green(buttonTextColor) + "," + Color.blue(buttonTextColor) + ")";
        }
    }
}
