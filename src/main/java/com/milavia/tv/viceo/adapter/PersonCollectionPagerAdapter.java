/*
 * Supplies a ViewPager with two fragment pages: position 0 is built by
 * PersonalCollectVideoFragment.newInstance and position 1 by
 * PersonalCollectGoodFragment.newInstance. FragmentStatePagerAdapter creates pages through getItem
 * and saves and restores their state. instantiateItem and destroyItem mirror each attached page
 * into a position-keyed map.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milavia.tv.viceo.base.BaseRecyclerViewFragment;
import com.milavia.tv.viceo.fragment.PersonalCollectGoodFragment;
import com.milavia.tv.viceo.fragment.PersonalCollectVideoFragment;

/**
 * 个人：我的视频 我的好物
 */

public class PersonCollectionPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps a page position to the fragment currently attached there; an entry lives from
     * instantiateItem until destroyItem for that position.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public PersonCollectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either hands back a fragment restored from saved state or calls getItem,
        // so recording here covers both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }


    @Override
    public Fragment getItem(int position) {
        BaseRecyclerViewFragment fragment = null;
        switch (position) {
            case 0:
                fragment = PersonalCollectVideoFragment.newInstance();
                break;
            case 1:
                fragment = PersonalCollectGoodFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Must match the switch in getItem, which builds pages only for positions 0 and 1.
        return 2;
    }
}
