package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

/**
 * Binds the pager, the tab layout, the status-bar spacer and the search bar click of
 * InvitePhotographerPagerFragment. Calling unbind a second time throws.
 */
public class InvitePhotographerPagerFragment_ViewBinding implements Unbinder {
  private InvitePhotographerPagerFragment target;

  private View viewSearchBar;

  @UiThread
  public InvitePhotographerPagerFragment_ViewBinding(final InvitePhotographerPagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerControlScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    viewSearchBar = Utils.findRequiredView(source, R.id.searchBar, "method 'onSearchBtClick'");
    viewSearchBar.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitePhotographerPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mStatusBar = null;

    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
  }
}
