/*
 * Hosts a ViewPager of order pages under a tab strip, passing the order type from its arguments to
 * PersonInviteFragmentOrderAdapter. initView sets the adapter first, then links tabs to the pager,
 * then styles the tabs. Each tab gets a custom TextView whose color and selected state follow tab
 * selection.
 */
package com.milavia.tv.viceo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.PersonInviteFragmentOrderAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

public class PersonInviteFragment extends BaseFragment {
    public static final String PERSONAL_DIRECT_ORDER_TYPE = "personal__direct_order_type";
    private PersonInviteFragmentOrderAdapter mAdapter;

    /**
     * Tab labels, applied by index to the tabs the pager creates; the loop in initTabData runs
     * over these four entries.
     */
    private final String[] title = new String[]{"全部", "已返", "待返", "失效"};

    /**
     * Order type handed to the pager adapter; defaults to "0" when the fragment has no arguments.
     */
    private String directType = "0";

    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;

    public static PersonInviteFragment newInstance(String view) {
        PersonInviteFragment personInviteFragment = new PersonInviteFragment();
        Bundle args = new Bundle();
        args.putString(PERSONAL_DIRECT_ORDER_TYPE, view);
        personInviteFragment.setArguments(args);
        return personInviteFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist, this replaces the default even if the key is absent, in which
            // case getString yields null.
            directType = getArguments().getString(PERSONAL_DIRECT_ORDER_TYPE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_order;
    }

    @Override
    protected boolean setEnableImmersionBar() {
        return false;
    }

    @Override
    protected void initView() {
        // The adapter must be set before setupWithViewPager, because that call builds the tabs
        // from the adapter's pages.
        mViewPager.setAdapter(getAdapter());
        initViewPager();
        initTab();
    }

    private void initViewPager() {
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private PersonInviteFragmentOrderAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new PersonInviteFragmentOrderAdapter(getChildFragmentManager(), directType);
        }
        return mAdapter;
    }

    private void initTab() {
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, mActivity, FSScreen.dip2px(mActivity, 12), FSScreen.dip2px(mActivity, 1)));
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(mActivity, 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));

        mViewPager.setScanScroll(true);
        // Both callbacks keep the text size at 15 and change only the selected state and color, so
        // tab widths stay the same when the selection moves.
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
        initTabData();
    }

    private void initTabData() {
        // getTabAt returns null for an index past the adapter's page count; that tab's TextView is
        // then created but never attached.
        for (int i = 0; i < title.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TextView view = new TextView(mActivity);
            view.setTextSize(15);
            view.setGravity(Gravity.CENTER);
            if (tab != null){
                tab.setCustomView(view);
            }
            view.setText(title[i]);
            // The selection listener fires only on changes, so the initially selected first tab is
            // given its highlighted style here.
            if (i == 0) {
                view.setSelected(true);
                view.setTextSize(15);
                view.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }

        }
    }

}
