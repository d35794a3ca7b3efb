/*
 * Fills PersonInviteFragment's ViewPager and tab layout fields from the inflated view by id.
 * unbind nulls them again and can be called only once.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class PersonInviteFragment_ViewBinding implements Unbinder {
  private PersonInviteFragment target;

  @UiThread
  public PersonInviteFragment_ViewBinding(PersonInviteFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInviteFragment target = this.target;
    // Clearing target first makes any second unbind fail here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
