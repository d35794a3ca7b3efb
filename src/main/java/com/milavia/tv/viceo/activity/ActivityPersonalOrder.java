/*
 * Shows the user's orders as four swipeable pages with a tab strip under a toolbar title, plus a
 * view that opens the order-input screen. In initView a lazily built adapter goes onto the pager,
 * the tab strip is linked to the pager, and each tab's label is replaced with a styled TextView. A
 * selection listener keeps those labels' colours in step with the current page. The back view and
 * the back key both finish the screen.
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
import com.milavia.tv.viceo.adapter.PersonOrderPagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

/**
 * Description:
 * 我的订单：全部，已返，待返，失效
 */
public class ActivityPersonalOrder extends BaseActivity {

    /**
     * Starts this screen from the given activity with an explicit intent and no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityPersonalOrder.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;

    private PersonOrderPagerAdapter mAdapter;
    /**
     * Four page labels in adapter order. initTabData uses this length, so it should equal the page
     * count of PersonOrderPagerAdapter; any extra label gets no tab.
     */
    private final String[] title = new String[]{"全部", "已返", "待返", "失效"};
    private int type = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personal_order;
    }

    @Override
    protected void initView() {
        mToolTitle.setText("我的订单");
        // Set before the tab strip is linked, because setupWithViewPager creates one tab per
        // adapter page.
        mViewPager.setAdapter(getAdapter());
        initViewPager();
        initTab();
    }

    private void initViewPager(){
        // Must run before initTab, whose initTabData looks up the tabs created here.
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

        // Only TextView custom views are restyled. Size stays 15 either way, so only the selected
        // state and the colour resource change between selected and unselected tabs.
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
        // Runs last in initTab. The first tab is selected before its TextView exists, so
        // initTabData gives it the selected style directly.
        initTabData();
    }

    private void initTabData(){
        TabLayout.Tab tab;
        TextView view;
        for (int i = 0; i < title.length; i++) {
            // Returns null if the adapter has fewer pages than labels. The TextView built for that
            // index is then left unattached.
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
                // Copies the onTabSelected styling for tab 0. The listener never fires for the tab
                // that is already selected, so without this the first label would look unselected.
                view.setSelected(true);
                view.setTextSize(15);
                view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
    }

    /**
     * Creates the adapter once on first call and then returns the same instance. It is built with
     * the activity's support fragment manager.
     */
    private PersonOrderPagerAdapter getAdapter(){
        if (mAdapter == null) {
            mAdapter = new PersonOrderPagerAdapter(getSupportFragmentManager());
        }
        return mAdapter;
    }

    /**
     * Reached from the home_page_back view and from the system back key. Both finish the activity
     * without calling the superclass method.
     */
    @Override
    @OnClick(R.id.home_page_back)
    public void onBackPressed() {
       finish();
    }

    /**
     * Bound to the add_personal_order view. It starts ActivityInputOrder through its static start
     * helper and does not finish this screen.
     */
    @OnClick(R.id.add_personal_order)
    public void onAddOrderClick() {
        ActivityInputOrder.start(this);
    }


    /**
     * Values handed to BaseActivity for the status bar: a white colour resource, and true for the
     * two flags below.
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
