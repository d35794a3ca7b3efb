/*
 * Supplies one page fragment per navigation title, choosing the fragment class from the title's
 * api type and style. Each fragment receives the title and the shared pager holder.
 */
package com.milavia.tv.viceo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.milavia.tv.fsnet.entity.gotyou.NavigationEntity;
import com.milavia.tv.viceo.fragment.DiscoverFeedFragment;
import com.milavia.tv.viceo.fragment.DiscoverFragment;
import com.milavia.tv.viceo.fragment.DiscoverUserFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;

import java.util.ArrayList;
import java.util.List;

public class DiscoverPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setList supplies titles.
     */
    private List<NavigationEntity.NavigationTitle> mList = new ArrayList<>();

    private DiscoverPagerHolder mPagerHolder;

    public DiscoverPagerAdapter(FragmentManager fm, DiscoverPagerHolder holder) {
        super(fm);
        this.mPagerHolder = holder;
    }

    @Override
    public Fragment getItem(int position) {
        // An api_type of "api_user" wins over style; otherwise a style of "feed" gives a feed
        // page, and an empty or any other style gives a plain discover page. Example: api_type
        // "other" with style "grid" yields DiscoverFragment.
        NavigationEntity.NavigationTitle title = mList.get(position);
        if (TextUtils.equals("api_user", title.getApi_type())) {
            return DiscoverUserFragment.newInstance(title, mPagerHolder);
        } else {
            final String style = title.getStyle();
            if (TextUtils.isEmpty(style)) {
                return DiscoverFragment.newInstance(title, mPagerHolder);
            } else if (TextUtils.equals("feed", style)) {
                return DiscoverFeedFragment.newInstance(title, mPagerHolder);
            } else {
                return DiscoverFragment.newInstance(title, mPagerHolder);
            }
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the live list, so a caller's change to it changes the pages without a copy.
     */
    public List<NavigationEntity.NavigationTitle> getList() {
        return mList;
    }

    /**
     * Swaps the reference only; the pager refreshes its pages after notifyDataSetChanged, and a
     * null list makes getCount throw.
     */
    public void setList(List<NavigationEntity.NavigationTitle> list) {
        this.mList = list;
    }
}
