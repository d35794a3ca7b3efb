package com.milavia.tv.viceo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.actionbar.ActionbarConfig;
import com.milavia.tv.viceo.widegt.actionbar.NormalActionbar;

/**
 * A web page inside the app: the help, agreement and privacy pages, and the base of the goods,
 * coin and H5 pages. The url and an optional title come as the extras "web_view_url" and
 * "web_view_title"; without a title the page's own title is shown. Subclasses change the bar
 * (configActionbar), the url actually loaded (buildUrl) and the script bridge (createJsInterface).
 */
public class CommonWebActivity extends BaseActivity {

    public static final String EXTRA_URL = "web_view_url";
    public static final String EXTRA_TITLE = "web_view_title";
    /**
     * The name under which the page's scripts reach the object of createJsInterface.
     */
    public static final String JS_INTERFACE_NAME = "JSBridge";

    protected NormalActionbar mNormalActionbar;
    protected WebView mWebView;
    protected String mUrl;
    protected String mTitle;

    public static void start(Context context, String url) {
        start(context, url, "");
    }

    /**
     * A context that is not an activity (the privacy dialog passes the base context) starts the
     * page in a new task.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void getDataFromIntent() {
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        mNormalActionbar = findViewById(R.id.web_actionbar);
        mWebView = findViewById(R.id.web_view);
        configActionbar();

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in this page; other schemes go to the app that handles them.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (Exception e) {
                    // no app for that scheme: the page stays as it is
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(mTitle) && mNormalActionbar != null) {
                    mTitle = title;
                    configActionbar();
                }
            }
        });
        Object jsInterface = createJsInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
        }
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(buildUrl(mUrl));
        }
    }

    /**
     * A back arrow that steps back through the page history, then closes, and the title.
     */
    protected void configActionbar() {
        mNormalActionbar.configActionbar(new ActionbarConfig.Build()
                .setLeftImageId(R.drawable.personal_home_page_back)
                .setTitle(mTitle)
                .setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mWebView != null && mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                })
                .build());
    }

    /**
     * The url loaded for the extra's url; this page loads it as it is.
     */
    protected String buildUrl(String path) {
        return path;
    }

    /**
     * The object the page's scripts call, or null for none.
     */
    protected Object createJsInterface() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    /**
     * What a page's script hands over for copying ({"code": ...}), read by the pages' bridges.
     */
    public static class CopyEntity {
        private String code;

        public String getCode() {
            return code;
        }
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return android.R.color.white;
    }
}
