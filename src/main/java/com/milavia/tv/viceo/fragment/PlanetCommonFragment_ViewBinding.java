/*
 * Connects the five views of PlanetCommonFragment to its fields by resource id when constructed,
 * and sets them back to null in unbind.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class PlanetCommonFragment_ViewBinding implements Unbinder {
  private PlanetCommonFragment target;

  @UiThread
  public PlanetCommonFragment_ViewBinding(PlanetCommonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has the
    // wrong type; the quoted field name appears in that error.
    target.mClassicsHeader = Utils.findRequiredViewAsType(source, R.id.classics_header, "field 'mClassicsHeader'", ClassicsHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.com_fragment_loading, "field 'mLoading'", LoadingExceptionView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.common_fragment_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetCommonFragment target = this.target;
    // target is cleared on the next line, so a second unbind call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClassicsHeader = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoading = null;
    target.mRoot = null;
  }
}
