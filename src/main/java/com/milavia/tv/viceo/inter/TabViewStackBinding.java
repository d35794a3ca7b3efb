package com.milavia.tv.viceo.inter;

/**
 * Shows the page of the checked tab: the tab's index is the page's index in the view stack.
 */
public class TabViewStackBinding implements TabGroup.OnCheckedChangeListener {
    private ViewStack mViewStack;

    public void setViewStack(ViewStack viewStack) {
        mViewStack = viewStack;
    }

    @Override
    public void onCheckedChanged(TabGroup group, int checkedIndex) {
        if (mViewStack != null) {
            mViewStack.setActiveIndex(checkedIndex);
        }
    }
}
