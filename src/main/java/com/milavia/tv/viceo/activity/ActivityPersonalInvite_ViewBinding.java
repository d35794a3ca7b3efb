/*
 * Connects ActivityPersonalInvite to its layout. It finds the title, pager, tab strip and
 * add-order views under a root view, writes them into the activity's fields, and sends back-view
 * clicks to onBackPressed. Each lookup is required, so a layout missing any id fails here. unbind
 * clears everything and may be called only once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.RetrieverViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class ActivityPersonalInvite_ViewBinding implements Unbinder {
  private ActivityPersonalInvite target;

  private View view7f0901e2;

  @UiThread
  public ActivityPersonalInvite_ViewBinding(ActivityPersonalInvite target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalInvite_ViewBinding(final ActivityPersonalInvite target, View source) {
    this.target = target;

    View view;
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    // The add-order view is bound only as a field, with no click listener. The activity hides it
    // in initView.
    target.inviteOrder = Utils.findRequiredViewAsType(source, R.id.add_personal_order, "field 'inviteOrder'", TextView.class);
    // The back view is stored so unbind can detach it. The debouncing listener drops repeat taps
    // that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.home_page_back, "method 'onBackPressed'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalInvite target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and the click listener keeps the views and this binding
    // from holding the activity after unbinding.
    target.mToolTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.inviteOrder = null;

    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
