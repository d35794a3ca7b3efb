/*
 * Fills ActivityInviteOrder's title, pager and tab fields from its layout and makes the back view
 * call onBackPressed. unbind clears these fields and the listener, and throws if it is called
 * twice.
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

public class ActivityInviteOrder_ViewBinding implements Unbinder {
  private ActivityInviteOrder target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View view7f090114;

  @UiThread
  public ActivityInviteOrder_ViewBinding(ActivityInviteOrder target) {
    // Searches under the decor view, so the activity layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityInviteOrder_ViewBinding(final ActivityInviteOrder target, View source) {
    this.target = target;

    View view;
    target.mToolTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", RetrieverViewPagerControlScroll.class);
    // Throws if the id is missing or the view is not an FSTabLayout, naming mTabLayout in the
    // message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabLayout'", FSTabLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page_back, "method 'onBackPressed'");
    view7f090114 = view;
    // The debouncing listener drops a tap that comes right after one it just passed on.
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
    ActivityInviteOrder target = this.target;
    // target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolTitle = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    // Detaches the listener so the back view no longer references the activity.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
