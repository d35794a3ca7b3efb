/*
 * Connects ActivityPersonalCollection to its inflated layout. It finds the title, pager and tab
 * views under a root view, stores them in the activity's fields, and routes clicks on the back
 * view to onBackPressed. Every lookup is required, so a missing id fails at construction. unbind
 * undoes all of this and may run only once.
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

public class ActivityPersonalCollection_ViewBinding implements Unbinder {
  private ActivityPersonalCollection target;

  private View view7f0901e2;

  @UiThread
  public ActivityPersonalCollection_ViewBinding(ActivityPersonalCollection target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalCollection_ViewBinding(final ActivityPersonalCollection target,
      View source) {
    this.target = target;

    View view;
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    // The back view is kept in a field so unbind can remove its listener. The debouncing listener
    // drops rapid repeat taps, so a quick double tap does not call onBackPressed twice.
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
    ActivityPersonalCollection target = this.target;
    // target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener stops the views and this binding from keeping the
    // activity reachable through each other.
    target.mToolTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
