/*
 * Binds the GoodsPopupWindow's child views. The constructor looks up each one by id inside the
 * popup's inflated content view and stores it in the window's fields, cast where a type is needed.
 * unbind() nulls those same fields. No listeners are attached here; the window sets them itself
 * after binding. Each binding can be unbound only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class GoodsPopupWindow_ViewBinding implements Unbinder {
  private GoodsPopupWindow target;

  @UiThread
  public GoodsPopupWindow_ViewBinding(GoodsPopupWindow target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mOutSizeView = Utils.findRequiredView(source, R.id.outside_view, "field 'mOutSizeView'");
    target.mTopShadowView = Utils.findRequiredView(source, R.id.top_shadow_view, "field 'mTopShadowView'");
    target.mPopupWindowLayout = Utils.findRequiredView(source, R.id.popup_window_layout, "field 'mPopupWindowLayout'");
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mPageIndicatorView'", PageIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPopupWindow target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRecyclerView = null;
    target.mClose = null;
    target.mNoDataTv = null;
    target.mProgressBar = null;
    target.mOutSizeView = null;
    target.mTopShadowView = null;
    target.mPopupWindowLayout = null;
    target.mPageIndicatorView = null;
  }
}
