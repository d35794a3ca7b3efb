/*
 * Screen with a fixed title that hosts ShareOrderFragment in R.id.content and has a back button
 * that closes it. BaseActivity takes the layout id and status bar settings from the overrides
 * below. initView then sets up the title and adds the fragment.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.ShareOrderFragment;

public class ShareOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_order;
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
        // The single-argument setTextSize uses scaled pixels, so this is 18sp.
        tvTitle.setTextSize(18);
        tvTitle.setText("分享订单");
        // The fragment is added into R.id.content unless one is already there. commitAllowingStateLoss
        // does not throw after state is saved, but the addition may then be lost on restore.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, ShareOrderFragment.newInstance()).commitAllowingStateLoss();
        }
    }

    /**
     * Started without asking for a result, unlike SettingActivity.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShareOrderActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
