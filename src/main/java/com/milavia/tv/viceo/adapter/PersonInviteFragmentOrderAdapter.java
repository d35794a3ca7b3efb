/*
 * Gives a ViewPager four pages. Each page is a PersonalInviteOrderFragment built from its position
 * as a string, "0" to "3", and from the directType passed to the constructor. Attached pages are
 * tracked by position in a map filled by instantiateItem and cleared by destroyItem.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milavia.tv.viceo.fragment.PersonalInviteOrderFragment;

/**
 * 推广 01获得返利 02等待返利  03返利失效
 */

public class PersonInviteFragmentOrderAdapter extends FragmentStatePagerAdapter {
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();
    /**
     * Passed unchanged to every page, so all four pages share the same value.
     */
    private String directType;

    public PersonInviteFragmentOrderAdapter(FragmentManager fragmentManager, String directType) {
        super(fragmentManager);
        this.directType = directType;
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
        // The position is passed with no offset, so page 2 receives "2".
        return PersonalInviteOrderFragment.newInstance(position + "", directType);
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
