/*
 * Supplies one MusicFragment page per MusicGroup, built from that group's id, and counts pages by
 * the list's size.
 */
package com.milavia.tv.viceo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.milavia.tv.fsnet.entity.gotyou.MusicGroup;
import com.milavia.tv.viceo.fragment.MusicFragment;

import java.util.ArrayList;
import java.util.List;

public class MusicSelectPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount returns 0 until setList is called; setList stores the caller's
     * list itself rather than a copy, so later edits to that list change what getItem and getCount
     * read.
     */
    private List<MusicGroup> mList = new ArrayList<>();

    public MusicSelectPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MusicFragment.newInstance(mList.get(position).getId());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public List<MusicGroup> getList() {
        return mList;
    }

    public void setList(List<MusicGroup> list) {
        this.mList = list;
    }

    public interface VideoSelectPagerHolder {
        void controlScroll(boolean canScroll);
    }
}
