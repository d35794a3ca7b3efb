/*
 * Result screen for one search word: it reads the word and a starting tab index from its Intent
 * and builds a SearchResultPagerAdapter from them. It links a four-tab FSTabLayout to the view
 * pager, and each tab uses a custom TextView whose colour follows selection. Whatever way the
 * screen closes, finish() returns the current page index under SEARCH_POSITION, so SearchActivity
 * can reopen the same tab for the same word.
 */
package com.milavia.tv.viceo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.SearchResultPagerAdapter;
import com.milavia.tv.viceo.base.BaseActivity;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;
import com.milavia.tv.viceo.widegt.tab.indicators.LineMoveIndicator;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.tab_indicator)
    FSTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    RetrieverViewPagerControlScroll mViewPager;

    @BindView(R.id.search_word)
    TextView searchName;

    private SearchResultPagerAdapter mAdapter;
    private String hintText;
    /**
     * Tab labels in page order; initTabData uses this array's length, and getTabAt returns null
     * for any missing tab.
     */
    private final String[] title = {"淘宝", "京东", "视频", "主题"};
    /**
     * Holds the same key string that SearchActivity.start(activity, keyWord) writes as a literal.
     */
    public static final String SEARCH_TEXT = "search_text";
    public static final String SEARCH_POSITION = "search_position";

    private int position = 0;
    /**
     * The request code used when this screen is started; the result code is set in finish().
     */
    private static final int SEARCH_POSITION_REQUEST = 1001;
    private static final int SEARCH_POSITION_RESULT = 1002;

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Started for a result so the caller's onActivityResult gets the page index back.
     */
    public static void start(Activity activity, String keyWord, int position) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra(SEARCH_TEXT, keyWord);
        intent.putExtra(SEARCH_POSITION, position);
        activity.startActivityForResult(intent, SEARCH_POSITION_REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackground(null);
    }

    @Override
    protected void initView() {
        //取消viewpager的页面缓存
        mViewPager.setOffscreenPageLimit(0);

        // Must come before getAdapter, because the adapter is built from hintText and position,
        // and getAdapter builds it only once.
        getData();

        mViewPager.setAdapter(getAdapter());

        // Here hintText holds the searched word, which is shown in the title.
        searchName.setText(hintText);

        initViewPager();
        initTab();

        // The saved page is selected last, after the custom tab views and listener exist, so the
        // listener restyles tab 0 as unselected and the saved tab as selected.
        mViewPager.setCurrentItem(position);
    }

    private void initViewPager() {
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initTab() {
        mTabLayout.setViewPager(mViewPager);
        // The line indicator is set to 12 dp and 1 dp, converted to pixels for this screen.
        mTabLayout.setAnimatedIndicator(new LineMoveIndicator(mTabLayout, this,
                FSScreen.dip2px(this, 12), FSScreen.dip2px(this, 1)));
        mTabLayout.setSelectedTabIndicatorHeight(FSScreen.dip2px(this, 2));
        mTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#fa4554"));

        mViewPager.setScanScroll(true);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    textView.setSelected(true);
                    textView.setTextSize(15);
                    textView.setTextColor(getResources().getColor(R.color.search_tab_select_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view instanceof TextView) {
                    TextView textView = (TextView) view;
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

    /**
     * Replaces each tab's view with a centred 15 sp TextView. Tab 0 is styled as selected by hand
     * because no selection event fires for it at this point.
     */
    private void initTabData() {
        for (int i = 0; i < title.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            TextView textView = new TextView(this);
            textView.setTextSize(15);
            textView.setGravity(Gravity.CENTER);
            if (tab != null) {
                tab.setCustomView(textView);
            }
            textView.setText(title[i]);
            if (i == 0) {
                textView.setSelected(true);
                textView.setTextSize(15);
                textView.setTextColor(getResources().getColor(R.color.search_tab_select_color));
            }
        }
    }

    private SearchResultPagerAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new SearchResultPagerAdapter(getSupportFragmentManager(), hintText, position);
        }
        return mAdapter;
    }

    /**
     * A missing position extra falls back to tab 0.
     */
    private void getData() {
        hintText = getIntent().getStringExtra(SEARCH_TEXT);
        position = getIntent().getIntExtra(SEARCH_POSITION, 0);
    }

    @OnClick(R.id.search_title_container)
    public void onIvBackClicked(View v) {
        switch (v.getId()) {
            case R.id.search_title_container:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every exit path goes through here and returns the visible page index; it returns 0 if the
     * pager field has already been cleared. Result code 1002 is sent, not RESULT_OK.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(SEARCH_POSITION, mViewPager != null ? mViewPager.getCurrentItem() : 0);
        setResult(SEARCH_POSITION_RESULT, intent);
        super.finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_result;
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
