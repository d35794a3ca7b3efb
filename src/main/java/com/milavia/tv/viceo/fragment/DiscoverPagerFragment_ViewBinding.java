/*
 * Butter Knife binding for DiscoverPagerFragment: the constructor looks up the pager, tab layout
 * and status-bar spacer in the inflated layout and stores them in the fragment's fields, and
 * unbind clears them.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class DiscoverPagerFragment_ViewBinding implements Unbinder {
    private DiscoverPagerFragment target;

    @UiThread
    public DiscoverPagerFragment_ViewBinding(DiscoverPagerFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerControlScroll.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
        target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverPagerFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what makes controlScroll's null check skip the pager once the
        // view is gone.
        target.mViewPager = null;
        target.mTabLayout = null;
        target.mStatusBarBg = null;
    }
}
