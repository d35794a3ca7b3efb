/*
 * Connects a DiscoverVideoFeedView to its layout. The cover, title and content views are each
 * looked up by id, cast to their field type, stored on the target and given a debouncing click
 * listener that calls the target's onClick. The three click views are kept separately so unbind
 * can detach their listeners after nulling the target's fields. unbind may run only once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverVideoFeedView_ViewBinding implements Unbinder {
  private DiscoverVideoFeedView target;

  private View coverClickView;
  private View titleClickView;
  private View contentClickView;

  @UiThread
  public DiscoverVideoFeedView_ViewBinding(DiscoverVideoFeedView target) {
    this(target, target);
  }

  @UiThread
  public DiscoverVideoFeedView_ViewBinding(final DiscoverVideoFeedView target, View source) {
    this.target = target;

    View view;
    // The lookup and the type cast are separate steps because the same uncast View is also kept as
    // the click source.
    view = Utils.findRequiredView(source, R.id.discover_video_feed_cover, "field 'mDiscoverVideoFeedCover' and method 'onClick'");
    target.mDiscoverVideoFeedCover = Utils.castView(view, R.id.discover_video_feed_cover, "field 'mDiscoverVideoFeedCover'", RoundedImageView.class);
    coverClickView = view;
    // Each of the three views gets its own listener, and all forward to the one onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_feed_title, "field 'mDiscoverVideoFeedTitle' and method 'onClick'");
    target.mDiscoverVideoFeedTitle = Utils.castView(view, R.id.discover_video_feed_title, "field 'mDiscoverVideoFeedTitle'", TextView.class);
    titleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_video_feed_content, "field 'mDiscoverVideoFeedContent' and method 'onClick'");
    target.mDiscoverVideoFeedContent = Utils.castView(view, R.id.discover_video_feed_content, "field 'mDiscoverVideoFeedContent'", TextView.class);
    contentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverVideoFeedView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverVideoFeedCover = null;
    target.mDiscoverVideoFeedTitle = null;
    target.mDiscoverVideoFeedContent = null;

    // Detaching the listeners stops a late click from reaching onClick after the fields are null.
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    contentClickView.setOnClickListener(null);
    contentClickView = null;
  }
}
