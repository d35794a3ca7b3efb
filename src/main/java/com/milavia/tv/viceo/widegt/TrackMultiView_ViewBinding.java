/*
 * Connects a TrackMultiView to the views inside its layout. The constructor looks up each required
 * view by id and stores it in the matching field of the target. It also attaches debounced click
 * listeners to the title view and the multi-title container, and both forward to the target's
 * onClick. References to those two clickable views are kept here so that unbind can detach their
 * listeners and then null both the target's fields and its own. Bind once per target; unbind may
 * follow only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrackMultiView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private TrackMultiView target;

  private View commonTitleView;
  private View trackMultiTitleContainerView;

  @UiThread
  public TrackMultiView_ViewBinding(TrackMultiView target) {
    // Uses the target itself as the root for view lookups, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public TrackMultiView_ViewBinding(final TrackMultiView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from source or the view
    // found is not of the requested class.
    target.mTrackPhoto = Utils.findRequiredViewAsType(source, R.id.track_photo, "field 'mTrackPhoto'", RoundedImageView.class);
    target.mTrackTitle = Utils.findRequiredViewAsType(source, R.id.track_title, "field 'mTrackTitle'", TextView.class);
    target.mTrackTime = Utils.findRequiredViewAsType(source, R.id.track_time, "field 'mTrackTime'", TextView.class);
    target.mTrackMultiTitle = Utils.findRequiredViewAsType(source, R.id.track_multi_title, "field 'mTrackMultiTitle'", TextView.class);
    target.mTrackMultiNum = Utils.findRequiredViewAsType(source, R.id.track_multi_num, "field 'mTrackMultiNum'", TextView.class);
    target.mTrackMultiMoney = Utils.findRequiredViewAsType(source, R.id.track_multi_money, "field 'mTrackMultiMoney'", TextView.class);
    target.mTrackMultiDay = Utils.findRequiredViewAsType(source, R.id.track_multi_day, "field 'mTrackMultiDay'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.track_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.common_title, "method 'onClick'");
    commonTitleView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.track_multi_title_container, "method 'onClick'");
    trackMultiTitleContainerView = view;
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
    TrackMultiView target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackPhoto = null;
    target.mTrackTitle = null;
    target.mTrackTime = null;
    target.mTrackMultiTitle = null;
    target.mTrackMultiNum = null;
    target.mTrackMultiMoney = null;
    target.mTrackMultiDay = null;
    target.mRecyclerView = null;

    commonTitleView.setOnClickListener(null);
    commonTitleView = null;
    trackMultiTitleContainerView.setOnClickListener(null);
    trackMultiTitleContainerView = null;
  }
}
