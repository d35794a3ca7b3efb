/*
 * Hosts a tab strip and a view pager of photographer-invite pages for one page code, "yue" or
 * "find". onCreate reads the page code from the arguments, falls back to "yue", and parses the
 * navigation titles stored in preferences for that code, so tabs can appear before any network
 * reply. initView attaches the adapter, fills the adapter and tabs from that stored entity, then
 * requests fresh titles. The reply rebuilds the adapter data and the tab views only when hasChange
 * reports a difference. controlScroll passes the inverted flag to the pager's setScanScroll.
 */
package com.milavia.tv.viceo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.FSSubscriber;
import com.milavia.tv.fsnet.subscriber.InviteFindNavigationSubscriber;
import com.milavia.tv.fsnet.subscriber.InviteNavigationSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.activity.SearchActivity;
import com.milavia.tv.viceo.adapter.InvitePhotographerPagerAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;
import com.google.gson.Gson;

public class InvitePhotographerPagerFragment extends BaseFragment implements DiscoverPagerHolder {

    @BindView(R.id.view_pager)
    ViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;
    @BindView(R.id.status_bar_view)
    View mStatusBar;

    private InvitePhotographerPagerAdapter mAdapter;
    private InviteNavigationEntity mNavigationEntity;
    private String pageCode = TYPE_YUE;
    public static final String TYPE_YUE = "yue";
    public static final String TYPE_FIND = "find";
    public static final String PAGE_TYPE = "page_type";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        if(getArguments() != null) {
            // Missing arguments can leave this null; the isEmpty check below then falls back to
            // "yue".
            pageCode = getArguments().getString(PAGE_TYPE);
        }
        String navigationData;
        // An empty code becomes "yue" with the yue titles. Any code other than "yue", including
        // unknown ones, reads the find titles.
        if(TextUtils.isEmpty(pageCode)) {
            pageCode = TYPE_YUE;
            navigationData = FSPreference.instance().getString(FSPreference.PrefID.PREF_INVITE_NAVIGATION_TITLE);
        } else {
            if(TextUtils.equals(pageCode, TYPE_YUE)) {
                navigationData = FSPreference.instance().getString(FSPreference.PrefID.PREF_INVITE_NAVIGATION_TITLE);
            } else {
                navigationData = FSPreference.instance().getString(FSPreference.PrefID.PREF_INVITE_FIND_NAVIGATION_TITLE);
            }
        }
        if(!TextUtils.isEmpty(navigationData)) {
            // Without a stored value mNavigationEntity stays null, and initData and initTabData do
            // nothing until the server reply arrives.
            mNavigationEntity = gson.fromJson(navigationData, InviteNavigationEntity.class);
        }
    }

    public static InvitePhotographerPagerFragment newInstance(String pageCode) {
        Bundle bundle = new Bundle();
        bundle.putString(InvitePhotographerPagerFragment.PAGE_TYPE, pageCode);
        InvitePhotographerPagerFragment fragment = new InvitePhotographerPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_photographer_pager;
    }

    @Override
    protected void initView() {
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);// 预加载一下
        // The adapter must be on the pager before initData, because setupWithViewPager builds the
        // tabs from it.
        mViewPager.setAdapter(getAdapter());
        setStatusBarHeight(mStatusBar);
        initData();
        initTab();//This tab must be located behind the initData and set the mNavigation
        // Runs after the tabs have been built from the stored titles, so fresh data only replaces
        // them.
        getNavigationTitle();
    }

    @Override
    public boolean setEnableImmersionBar() {
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    @OnClick(R.id.searchBar)
    public void onSearchBtClick(View view) {
        SearchActivity.start(mActivity);
    }

    private void initData() {
        if(mNavigationEntity == null) {
            return;
        }
        getAdapter().setList(mNavigationEntity.getData());
        getAdapter().notifyDataSetChanged();
        // setupWithViewPager recreates the tabs from the adapter, which is why initTabData must
        // run afterwards to put custom views on the new tabs.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTab() {
        mTabLayout.setViewPager(mViewPager);
        // A 2dp indicator in the red accent colour.
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(getContext(), 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(true);
                    // Both selected and unselected states use 17sp; only the colour and the
                    // selected flag differ.
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.search_tab_select_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if(customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(false);
                    textView.setTextSize(17);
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
        if(mNavigationEntity == null) {
            return;
        }
        // Builds one TextView per navigation entry. The null check covers a tab count smaller than
        // the entry count.
        for (int i = 0; i < mNavigationEntity.getData().size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(17);
            textView.setText(mNavigationEntity.getData().get(i).getName());
            if(tab != null) {
                tab.setCustomView(textView);
            }
            // The first entry is styled as selected to match the pager's starting page.
            if(i == 0) {
                textView.setSelected(true);
                textView.setTextSize(17);
                textView.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
        // Scrolls the strip back to its start after the tab views are replaced.
        mTabLayout.scrollTo(0,0);
        mTabLayout.invalidate();
        // The indicator takes a 12dp and a 1dp size argument.
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, getContext(), FSScreen.dip2px(getContext(), 12), FSScreen.dip2px(getContext(), 1)));
    }

    private InvitePhotographerPagerAdapter getAdapter() {
        if (mAdapter == null) {
            // Created once with the child fragment manager, this holder and the page code.
            // onCreate has already settled pageCode before initView first calls this.
            mAdapter = new InvitePhotographerPagerAdapter(getChildFragmentManager(), this, pageCode);
        }
        return mAdapter;
    }

    /**
     * Requests the navigation titles for the current page code and rebuilds the tabs when they changed.
     */
    private void getNavigationTitle() {
        // A "yue" page gets InviteNavigationSubscriber and any other code gets
        // InviteFindNavigationSubscriber. Both handle the reply the same way.
        FSSubscriber subscriber = TextUtils.equals(pageCode, TYPE_YUE) ? new InviteNavigationSubscriber() {
            @Override
            public void onSuccess(InviteNavigationEntity inviteNavigationEntity) {
                super.onSuccess(inviteNavigationEntity);
                // A null view means the view has been destroyed, so there are no tabs to update.
                if (getView() == null) {
                    return;
                }
                // hasChange compares the reply with the current entity, which can still be null
                // here.
                if (inviteNavigationEntity.hasChange(mNavigationEntity)) {
                    mNavigationEntity = inviteNavigationEntity;
                    initData();
                    initTabData();
                }
            }
        } : new InviteFindNavigationSubscriber() {
            @Override
            public void onSuccess(InviteNavigationEntity inviteNavigationEntity) {
                super.onSuccess(inviteNavigationEntity);
                if (getView() == null) {
                    return;
                }
                if (inviteNavigationEntity.hasChange(mNavigationEntity)) {
                    mNavigationEntity = inviteNavigationEntity;
                    initData();
                    initTabData();
                }
            }
        };
        GotYou.instance().getInviteNavigationTitle(pageCode, subscriber);
    }

    @Override
    public void controlScroll(boolean scroll) {
        if (mViewPager != null) {
            // The flag is inverted before it reaches the pager.
            mViewPager.setScanScroll(!scroll);
        }
    }
    
    public String getPageCode() {
        return pageCode;
    }
}
