package com.milavia.tv.viceo.inter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's bottom tabs: one checked at a time (shown selected); a click checks a tab and tells
 * the listeners its index.
 */
public class TabGroup {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(TabGroup group, int checkedIndex);
    }

    private final List<View> mTabs = new ArrayList<>();
    private int mCheckedIndex = -1;
    private OnCheckedChangeListener mCheckedChangeListener;
    private OnTabChangeListener mTabChangeListener;

    public void addView(View tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedView(index);
            }
        });
    }

    private void setCheckedView(int index) {
        if (index == mCheckedIndex) {
            return;
        }
        mCheckedIndex = index;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(i == index);
        }
        if (mCheckedChangeListener != null) {
            mCheckedChangeListener.onCheckedChanged(this, index);
        }
        if (mTabChangeListener != null) {
            mTabChangeListener.onTabChange();
        }
    }

    public int getCheckedIndex() {
        return mCheckedIndex;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mCheckedChangeListener = listener;
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        mTabChangeListener = listener;
    }
}
