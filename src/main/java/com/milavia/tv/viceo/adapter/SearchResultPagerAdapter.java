/*
 * Supplies a view pager with four search-result pages for one search word: SearchResultFragment
 * for goods and for topics at the ends, with SearchJDResultFragment and SearchResultFeedFragment
 * in between. The pager calls getItem only when it needs a new fragment. instantiateItem records
 * each fragment it returns, whether new or restored, under its page index in registeredFragments.
 * destroyItem drops that entry before the page is torn down, so the map holds only the pages that
 * currently exist.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.milavia.tv.viceo.fragment.SearchJDResultFragment;
import com.milavia.tv.viceo.fragment.SearchResultFeedFragment;
import com.milavia.tv.viceo.fragment.SearchResultFragment;

public class SearchResultPagerAdapter extends FragmentStatePagerAdapter {

    private final String word;
    private final int position;
    /**
     * Maps a page index to its live fragment; entries are added and removed only by the two
     * overrides below.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SearchResultPagerAdapter(FragmentManager fm, String word, int position) {
        super(fm);
        this.word = word;
        this.position = position;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // The page index picks the fragment; any index outside 0 to 3 would return null, and
        // getCount keeps the pager from asking for one.
        switch (position) {
            case 0:
                fragment = SearchResultFragment.newInstance("search_type_good", word, position);
                break;
            case 1:
                fragment = SearchJDResultFragment.newInstance(word,position);
                break;
            case 2:
                fragment = SearchResultFeedFragment.newInstance(word);
                break;
            case 3:
                fragment = SearchResultFragment.newInstance("search_type_topic", word, position);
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
        return 4;
    }

}
