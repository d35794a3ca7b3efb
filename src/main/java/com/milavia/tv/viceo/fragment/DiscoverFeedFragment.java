/*
 * Discover page shown as a two-column staggered grid. It reuses DiscoverFragment's list setup,
 * then changes the background and padding. It supplies its own layout manager and a lazily created
 * adapter, and it accepts only items with one of three feed styles.
 */
package com.milavia.tv.viceo.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milavia.tv.fscommon.util.FSScreen;
import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.fsnet.entity.gotyou.PersonalDataInfo;
import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.adapter.DiscoverFeedAdapter;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;

public class DiscoverFeedFragment extends DiscoverFragment {

    public DiscoverFeedFragment() {
        // Required empty public constructor
    }

    public static DiscoverFeedFragment newInstance(NavigationEntity.NavigationTitle title, DiscoverPagerHolder pagerHolder) {
        DiscoverFeedFragment fragment = new DiscoverFeedFragment();
        Bundle args = new Bundle();
        args.putSerializable("argument_navigation_title", title);
        // The pager holder is stored in a field, not put in the arguments bundle as the title is.
        fragment.setPagerHolder(pagerHolder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.image_background_bg));
        // Padding of 15 dp on the left and top, 5 dp on the right and none at the bottom.
        mRecyclerView.setPadding(FSScreen.dip2px(getContext(), 15), FSScreen.dip2px(getContext(), 15),
                FSScreen.dip2px(getContext(), 5), 0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and reused; this fragment is passed for both of the adapter's last two
        // arguments.
        if (mAdapter == null) {
            mAdapter = new DiscoverFeedAdapter(getActivity(), null, this, this);
        }
        return mAdapter;
    }

    @Override
    protected boolean isSupport(PersonalDataInfo info) {
        String style = info.getStyle();
        // Matching is exact and case-sensitive, and a null or empty style is rejected:
        // "video_feed" passes but "Video_feed" does not.
        return !TextUtils.isEmpty(style) &&
                (TextUtils.equals(style, "video_feed") ||
                TextUtils.equals(style, "zone_feed") ||
                TextUtils.equals(style, "topic_feed"));
    }

}
