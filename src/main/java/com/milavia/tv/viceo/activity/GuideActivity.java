/*
 * Shows a first-run guide of four splash images in a GuideView. When the user taps its enter-app
 * control, it launches MainActivity and closes itself. A Uri given to start rides on the launching
 * Intent and is forwarded to MainActivity unchanged.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.GuideView;

/**
 * 引导页
 */

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_view)
    GuideView mGuideView;

    /**
     * Drawable resources that the guide shows, in this order.
     */
    private int[] mImages = new int[]{R.drawable.splash_image_01,
            R.drawable.splash_image_02,
            R.drawable.splash_image_03,
            R.drawable.splash_image_04};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }


    @Override
    protected boolean setEnableImmersionBar() {
        // Returning false opts this screen out of the base class's immersion bar handling.
        return false;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowCopyWindow = false;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    /**
     * setIntent is not called here, so getIntent() in the enter-app callback still returns the
     * Intent that first started this activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public static void start(Activity activity, Uri data) {
        Intent intent = new Intent(activity, GuideActivity.class);
        // The Uri travels on the Intent so that the enter-app callback can read it back with
        // getIntent().getData().
        intent.setData(data);
        activity.startActivity(intent);

    }

    @Override
    protected void initView() {
        mGuideView.bindData(this, mImages);
        mGuideView.setListener(new GuideView.OnEnterAppClickListener() {
            @Override
            public void onEnterAppClick(View view) {
                // Stays null when no Uri came in, and MainActivity then starts without one.
                Uri data = null;
                if (getIntent() != null) {
                    data = getIntent().getData();
                }
                if (data != null) {
                    MainActivity.start(GuideActivity.this, data);
                } else {
                    MainActivity.start(GuideActivity.this);
                }
                // Finishing takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        });
    }
}
