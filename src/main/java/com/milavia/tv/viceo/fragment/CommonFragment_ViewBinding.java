package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.EsaySlideSwipeRefreshLayout;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.milavia.tv.viceo.widegt.LoadingExceptionView;

/**
 * Binds CommonFragment's list, refresh, loading and storage views and its two click handlers.
 * Subclasses without a binding of their own are bound through this one. Calling unbind a second
 * time throws.
 */
public class CommonFragment_ViewBinding implements Unbinder {
  private CommonFragment target;

  private View icToTopView;

  private View mHomeLoadingView;

  @UiThread
  public CommonFragment_ViewBinding(final CommonFragment target, View source) {
    this.target = target;

    View view;
    target.mHomeRecycleView = Utils.findRequiredViewAsType(source, R.id.com_fragment_rv, "field 'mHomeRecycleView'", FSRecyclerView.class);
    target.mHomeSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mHomeSwipeRefresh'", EsaySlideSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_to_top, "field 'icToTop' and method 'onIcToTopClicked'");
    target.icToTop = Utils.castView(view, R.id.ic_to_top, "field 'icToTop'", ImageView.class);
    icToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIcToTopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.com_fragment_loading, "field 'mHomeLoading' and method 'onMHomeLoadingClicked'");
    target.mHomeLoading = Utils.castView(view, R.id.com_fragment_loading, "field 'mHomeLoading'", LoadingExceptionView.class);
    mHomeLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMHomeLoadingClicked();
      }
    });
    target.availableSpaceBar = Utils.findRequiredViewAsType(source, R.id.available_space_bar, "field 'availableSpaceBar'", ProgressBar.class);
    target.availableSpaceTv = Utils.findRequiredViewAsType(source, R.id.available_space_tv, "field 'availableSpaceTv'", TextView.class);
    target.availableSpaceLayout = Utils.findRequiredViewAsType(source, R.id.available_space_layout, "field 'availableSpaceLayout'", RelativeLayout.class);
    target.commonFragmentRoot = Utils.findRequiredViewAsType(source, R.id.common_fragment_root, "field 'commonFragmentRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRecycleView = null;
    target.mHomeSwipeRefresh = null;
    target.icToTop = null;
    target.mHomeLoading = null;
    target.availableSpaceBar = null;
    target.availableSpaceTv = null;
    target.availableSpaceLayout = null;
    target.commonFragmentRoot = null;

    icToTopView.setOnClickListener(null);
    icToTopView = null;
    mHomeLoadingView.setOnClickListener(null);
    mHomeLoadingView = null;
  }
}
