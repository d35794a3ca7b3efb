/*
 * Finds VideoPlayActivity's loading view, back button and pager RecyclerView, and routes
 * back-button clicks to onBackClicked. The click goes through DebouncingOnClickListener, which
 * ignores a click that arrives right after another one. The back view is kept in backView so that
 * unbind can remove its listener. A second unbind throws because target is already cleared.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSPlayViewRecyclerView;
import com.milavia.tv.viceo.widegt.PageLoadingView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View backView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", PageLoadingView.class);
    // The view is fetched once and then cast, so the same view serves as the mBack field and as
    // the click source. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.rvVideoPalay = Utils.findRequiredViewAsType(source, R.id.rv_video_palay, "field 'rvVideoPalay'", FSPlayViewRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mBack = null;
    target.rvVideoPalay = null;

    // Removes the anonymous listener, which holds the activity, so the view stops referring to the
    // activity once unbound.
    backView.setOnClickListener(null);
    backView = null;
  }
}
