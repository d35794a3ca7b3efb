/*
 * Hosts one PlanetCommonFragment of type PLANET_FRIEND_LIST in its container, with a back button
 * that finishes the page. start puts a user id and an owner flag into the intent and opens the
 * page for a result. initView turns those extras into the fragment on first creation only. A
 * RefreshEvent marks the result the caller receives on return.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.fragment.PlanetCommonFragment;

import org.greenrobot.eventbus.Subscribe;

public class PlanetFriendListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.container)
    FrameLayout container;
    private static final String Key_OUSER_ID = "ouser_id";
    private static final String Key_IS_OWNER = "is_owner";

    @Override
    protected int setStatusBarColor() {
        return R.color.main_theme_color;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_planet_friend_list;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Absent extras read as 0 and false, so the fragment is still built with those defaults
        // when the page is opened without start.
        int ouser_id = intent.getIntExtra(Key_OUSER_ID, 0);
        boolean is_owner = intent.getBooleanExtra(Key_IS_OWNER, false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Skips creation when a fragment already sits in the container, for instance one restored
        // after the activity was recreated, so the list is not added twice.
        if (fragmentManager.findFragmentById(R.id.container) != null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        PlanetCommonFragment fragment = PlanetCommonFragment.newInstance(PlanetCommonFragment.FragmentType.PLANET_FRIEND_LIST, ouser_id, is_owner);
        ft.add(R.id.container, fragment, "");
        // Allows the commit after state has been saved. Losing this add is accepted over an
        // exception.
        ft.commitAllowingStateLoss();
    }

    public static void start(Activity context, int ouser_id, boolean is_owner) {
        Intent starter = new Intent(context, PlanetFriendListActivity.class);
        starter.putExtra(Key_OUSER_ID, ouser_id);
        starter.putExtra(Key_IS_OWNER, is_owner);
        // Uses PlanetActivity.REQUEST_CODE so the caller can recognise this page's result in
        // onActivityResult.
        context.startActivityForResult(starter, PlanetActivity.REQUEST_CODE);
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }


    // Result code 2 tells the caller to refresh once this page closes.
    @Subscribe
    public void refreshEvent(PlanetActivity.RefreshEvent event) {
        setResult(PlanetActivity.RESULT_CODE);
    }

}
