/*
 * Supplies four PersonalOrderFragment pages to a ViewPager, each built from its zero-based
 * position as a string. instantiateItem and destroyItem mirror the attached pages into a
 * position-keyed map.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milavia.tv.viceo.fragment.PersonalOrderFragment;

public class PersonOrderPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Filled in instantiateItem and emptied per position in destroyItem.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public PersonOrderPagerAdapter(FragmentManager fragmentManager) {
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
        // No offset is applied, so the pages receive "0" through "3", matching getCount.
        return PersonalOrderFragment.newInstance(position + "");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
