/*
 * Finds the music list's RecyclerView, refresh layout, header and loading view in the inflated
 * root view and assigns them to the fragment; unbind sets them back to null. No click listeners
 * are bound. A second unbind throws, because the first one clears target.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MusicFragment_ViewBinding implements Unbinder {
  private MusicFragment target;

  @UiThread
  public MusicFragment_ViewBinding(MusicFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mRefreshHeader'", ClassicsHeader.class);
    target.mLoadingExceptionView = Utils.findRequiredViewAsType(source, R.id.com_fragment_loading, "field 'mLoadingExceptionView'", LoadingExceptionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicFragment target = this.target;
    // Fails on a repeated call, since the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mRefreshHeader = null;
    target.mLoadingExceptionView = null;
  }
}
