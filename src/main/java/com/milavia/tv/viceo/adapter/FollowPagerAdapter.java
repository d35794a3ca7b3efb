package com.milavia.tv.viceo.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.milavia.tv.viceo.activity.MyFollowActivity;
import com.milavia.tv.viceo.fragment.FollowPlanetFragment;
import com.milavia.tv.viceo.fragment.FollowTopicFragment;
import com.milavia.tv.viceo.fragment.FollowUserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: one page per entry of the list (topics, planets, users), each for the user id set on
 * the adapter. The page the pager shows is kept as the current fragment.
 */
public class FollowPagerAdapter extends FragmentStatePagerAdapter {

    private List<MyFollowActivity.FragmentType> mList = new ArrayList<>();
    private String user_id;
    private Fragment mCurrentFragment;

    public FollowPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<MyFollowActivity.FragmentType> list) {
        this.mList = list;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mList.get(position)) {
            case TOPIC:
                return FollowTopicFragment.newInstance(user_id);
            case PALNT:
                return FollowPlanetFragment.newInstance(user_id);
            case USER:
            default:
                return FollowUserFragment.newInstance(user_id);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurrentFragment = (Fragment) object;
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
