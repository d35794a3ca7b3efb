/*
 * Shows three tabbed pages of items followed by the user whose id arrives in the Intent. initView
 * reads the id, lists the page types in the same order as mTitles and gives both the list and the
 * id to the pager adapter. It then builds styled tab titles. The activity is its own tab listener:
 * the selected title is bold and dark, the others normal and lighter. Activity results are passed
 * on to the adapter's current fragment.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.FollowPagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyFollowActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    public static final int FOLLOW_REQUEST_CODE = 10001;
    public static final int FOLLOW_RESULT_CODE = 10002;

    /**
     * start writes the id under this key and initView reads it back with the same key.
     */
    public static final String FOLLOW_USER_ID = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabIndicator;
    @BindView(R.id.view_pager)
    ViewPagerControlScroll mViewPager;
    private List<FragmentType> mList = new ArrayList<>();
    private String[] mTitles = {"主题", "圈子", "用户"};
    private FollowPagerAdapter mAdapter;
    private String user_id;

    public static void start(Activity activity, String user_id) {
        Intent intent = new Intent(activity, MyFollowActivity.class);
        intent.putExtra(FOLLOW_USER_ID, user_id);
        activity.startActivity(intent);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener that initTab added, so the tab layout stops calling back into a
        // destroyed activity.
        mTabIndicator.removeOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            textView.setSelected(true);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            textView.setTextColor(getResources().getColor(R.color.color_333333));
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            textView.setSelected(false);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(getResources().getColor(R.color.color_666666));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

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
    protected int getLayoutResId() {
        return R.layout.activity_person_follow;
    }

    @Override
    protected void initView() {
        // The id must be read before getAdapter first runs, because the adapter receives the id
        // only when it is created.
        user_id=getIntent().getStringExtra(FOLLOW_USER_ID);
        tvTitle.setText(R.string.tv_my_follow);
        // The order must match mTitles index by index. Adapter pages come from mList, while
        // initTabData takes the tab labels from mTitles.
        mList.add(FragmentType.TOPIC);
        mList.add(FragmentType.PALNT);
        mList.add(FragmentType.USER);

        getAdapter().setList(mList);
        mViewPager.setAdapter(getAdapter());
        mViewPager.setOffscreenPageLimit(1);
        initTab();
    }

    private void initTab() {
        mTabIndicator.setupWithViewPager(mViewPager);
        mTabIndicator.setViewPager(mViewPager);

        // Indicator sizes are converted from dp to pixels so they scale with screen density.
        LineMoveIndicator indicator = new LineMoveIndicator(mTabIndicator, this, FSScreen.dip2px(this, 12), FSScreen.dip2px(this, 0));
        mTabIndicator.setAnimatedIndicator(indicator);
        mTabIndicator.setSelectedTabIndicatorHeight(FSScreen.dip2px(this, 2));
        mTabIndicator.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        // Added once here and removed in onDestroy.
        mTabIndicator.addOnTabSelectedListener(this);
        initTabData();
    }


    /**
     * Creates one centred TextView per title in mTitles. The listener is added after
     * setupWithViewPager has already created and selected the tabs, so tab 0's selected style is
     * set here by hand.
     */
    private void initTabData() {
        //         创建的时候需要手动的add到里面去
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = mTabIndicator.getTabAt(i);
            TextView textView = new TextView(this);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            if (tab != null) {
                tab.setCustomView(textView);
            }

            textView.setText(mTitles[i]);

            if (i == 0) {
                textView.setSelected(true);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    private FollowPagerAdapter getAdapter() {
        // Created once. The user id is passed at creation only, so a later change to user_id does
        // not reach the adapter.
        if (mAdapter == null) {
            mAdapter = new FollowPagerAdapter(getSupportFragmentManager());
            mAdapter.setUser_id(user_id);
        }
        return mAdapter;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getAdapter().getCurrentFragment() != null) {
            getAdapter().getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Page types placed into mList in initView. The order in that list decides which page each tab
     * shows.
     */
    public enum FragmentType {
        PALNT, USER, TOPIC
    }
}
