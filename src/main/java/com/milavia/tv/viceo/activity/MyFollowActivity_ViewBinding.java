/*
 * Links a MyFollowActivity to its layout through ButterKnife. The constructor finds the back
 * button, title, tab indicator and view pager under a root view, stores them in the activity's
 * fields, and sends back-button clicks to onIvBackClicked. unbind undoes all of this and may run
 * only once after construction.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.ViewPagerControlScroll;
import com.milavia.tv.viceo.widegt.tab.FSTabLayout;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  /**
   * Holds the back button so unbind can remove the listener attached to it.
   */
  private View view2131296815;

  @UiThread
  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296815 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, so a fast double tap calls onIvBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mTabIndicator'", FSTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerControlScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowActivity target = this.target;
    // Once unbind has run, target is null and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mTabIndicator = null;
    target.mViewPager = null;

    view2131296815.setOnClickListener(null);
    view2131296815 = null;
  }
}
