/*
 * Provides two PersonInviteFragment pages to a ViewPager and hands each one a one-based position
 * string. The map of attached pages is filled in instantiateItem and emptied per position in
 * destroyItem.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milavia.tv.viceo.fragment.PersonInviteFragment;

/**
 * 邀请的人
 */

public class PersonInvitePagerOrderAdapter extends FragmentStatePagerAdapter {
    /**
     * Keyed by page position; it holds only fragments that are currently instantiated.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public PersonInvitePagerOrderAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }


    @Override
    public Fragment getItem(int position) {
        // One is added to the position, so the two pages receive "1" and "2".
        return PersonInviteFragment.newInstance((position + 1) + "");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
