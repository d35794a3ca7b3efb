/*
 * Screen with two tabs, one for direct and one for indirect invitations, each showing a page from
 * PersonInvitePagerOrderAdapter in the pager. initView sets the adapter first and then links the
 * FSTabLayout to the pager, which builds tabs from the adapter's pages. Only after that is each
 * tab given a custom TextView. A tab listener switches the text colour between the selected and
 * unselected colours as tabs change, and the first tab is styled by hand because it starts
 * selected.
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
import com.milavia.tv.viceo.adapter.PersonInvitePagerOrderAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

public class ActivityInviteOrder extends BaseActivity {

    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;
    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    /**
     * Tab labels by position. initTabData reads only this many tabs, so any tab beyond the array
     * keeps its default view.
     */
    private final String[] title = {"直接邀请", "间接邀请"};

    private PersonInvitePagerOrderAdapter mAdapter;

    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityInviteOrder.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mToolTitle.setText("邀请订单");
        // The adapter must be set before setupWithViewPager so the tabs can be built from its
        // pages.
        mViewPager.setAdapter(getAdapter());
        initViewPager();
        initTab();
    }

    /**
     * 设置viewpager 处理事件
     */
    private void initViewPager() {
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTab() {
        mTabLayout.setViewPager(mViewPager);
        // FSScreen.dip2px converts the 30 and 1 dp arguments, and the 2 dp indicator height below,
        // to pixels for the screen density.
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, this,
                FSScreen.dip2px(this, 30), FSScreen.dip2px(this, 1)));
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(this, 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        mViewPager.setScanScroll(true);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Only tabs whose custom view is a TextView are restyled. initTabData sets those
                // views after this listener is added.
                if (customView instanceof TextView) {
                    TextView view = (TextView) customView;
                    view.setSelected(true);
                    view.setTextSize(15);
                    view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView view = (TextView) customView;
                    view.setSelected(false);
                    view.setTextSize(15);
                    view.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs last, when the tabs already exist, so each one can receive its custom view.
        initTabData();
    }


    private void initTabData() {
        for (int i = 0; i < title.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            TextView view = new TextView(this);
            view.setTextSize(15);
            view.setGravity(Gravity.CENTER);
            // If the tab is missing, the new TextView is created but never attached.
            if (tabAt != null) {
                tabAt.setCustomView(view);
            }
            view.setText(title[i]);
            // Adding the listener does not report the tab that is already selected, so tab 0 gets
            // the selected state and colour here. The other tabs keep the TextView default colour
            // until the listener changes them.
            if (i == 0) {
                view.setSelected(true);
                view.setTextSize(15);
                view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
    }

    private PersonInvitePagerOrderAdapter getAdapter() {
        // Created on the first call and reused on later ones, all with the support fragment
        // manager.
        if (mAdapter == null)
            mAdapter = new PersonInvitePagerOrderAdapter(getSupportFragmentManager());
        return mAdapter;
    }

    @OnClick(R.id.home_page_back)
    @Override
    public void onBackPressed() {
        // The back view and the system back key both just finish the activity.
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_order;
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
}
