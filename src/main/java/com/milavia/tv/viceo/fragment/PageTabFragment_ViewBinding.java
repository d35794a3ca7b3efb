/*
 * Binds PageTabFragment's root, list, loading view and three status views to its fields, and
 * routes clicks on the no-network view to its onClick. Views are found by id in the source
 * hierarchy and cast to the field types, and the binding fails if a required view is missing or
 * has another type. unbind nulls the fields, detaches the one listener it keeps a reference to,
 * and throws if called a second time.
 */
package com.milavia.tv.viceo.fragment;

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

public class PageTabFragment_ViewBinding implements Unbinder {
  private PageTabFragment target;

  /**
   * Kept here because it is the only view given a listener, so unbind can remove that listener.
   */
  private View tabNoNetView;

  @UiThread
  public PageTabFragment_ViewBinding(final PageTabFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.planet_video_layout, "field 'mRootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mDataErrorView = Utils.findRequiredViewAsType(source, R.id.tab_data_error, "field 'mDataErrorView'", TextView.class);
    target.mDataEmptyView = Utils.findRequiredViewAsType(source, R.id.tab_no_data, "field 'mDataEmptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_no_net, "field 'mNetErrorView' and method 'onClick'");
    target.mNetErrorView = Utils.castView(view, R.id.tab_no_net, "field 'mNetErrorView'", TextView.class);
    tabNoNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, so that onClick's id check sees tab_no_net and triggers the
        // retry.
        target.onClick(clicked);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.tab_loading_view, "field 'mLoadingView'", LinearLayout.class);
  }

  @CallSuper
  @Override public void unbind() {
    PageTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRecyclerView = null;
    target.mDataErrorView = null;
    target.mDataEmptyView = null;
    target.mNetErrorView = null;
    target.mLoadingView = null;

    tabNoNetView.setOnClickListener(null);
    tabNoNetView = null;
  }
}
