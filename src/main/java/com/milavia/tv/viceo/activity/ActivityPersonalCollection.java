/*
 * Shows the user's collection screen as a swipeable pager with a two-entry tab strip under a
 * toolbar title. In initView, the BaseActivity hook, the bound views are used in a set order: a
 * lazily built adapter is put on the pager, the tab strip is linked to the pager, and each tab's
 * default label is replaced with a styled TextView. A selection listener then recolours those
 * TextViews as the page changes. The toolbar back view and the system back key both close the
 * screen.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonCollectionPagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

/**
 * Description:我的收藏
 * 选项卡：视频|商品
 */
public class ActivityPersonalCollection extends BaseActivity {

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityPersonalCollection.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;

    private PersonCollectionPagerAdapter mAdapter;
    /**
     * Tab labels in page order. Its length drives the loop in initTabData, so it should match the
     * page count of PersonCollectionPagerAdapter; a label with no matching tab is never shown.
     */
    private final String[] title = new String[]{"视频", "商品"};
 @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_collection;
    }
    @Override
    protected void initView() {
        mToolTitle.setText("我的收藏");
        // The adapter has to be on the pager before the tab strip is linked, because
        // setupWithViewPager builds its tabs from the adapter's pages.
        mViewPager.setAdapter(getAdapter());
        initViewPager();
        initTab();
    }
    private void initViewPager(){
        // Creates one tab per adapter page. initTabData reads these tabs with getTabAt, so this
        // must run before initTab.
        mTabLayout.setupWithViewPager(mViewPager);
    }
    private void initTab(){
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, this, FSScreen.dip2px(this, 12), FSScreen.dip2px(this, 1)));
        //设置tab下面线条的高度
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(this, 2));
        //设置tab下面线条的颜色
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        //设置ViewPager 开启滑动
        mViewPager.setScanScroll(true);

        // Acts only on tabs whose custom view is a TextView, which holds once initTabData has
        // attached them. The size stays 15 in both states, so a selection change alters only
        // colour and selected state, and tab widths do not shift.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(true);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.search_tab_select_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(false);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the listener is registered. The first tab is already selected by then, so no
        // selection event styles it, and initTabData does that by hand.
        initTabData();
    }
    private void initTabData(){
        TabLayout.Tab tab;
        TextView view;
        for (int i = 0; i < title.length; i++) {
            // getTabAt returns null when the adapter has fewer pages than labels. In that case the
            // TextView is built and labelled but never attached.
            tab = mTabLayout.getTabAt(i);
            view = new TextView(this);
            view.setTextSize(15);
            view.setGravity(Gravity.CENTER);
            if (tab != null) {
                tab.setCustomView(view);
            }
            view.setText(title[i]);

            //第一栏默认选中
            if (i == 0) {
                // Applies the same styling as onTabSelected. Without it, the first label would
                // keep the default TextView colour until the user switched away and back.
                view.setSelected(true);
                view.setTextSize(15);
                view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
    }
    /**
     * Creates the adapter on first use and reuses it afterwards. It is given the activity's
     * support fragment manager for the page fragments.
     */
    private PersonCollectionPagerAdapter getAdapter(){
        if (mAdapter == null) {
            mAdapter = new PersonCollectionPagerAdapter(getSupportFragmentManager());
        }
        return mAdapter;
    }

    /**
     * Serves both the system back key and clicks on the home_page_back view. It calls finish
     * directly rather than the superclass method.
     */
    @Override
    @OnClick(R.id.home_page_back)
    public void onBackPressed() {
        finish();
    }
    /**
     * This hook and the two below return this screen's status bar settings to BaseActivity: a
     * white colour resource and true for both flags.
     */
    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }
    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }
    @Override
    protected boolean setEnableImmersionBar() {
        return true;
    }
}
