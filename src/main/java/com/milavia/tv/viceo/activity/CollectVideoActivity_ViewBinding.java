/*
 * Fills CollectVideoActivity's five view fields by resource id and sends back-button clicks to its
 * OnClick method, then undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the search root. Butterknife's findRequired helpers throw if a view is missing or has
 * the wrong type, and the quoted field or method name goes into that error.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectVideoActivity_ViewBinding implements Unbinder {
  private CollectVideoActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewPageBack;

  @UiThread
  public CollectVideoActivity_ViewBinding(CollectVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectVideoActivity_ViewBinding(final CollectVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.vote_video_titlebar_layout, "field 'mTitlebarLayout'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.vote_video_loading, "field 'mLoadingView'", PageLoadingView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vote_video_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vote_video_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyVideosView = Utils.findRequiredViewAsType(source, R.id.vote_videos_empty_view, "field 'mEmptyVideosView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vote_video_page_back, "method 'OnClick'");
    viewPageBack = view;
    // Butterknife's DebouncingOnClickListener ignores a click that comes too soon after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectVideoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarLayout = null;
    target.mLoadingView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyVideosView = null;

    // Removing the listener drops its reference to the activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
  }
}
