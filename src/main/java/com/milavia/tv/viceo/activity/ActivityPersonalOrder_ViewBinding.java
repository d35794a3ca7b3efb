/*
 * Connects ActivityPersonalOrder to its inflated layout. It looks up the title, pager and tab
 * views under a root view, puts them in the activity's fields, and wires two views to click
 * methods: the back view to onBackPressed and the add-order view to onAddOrderClick. All lookups
 * are required, so a missing id fails during construction. unbind clears the fields and both
 * listeners, and may run once.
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

public class ActivityPersonalOrder_ViewBinding implements Unbinder {
  private ActivityPersonalOrder target;

  /**
   * Keeps the back view so unbind can remove its listener.
   */
  private View view7f0901e2;

  /**
   * Keeps the add-order view so unbind can remove its listener.
   */
  private View view7f090030;

  @UiThread
  public ActivityPersonalOrder_ViewBinding(ActivityPersonalOrder target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPersonalOrder_ViewBinding(final ActivityPersonalOrder target, View source) {
    this.target = target;

    View view;
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page_back, "method 'onBackPressed'");
    view7f0901e2 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // The variable view is reused for the second click target. The add_personal_order id is
    // required here, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.add_personal_order, "method 'onAddOrderClick'");
    view7f090030 = view;
    // Debounced like the back view, so a fast double tap starts ActivityInputOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOrderClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPersonalOrder target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and both listeners stops the views and this binding from keeping the
    // activity reachable after unbinding.
    target.mToolTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
    view7f090030.setOnClickListener(null);
    view7f090030 = null;
  }
}
