/*
 * Opens a goods detail page in the shared web screen. The page URL and a fixed title are passed as
 * intent extras. The action bar is then set up with a back icon that steps back through web
 * history and a more icon. The more icon opens a bottom sheet with one entry that hands the
 * current URL to an external viewer. The right icon is widened and the divider under the bar is
 * shown.
 */
package com.milavia.tv.viceo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milavia.tv.fscommon.appinfo.AppContext;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.CommonWebActivity;
import com.milavia.tv.viceo.widegt.FSBottomSheetBuilder;
import com.milavia.tv.viceo.widegt.actionbar.ActionbarConfig;

/**
 * 商品详情页
 */

public class GoodsWebActivity extends CommonWebActivity{

    /**
     * The context is not checked for being an Activity, so no new-task flag is added here.
     */
    public static void start(Context context,String url){
        Intent intent = new Intent(context, GoodsWebActivity.class);
        intent.putExtra("web_view_url", url);
        intent.putExtra("web_view_title","商品详情");
        context.startActivity(intent);
    }


    @Override
    protected void configActionbar() {
        mNormalActionbar.configActionbar(
                new ActionbarConfig
                        .Build().setLeftImageId(R.drawable.personal_home_page_back)
                        .setRightImageId(R.drawable.goods_more_icon)
                        .setTitleTextColorId(R.color.web_title_color)
                        .setTitle(mTitle)
                        .setOnLeftClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Back first steps through the web view's history and closes the
                                // screen only when there is no page to go back to.
                                if (mWebView != null && mWebView.canGoBack()) {
                                    mWebView.goBack();
                                } else {
                                    finish();
                                }
                            }
                        })
                        .setOnRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new FSBottomSheetBuilder(GoodsWebActivity.this).addItem("在浏览器中打开", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Sends mUrl to whatever app handles a plain view intent
                                        // for that address, usually a browser.
                                        Uri uri = Uri.parse(mUrl);
                                        Intent intent =  new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                    }
                                }).build().show();

                            }
                        })
                        .build());
        // The right icon's width is set to 50 dp, converted to pixels for the current screen.
        mNormalActionbar.getRightIcon().getLayoutParams().width = FSScreen.dip2px(AppContext.getContext(), 50);

        mNormalActionbar.getDivider().setVisibility(View.VISIBLE);
        // The divider is made visible and tinted with the title colour variant resource.
        mNormalActionbar.getDivider().setBackgroundColor(getResources().getColor(R.color.web_title_color_a60));
    }


}
