/*
 * Binds VoteVideoActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the back button to the activity's OnClick. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set. unbind reverses
 * every assignment and detaches the click listener.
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

public class VoteVideoActivity_ViewBinding implements Unbinder {
  private VoteVideoActivity target;

  private View viewPageBack;

  @UiThread
  public VoteVideoActivity_ViewBinding(VoteVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteVideoActivity_ViewBinding(final VoteVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarLayout = Utils.findRequiredViewAsType(source, R.id.vote_video_titlebar_layout, "field 'mTitlebarLayout'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.vote_video_loading, "field 'mLoadingView'", PageLoadingView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.vote_video_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vote_video_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyVideosView = Utils.findRequiredViewAsType(source, R.id.vote_videos_empty_view, "field 'mEmptyVideosView'", TextView.class);
    // The back button is kept in a field only so unbind can remove its listener;
    // DebouncingOnClickListener ignores a repeat click that comes right after the first.
    view = Utils.findRequiredView(source, R.id.vote_video_page_back, "method 'OnClick'");
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteVideoActivity target = this.target;
    // A second unbind throws, because the first call nulls target; nulling the fields lets the
    // activity drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarLayout = null;
    target.mLoadingView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmptyVideosView = null;

    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
  }
}
