/*
 * Connects a TrackNoPicView to its layout. The constructor finds each required child by id and
 * assigns it to the view's field. It also hooks debounced click listeners onto the jump container,
 * the title and the title container, each forwarding to the view's onClick. The three clickable
 * views are held here so that unbind can remove their listeners after clearing the view's fields.
 * Unbind may be called only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrackNoPicView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TrackNoPicView target;

  private View jumpContainerView;
  private View commonTitleView;
  private View trackMultiTitleContainerView;

  @UiThread
  public TrackNoPicView_ViewBinding(TrackNoPicView target) {
    // The view is its own lookup root, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public TrackNoPicView_ViewBinding(final TrackNoPicView target, View source) {
    this.target = target;

    View view;
    target.mTrackPhoto = Utils.findRequiredViewAsType(source, R.id.track_photo, "field 'mTrackPhoto'", RoundedImageView.class);
    target.mTrackTitle = Utils.findRequiredViewAsType(source, R.id.track_title, "field 'mTrackTitle'", TextView.class);
    target.mTrackTime = Utils.findRequiredViewAsType(source, R.id.track_time, "field 'mTrackTime'", TextView.class);
    target.mTrackMultiTitle = Utils.findRequiredViewAsType(source, R.id.track_multi_title, "field 'mTrackMultiTitle'", TextView.class);
    target.mTrackMultiNum = Utils.findRequiredViewAsType(source, R.id.track_multi_num, "field 'mTrackMultiNum'", TextView.class);
    target.mTrackMultiMoney = Utils.findRequiredViewAsType(source, R.id.track_multi_money, "field 'mTrackMultiMoney'", TextView.class);
    target.mTrackMultiDay = Utils.findRequiredViewAsType(source, R.id.track_multi_day, "field 'mTrackMultiDay'", TextView.class);
    // The jump container is both a field and a click source, so it is found once and then cast to
    // LinearLayout. A view of another type fails the cast with the quoted description.
    view = Utils.findRequiredView(source, R.id.track_jump_container, "field 'mJumpContainer' and method 'onClick'");
    target.mJumpContainer = Utils.castView(view, R.id.track_jump_container, "field 'mJumpContainer'", LinearLayout.class);
    jumpContainerView = view;
    // Debouncing ignores a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomJump = Utils.findRequiredViewAsType(source, R.id.track_bottom_jump, "field 'mBottomJump'", TextView.class);
    target.mTrackSorrowPic = Utils.findRequiredViewAsType(source, R.id.track_multi_sorrow_pic, "field 'mTrackSorrowPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title, "method 'onClick'");
    commonTitleView = view;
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
    TrackNoPicView target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackPhoto = null;
    target.mTrackTitle = null;
    target.mTrackTime = null;
    target.mTrackMultiTitle = null;
    target.mTrackMultiNum = null;
    target.mTrackMultiMoney = null;
    target.mTrackMultiDay = null;
    target.mJumpContainer = null;
    target.mBottomJump = null;
    target.mTrackSorrowPic = null;

    // Listeners are detached through the views held here rather than through the target's fields,
    // which are already null at this point.
    jumpContainerView.setOnClickListener(null);
    jumpContainerView = null;
    commonTitleView.setOnClickListener(null);
    commonTitleView = null;
    trackMultiTitleContainerView.setOnClickListener(null);
    trackMultiTitleContainerView = null;
  }
}
