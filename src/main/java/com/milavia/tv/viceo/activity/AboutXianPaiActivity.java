/*
 * About screen that shows a title and the app's current version name, which FSDevice reads and
 * which is formatted into a string resource; the back arrow closes the screen.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSDevice;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;

/**
 * 关于现拍
 */

public class AboutXianPaiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutXianPaiActivity.class));
    }

    /**
     * Layout that holds iv_back, tv_version and tv_title; initView relies on the ButterKnife
     * fields bound from these views.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_xian_pai;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.tv_about_xianpai));
        tvVersion.setText(getString(R.string.tv_about_xianpai_version,FSDevice.ApplicationInfos.getCurrentVersionName(getBaseContext())));
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }
}
