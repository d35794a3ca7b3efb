/*
 * Shows a web page in a WebView that is created at runtime, with app_code, version and fudid
 * appended as query parameters, plus user_id and token when a user is logged in. The URL comes in
 * through the Intent built by start(). getDataFromIntent stores it and creates the WebView inside
 * the bound container. onCreate then configures the WebView, installs the page and browser
 * clients, wires the retry and network actions of the loading view, and loads the URL. The page
 * callbacks share the mIsError flag: error callbacks set it and switch the loading view to an
 * error state, while onPageFinished hides the loading view only when the flag is clear and then
 * resets it.
 */
package com.milavia.tv.viceo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.utils.Common;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.obrilor.http.FSHttpException;
import com.obrilor.http.FSHttpParams;

/**
 * Web浏览界面
 */

public class CashPostalErrorWebActivity extends BaseActivity {

	@BindView(R.id.web_view_back)
	ImageView mBack;
	@BindView(R.id.web_view_title)
	TextView mTitle;
	/**
	 * Not bound from the layout: it is created in getDataFromIntent, added to mWebViewContainer
	 * and set to null in onDestroy, which is why onResume checks it for null.
	 */
	WebView mWebView;
	@BindView(R.id.web_view_container)
	RelativeLayout mWebViewContainer;
	@BindView(R.id.web_view_loading)
	PageLoadingView mLoadingView;

	private String mUrl;
	/**
	 * Query parameter names added to every URL that loadUrl builds.
	 */
	private final String URL_PARAMS_APP_CODE = "app_code";
	private final String URL_PARAMS_VERSION = "version";
	private final String URL_PARAMS_FUDID = "fudid";

	private static final String WEB_VIEW_URL = "web_view_url";

	/**
	 * Set by the error callbacks during a load so that onPageFinished keeps the error view on
	 * screen; cleared after each finished page.
	 */
	private boolean mIsError = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These calls use mWebView, which exists only after getDataFromIntent has run, so
		// super.onCreate must already have bound the views and read the intent by this point.
		setWebViewSettings();
		setWebViewCallBack();
		setLoadingViewListener();
		loadUrl();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_cash_postal_web_view;
	}

	@Override
	protected void initView() {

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
	public void onResume() {
		super.onResume();
		if (mWebView != null) {
			mWebView.onResume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null) {
			// The WebView is removed from its parent before destroy() so the container no longer
			// holds a destroyed view; the field is then nulled so later lifecycle calls skip it.
			mWebView.setVisibility(View.GONE);
			mWebView.removeAllViews();
			((ViewGroup) mWebView.getParent()).removeView(mWebView);

			mWebView.setTag(null);
			mWebView.clearHistory();
			mWebView.destroy();
			mWebView = null;
		}
	}

	@Override
	protected void getDataFromIntent() {
		if (getIntent() == null) {
			return;
		}
		mUrl = getIntent().getStringExtra(WEB_VIEW_URL);
		// mWebViewContainer must already be bound, because the new view is added to it at once;
		// when the extra is absent, mUrl stays null and loadUrl does nothing.
		mWebView = new WebView(getApplicationContext());
		mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mWebViewContainer.addView(mWebView);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setWebViewSettings() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setSupportZoom(true);
		webSettings.setSaveFormData(false);
		webSettings.setSavePassword(false);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setUseWideViewPort(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setBlockNetworkImage(false);
		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Caps the application cache at 1024 * 1024 * 5 = 5,242,880 bytes.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 5);

		mWebView.requestFocus();
		// Starts the page at 100 percent scale.
		mWebView.setInitialScale(100);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	private void setWebViewCallBack() {
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setWebChromeClient(mWebChromeClient);
	}

	private void setLoadingViewListener() {
		// option() retries by running the whole of loadUrl again, parameters included; checkNet()
		// hands off to Common.startNetworkSetting.
		mLoadingView.setLoadingListener(new PageLoadingView.ILoadingListener() {
			@Override
			public void option() {
				loadUrl();
			}

			@Override
			public void checkNet() {
				Common.startNetworkSetting(CashPostalErrorWebActivity.this);
			}
		});
	}

	private void loadUrl() {
		// An empty or null mUrl skips loading entirely, so the loading view stays in whatever
		// state it had.
		if (!TextUtils.isEmpty(mUrl)) {
			FSHttpParams params = FSHttpParams.newParams();
			params.put(URL_PARAMS_APP_CODE, "aphone_v_viceo");
			params.put(URL_PARAMS_VERSION, FSAppInfo.VERISON_NAME);
			params.put(URL_PARAMS_FUDID, FSAppInfo.FUDID);

			StringBuilder urlBuilder = new StringBuilder();
			urlBuilder.append(mUrl);
			// A '?' at index 1 or later means the URL already has a query, so the parameters are
			// joined with '&'; otherwise '?' starts the query. Example: 'page' gives -1 and
			// becomes 'page?...', while 'page?x=1' gives 4 and becomes 'page?x=1&...'.
			int lastChar = urlBuilder.lastIndexOf("?");
			if (lastChar <= 0) {
				urlBuilder.append('?');
			} else {
				urlBuilder.append('&');
			}
			// If encode() throws FSHttpException, no URL is loaded and no error is shown.
			try {
				// user_id and token are added only for a logged-in user; both branches then load
				// the same builder with the encoded parameters.
				if (FSUser.getInstance().isLogin()) {
					params.put("user_id", FSUser.getInstance().getUserInfo().getUser_id());
					params.put("token", FSUser.getInstance().getUserInfo().getToken());
					mWebView.loadUrl(urlBuilder.append(params.encode()).toString());
				} else {
					mWebView.loadUrl(urlBuilder.append(params.encode()).toString());
				}
			} catch (FSHttpException e) {

			}
		}
	}

	@OnClick(R.id.web_view_back)
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.web_view_back:
				finish();
				break;
		}
	}

	private WebViewClient mWebViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {
			// If an error callback set mIsError during this load, the error view stays visible; in
			// either case the flag is cleared so the next load starts without it.
			if (!mIsError) {
				mLoadingView.setVisibility(View.GONE);
			}
			mIsError = false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Every navigation, including retries from the loading view, begins by showing the
			// loading state.
			mLoadingView.setVisibility(View.VISIBLE);
			mLoadingView.show(PageLoadingView.Type.LOADING);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Defers to the default handling, so links keep loading inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.M)
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// This overload is only called on API 23 and up. Only DNS lookup, connect and timeout
			// failures switch to the no-network view; other error codes leave the loading view as
			// it is.
			int errorCode = error.getErrorCode();
			if (errorCode == ERROR_HOST_LOOKUP
					|| errorCode == ERROR_CONNECT
					|| errorCode == ERROR_TIMEOUT) {
				mIsError = true;
				if (mLoadingView.getVisibility() == View.GONE) {
					mLoadingView.setVisibility(View.VISIBLE);
				}
				mLoadingView.show(PageLoadingView.Type.ERROR_NO_NET);
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
			// Any certificate error cancels the load. mIsError then keeps onPageFinished from
			// hiding the loading view, but no error type is shown here.
			handler.cancel();
			mIsError = true;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.M)
		public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
			super.onReceivedHttpError(view, request, errorResponse);
			int statusCode = errorResponse.getStatusCode();
			System.out.println("onReceivedHttpError code = " + statusCode);
			// Sub-resource requests for a path ending in /favicon.ico are ignored. Main-frame
			// requests and all other sub-resources go on to the status check, so a 404 for an
			// image inside the page also shows the error view.
			String url = request.getUrl().getPath();
			if (request.isForMainFrame()) {
			} else {
				if (url != null
						&& url.endsWith("/favicon.ico")) {
					return;
				}
			}

			if (404 == statusCode
					|| 500 == statusCode) {//找不到XX页面 404  资源无法使用  500
				mIsError = true;
				if (mLoadingView.getVisibility() == View.GONE) {
					mLoadingView.setVisibility(View.VISIBLE);
				}
				mLoadingView.show(PageLoadingView.Type.ERROR_WEB_VIEW);
			}
		}
	};

	private WebChromeClient mWebChromeClient = new WebChromeClient() {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			// Shows the alert text in a dialog that the back key cannot dismiss, but confirms the
			// result at once, so the page's script continues without waiting for the button;
			// returning true suppresses the WebView's own alert.
			AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext())
					.setMessage(message).setPositiveButton("确定", null);
			b2.setCancelable(false);//不响应back事件   
			b2.create().show();
			result.confirm();
			return true;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			mTitle.setText(title);
			// Below API 23, onReceivedHttpError is never called, so the title is checked instead.
			// For example, on API 21 a page titled '404 Not Found' contains '404' and shows the
			// web error view.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && (title.contains("404")
					|| title.contains("500")
					|| title.contains("Error"))) {
				mIsError = true;
				if (mLoadingView.getVisibility() == View.GONE) {
					mLoadingView.setVisibility(View.VISIBLE);
				}
				mLoadingView.show(PageLoadingView.Type.ERROR_WEB_VIEW);
			}
		}
	};

	/**
	 * Entry point for callers: the URL travels in the WEB_VIEW_URL extra that getDataFromIntent
	 * reads.
	 */
	public static void start(Context context, String url) {
		Intent intent = new Intent(context, CashPostalErrorWebActivity.class);
		intent.putExtra(WEB_VIEW_URL, url);
		context.startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按返回键时如果有上一层网页，返回上一次层网页
		if (mWebView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true consumes the key, so the activity stays open while web history
			// remains.
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
