/*
 * Supplies the child pages under the discover page, one fragment per InviteNavigation. getItem,
 * called on demand by FragmentStatePagerAdapter, picks the fragment type from the navigation's
 * style. Both fragment types receive the shared pager holder and the page code.
 */
package com.milavia.tv.viceo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.milavia.tv.fsnet.entity.gotyou.InviteNavigationEntity;
import com.milavia.tv.viceo.fragment.InvitePhotographerFragment;
import com.milavia.tv.viceo.fragment.RetrieverFeedFragment;
import com.milavia.tv.viceo.inter.DiscoverPagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页(fragment)下子页面的适配器。
 */

public class InvitePhotographerPagerAdapter extends FragmentStatePagerAdapter {

    private String mPageCode;
    /**
     * Starts empty, so the pager shows no pages until setList supplies entries.
     */
    private List<InviteNavigationEntity.InviteNavigation> mList = new ArrayList<>();
    private DiscoverPagerHolder mPagerHolder;

    public InvitePhotographerPagerAdapter(FragmentManager fm,  DiscoverPagerHolder pagerHolder, String pageCode) {
        super(fm);
        mPagerHolder = pagerHolder;
        mPageCode = pageCode;
    }

    @Override
    public Fragment getItem(int position) {
        InviteNavigationEntity.InviteNavigation inviteNavigation = mList.get(position);
        // TextUtils.equals treats a null style as unequal, so any style other than "feed", null
        // included, gets an InvitePhotographerFragment.
        boolean isStart = TextUtils.equals("feed", inviteNavigation.getStyle());
        if(isStart){
            // Only the feed page also receives its own index.
            return RetrieverFeedFragment.newInstance(inviteNavigation, mPagerHolder, mPageCode, position);
        }else{
            return InvitePhotographerFragment.newInstance(inviteNavigation, mPagerHolder, mPageCode);
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public List<InviteNavigationEntity.InviteNavigation> getList() {
        return mList;
    }

    public void setList(List<InviteNavigationEntity.InviteNavigation> list) {
        // The list is replaced without notifying the adapter, so the pager sees the new page count
        // only after notifyDataSetChanged is called.
        mList = list;
    }
}
