/*
 * Shows the user's invitations as two swipeable pages with a tab strip under a toolbar title. It
 * uses the order screen's layout and hides that layout's add-order view. In initView the adapter
 * is set on the pager first, then the tab strip is linked to it, then each tab gets a styled
 * TextView label. A selection listener recolours those labels as the page changes. Back clicks and
 * the back key close the screen.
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
import com.milavia.tv.viceo.adapter.PersonInvitePagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

public class ActivityPersonalInvite extends BaseActivity {

    /**
     * Starts this screen from the given activity with an explicit intent that has no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ActivityPersonalInvite.class);
        context.startActivity(intent);
    }

    @BindView(R.id.toolbar_title)
    TextView mToolTitle;
    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;
    @BindView(R.id.add_personal_order)
    TextView inviteOrder;

    private PersonInvitePagerAdapter mAdapter;
    /**
     * Labels for the two pages in adapter order. initTabData loops over this array, so its length
     * should match the page count of PersonInvitePagerAdapter.
     */
    private final String[] title = new String[]{"直接邀请", "间接邀请"};
    private int type = 0;
    @Override
    protected int getLayoutResId() {
        // The layout resource is shared with ActivityPersonalOrder, which is why the
        // add_personal_order view exists here and is bound as inviteOrder.
        return R.layout.activity_personal_order;
    }
    @Override
    protected void initView() {
        mToolTitle.setText("我的邀请");
        mViewPager.setAdapter(getAdapter());
        // Hidden because this screen binds no click for it. GONE also frees the space it would
        // take in the layout.
        inviteOrder.setVisibility(View.GONE);
        initViewPager();
        initTab();

    }
    private void initViewPager(){
        // Builds the tabs from the adapter's pages. That is why the adapter is set first, and why
        // this runs before initTab reads the tabs.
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
        // Ignores tabs without a TextView custom view. Both branches keep size 15, so a selection
        // change switches only the selected state and the colour resource.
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
        // Called after the listener is added. Tab 0 is already selected at that point, so it gets
        // its selected style inside initTabData instead of through a selection event.
        initTabData();
    }
    private void initTabData(){
        TabLayout.Tab tab;
        TextView view;
        for (int i = 0; i < title.length; i++) {
            // A null tab means the adapter has fewer pages than labels. The TextView is then
            // created but never attached.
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
                // Same styling as onTabSelected, applied by hand because the initial selection
                // fires no event for this view.
                view.setSelected(true);
                view.setTextSize(15);
                view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
    }

    /**
     * Lazy single instance. initView calls this once, and the adapter uses the activity's support
     * fragment manager for its pages.
     */
    private PersonInvitePagerAdapter getAdapter(){
        if (mAdapter == null) {
            mAdapter = new PersonInvitePagerAdapter(getSupportFragmentManager());
        }
        return mAdapter;
    }

    /**
     * Bound to the home_page_back view and also overriding the back key. Both paths finish the
     * activity without calling the superclass method.
     */
    @Override
    @OnClick(R.id.home_page_back)
    public void onBackPressed() {
       finish();
    }
    /**
     * Status bar settings handed to BaseActivity: a white colour resource here and true for the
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
