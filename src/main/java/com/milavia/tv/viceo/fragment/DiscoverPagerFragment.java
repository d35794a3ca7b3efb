/*
 * Hosts the discover category tabs over a swipeable pager. onCreate reads the last navigation list
 * cached as JSON in preferences, then asks the server for the current one. initView sets up the
 * pager and status-bar spacer, fills the adapter and builds the tab views from the list it holds.
 * When the server's list differs, the fragment replaces it and rebuilds the pages and tab views.
 * Child pages call controlScroll through DiscoverPagerHolder to lock swiping.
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

import com.milavia.tv.fscommon.config.FSPreference;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.fsnet.rest.GotYou;
import com.milavia.tv.fsnet.subscriber.NavigationSubscriber;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverPagerAdapter;
import com.milavia.tv.viceo.base.BaseFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;
import com.google.gson.Gson;

public class DiscoverPagerFragment extends BaseFragment implements DiscoverPagerHolder {

    /**
     * Null until a cached or downloaded list arrives; initData and initTabData return early while
     * it is null.
     */
    private NavigationEntity mNavigationEntity;
    @BindView(R.id.view_pager)
    ViewPagerControlScroll mViewPager;
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    private DiscoverPagerAdapter mAdapter;

    public DiscoverPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        String navigationStr = FSPreference.instance().getString(FSPreference.PrefID.PREF_NAVIGATION_TITLE);
        // With no cached list the tabs stay empty until the server answers.
        if (!TextUtils.isEmpty(navigationStr)) {
            mNavigationEntity = gson.fromJson(navigationStr, NavigationEntity.class);
        }
        // The request starts before any view exists, and if it answers before the view is created,
        // the check in onSuccess drops the result.
        getNavigationTitle();
    }

    public static DiscoverPagerFragment newInstance() {
        Bundle args = new Bundle();
        DiscoverPagerFragment fragment = new DiscoverPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(getAdapter());
        // Sizes the spacer to the status bar height so content starts below a white bar behind the
        // dark status-bar icons.
        mStatusBarBg.getLayoutParams().height = FSScreen.getStatusBarHeight(getContext());
        mStatusBarBg.setBackgroundColor(getResources().getColor(R.color.white));
        initData();
        initTab();
    }

    private void initData() {
        if (mNavigationEntity == null)
            return;
        getAdapter().setList(mNavigationEntity.getData());
        getAdapter().notifyDataSetChanged();
        // setupWithViewPager builds the tabs from the adapter's pages, so initTabData must run
        // after this to give each tab its custom view.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTab() {
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, getContext(), FSScreen.dip2px(getContext(),
                12), FSScreen.dip2px(getContext(), 1)));
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(getContext(), 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));
        // Restyles only tabs whose custom view is a TextView, which initTabData supplies: 22 sp
        // and darker text when selected, 17 sp and lighter text when not.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
                    TextView textView = (TextView) customView;
                    textView.setSelected(true);
                    textView.setTextSize(22);
                    textView.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView instanceof TextView) {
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
        if (mNavigationEntity == null)
            return;
        // Adds one TextView per navigation entry. If getTabAt returns null, the text is set but
        // never attached. The selected tab gets the selected style by hand because no selection
        // event fires for it.
        for (int i = 0; i < mNavigationEntity.getData().size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TextView textView = new TextView(getContext());
            textView.setTextSize(17);
            if (tab != null) {
                tab.setCustomView(textView);
            }
            textView.setText(mNavigationEntity.getData().get(i).getName());
            if (i == mTabLayout.getSelectedTabPosition()) {
                textView.setSelected(true);
                textView.setTextSize(22);
                textView.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    private DiscoverPagerAdapter getAdapter() {
        if (mAdapter == null) {
            // The child fragment manager ties the pages to this fragment's lifecycle.
            mAdapter = new DiscoverPagerAdapter(getChildFragmentManager(), this);
        }
        return mAdapter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_discover_pager;
    }

    @Override
    public boolean setEnableImmersionBar() {
        // Immersion with a dark status-bar font suits the white status-bar spacer set in initView.
        return true;
    }

    @Override
    protected boolean setEnableStatusBarDarkFont() {
        return true;
    }

    private void getNavigationTitle() {
        GotYou.instance().getNavigationTitle(new NavigationSubscriber() {
            @Override
            public void onSuccess(NavigationEntity data) {
                super.onSuccess(data);
                // Skips the update when no view exists, since initData and initTabData touch bound
                // views.
                if (getView() == null) {
                    return;
                }
                // hasChange receives the held list, which may still be null on a first launch with
                // no cache.
                if (data.hasChange(mNavigationEntity)) {
                    // initData rebuilds the tabs from the new pages before initTabData puts custom
                    // views on them; the reverse order would leave plain tabs.
                    mNavigationEntity = data;
                    initData();
                    initTabData();
                }
            }
        });
    }

    @Override
    public void controlScroll(boolean lock) {
        // Pages may call this before the view is bound or after unbinding, when the pager is null;
        // lock set to true turns swiping off.
        if (mViewPager != null)
            mViewPager.setScanScroll(!lock);
    }
}
