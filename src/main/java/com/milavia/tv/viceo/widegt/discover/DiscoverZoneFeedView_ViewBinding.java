/*
 * Binds DiscoverZoneFeedView's child views to its fields and forwards taps on the cover, title and
 * enter views to its onClick. Those three views each get a debouncing listener and a kept
 * reference so unbind can detach them. The zone container and inner container are only assigned.
 * unbind clears all five fields and can be called once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverZoneFeedView_ViewBinding implements Unbinder {
  private DiscoverZoneFeedView target;

  private View mCoverView;

  private View mTitleView;

  private View mEnterView;

  @UiThread
  public DiscoverZoneFeedView_ViewBinding(DiscoverZoneFeedView target) {
    // The target is also the search root, so the ids must be in its own inflated layout.
    this(target, target);
  }

  @UiThread
  public DiscoverZoneFeedView_ViewBinding(final DiscoverZoneFeedView target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming this field and method if the id is missing. castView also
    // fails if the view is not a RoundedImageView.
    view = Utils.findRequiredView(source, R.id.discover_zone_feed_cover, "field 'mDiscoverZoneFeedCover' and method 'onClick'");
    target.mDiscoverZoneFeedCover = Utils.castView(view, R.id.discover_zone_feed_cover, "field 'mDiscoverZoneFeedCover'", RoundedImageView.class);
    // Kept so unbind can clear the listener on this exact view.
    mCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_zone_feed_title, "field 'mDiscoverZoneFeedTitle' and method 'onClick'");
    target.mDiscoverZoneFeedTitle = Utils.castView(view, R.id.discover_zone_feed_title, "field 'mDiscoverZoneFeedTitle'", TextView.class);
    mTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discover_zone_feed_enter, "field 'mDiscoverZoneFeedEnter' and method 'onClick'");
    target.mDiscoverZoneFeedEnter = Utils.castView(view, R.id.discover_zone_feed_enter, "field 'mDiscoverZoneFeedEnter'", TextView.class);
    mEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Has no click handler, so it is looked up and cast to FrameLayout in one call, and no
    // reference is kept.
    target.zoneContainer = Utils.findRequiredViewAsType(source, R.id.discover_zone_container, "field 'zoneContainer'", FrameLayout.class);
    // Typed as a plain View, so no cast is needed; only the id has to exist.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverZoneFeedView target = this.target;
    // A cleared binding throws here, so unbind is not repeatable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverZoneFeedCover = null;
    target.mDiscoverZoneFeedTitle = null;
    target.mDiscoverZoneFeedEnter = null;
    target.zoneContainer = null;
    target.mContainer = null;

    // Listeners capture the target; detaching them lets the child views release it.
    mCoverView.setOnClickListener(null);
    mCoverView = null;
    mTitleView.setOnClickListener(null);
    mTitleView = null;
    mEnterView.setOnClickListener(null);
    mEnterView = null;
  }
}
