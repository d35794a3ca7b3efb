/*
 * Connects ThemeRewarderActivity's view fields and its back-button onClick to the inflated layout,
 * and releases them again in unbind. The one-argument constructor searches the window's decor
 * view. The two-argument constructor does the lookups and keeps the back button so that unbind can
 * remove its listener.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeRewarderActivity_ViewBinding implements Unbinder {
  private ThemeRewarderActivity target;

  /**
   * Back button, held only so unbind can detach its click listener.
   */
  private View view2131297563;

  @UiThread
  public ThemeRewarderActivity_ViewBinding(ThemeRewarderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeRewarderActivity_ViewBinding(final ThemeRewarderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in its message if the id is absent or the view has a
    // different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.theme_reward_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.theme_reward_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDataErrorView = Utils.findRequiredViewAsType(source, R.id.tab_data_error, "field 'mDataErrorView'", TextView.class);
    target.mDataEmptyView = Utils.findRequiredViewAsType(source, R.id.tab_no_data, "field 'mDataEmptyView'", TextView.class);
    target.mNetErrorView = Utils.findRequiredViewAsType(source, R.id.tab_no_net, "field 'mNetErrorView'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.tab_loading_view, "field 'mLoadingView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.theme_rewarder_back, "method 'onClick'");
    view2131297563 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeRewarderActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDataErrorView = null;
    target.mDataEmptyView = null;
    target.mNetErrorView = null;
    target.mLoadingView = null;

    // Clearing the listener stops the back button from keeping a reference to the activity after
    // unbind.
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
  }
}
