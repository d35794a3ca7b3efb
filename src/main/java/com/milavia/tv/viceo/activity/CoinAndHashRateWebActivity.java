/*
 * Opens a web page in CommonWebActivity with a back-aware action bar, adding app and user query
 * parameters to its URL. The start overloads put the URL and title into the intent under
 * "web_view_url" and "web_view_title". buildUrl appends app_code, version and fudid, and adds
 * user_id and token when the user is logged in.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.milavia.tv.fscommon.appinfo.FSAppInfo;
import com.milavia.tv.fsuser.FSUser;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.widegt.actionbar.ActionbarConfig;
import com.obrilor.http.FSHttpException;
import com.obrilor.http.FSHttpParams;

public class CoinAndHashRateWebActivity extends CommonWebActivity {
    /**
     * Starts with an empty title.
     */
    public static void start(Context content, String url){
        start(content, url, "");
    }
    public static void start(Context content, String url, String title){
        Intent intent = new Intent(content, CoinAndHashRateWebActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_title", title);
        content.startActivity(intent);
    }

    @Override
    protected void configActionbar() {
        mNormalActionbar.configActionbar(new ActionbarConfig.Build().setLeftImageId(R.drawable.personal_home_page_back).setTitle(mTitle)
                .setTitleTextColorId(R.color.web_title_color).setOnLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The left icon steps back through the page history first and closes the
                        // screen only when there is no history left.
                        if(mWebView != null && mWebView.canGoBack()){
                            mWebView.goBack();
                        }else{
                            finish();
                        }
                    }
                }).build());
    }


    protected final String URL_PARAMS_APP_CODE = "app_code";
    protected final String URL_PARAMS_VERSION = "version";
    protected final String URL_PARAMS_FUDID = "fudid";

    @Override
    protected String buildUrl(String path) {
        // An empty or null path goes straight to the parent's buildUrl.
        if(!TextUtils.isEmpty(path)) {
            FSHttpParams fsHttpParams = FSHttpParams.newParams();
            fsHttpParams.put(URL_PARAMS_APP_CODE, "aphone_v_viceo");
            fsHttpParams.put(URL_PARAMS_VERSION, FSAppInfo.VERISON_NAME);
            fsHttpParams.put(URL_PARAMS_FUDID, FSAppInfo.FUDID);
            StringBuilder url = new StringBuilder();
            url.append(path);
            if (url.lastIndexOf("?") <= 0) {
                url.append('?');
            } else {
                url.append('&');
            }

            try {
                // When the user is logged in, user_id and token join the same params before
                // encoding; otherwise only the three app parameters are sent.
                if (FSUser.getInstance().isLogin()) {
                    fsHttpParams.put("user_id", FSUser.getInstance().getUserInfo().getUser_id());
                    fsHttpParams.put("token", FSUser.getInstance().getUserInfo().getToken());
                    return url.append(fsHttpParams.encode()).toString();
                }
                return url.append(fsHttpParams.encode()).toString();
            } catch (FSHttpException e) {
                // fall back to the default URL below
            }
        }
        // Reached for an empty path or when encoding throws FSHttpException; in the second case
        // the separator already appended to url is discarded.
        return super.buildUrl(path);
    }
}
