/*
 * Binds the views of a TrackSingleView layout to the view's fields and wires its click handling,
 * in the shape of a ButterKnife Unbinder. The constructor looks up each required view by id under
 * the source root and assigns it to a field on the target. Four views get click listeners that all
 * forward to the same target.onClick. unbind reverses this once: it nulls the target's fields,
 * detaches the four listeners and drops every reference this object holds, so a second call
 * throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrackSingleView_ViewBinding implements Unbinder {
  private TrackSingleView target;

  /**
   * These four views are kept here rather than read back from the target because two of them
   * (common_title and track_name_container) have no field on the target, and unbind still needs
   * them to remove their listeners.
   */
  private View singleImageContainerView;

  private View singleLandImageContainerView;

  private View commonTitleView;

  private View trackNameContainerView;

  @UiThread
  public TrackSingleView_ViewBinding(TrackSingleView target) {
    // Passing target as the source root means the lookups search the TrackSingleView's own
    // hierarchy, which requires TrackSingleView to be a View itself.
    this(target, target);
  }

  @UiThread
  public TrackSingleView_ViewBinding(final TrackSingleView target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType raises an error naming the quoted field when the id is absent
    // under source or the view is not of the given class, so a layout missing any of these ids
    // fails here instead of leaving a null field.
    target.mTrackPhoto = Utils.findRequiredViewAsType(source, R.id.track_photo, "field 'mTrackPhoto'", RoundedImageView.class);
    target.mTrackTitle = Utils.findRequiredViewAsType(source, R.id.track_title, "field 'mTrackTitle'", TextView.class);
    target.mTrackTime = Utils.findRequiredViewAsType(source, R.id.track_time, "field 'mTrackTime'", TextView.class);
    target.mSingleTitle = Utils.findRequiredViewAsType(source, R.id.single_title, "field 'mSingleTitle'", TextView.class);
    target.mSingleImage = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'mSingleImage'", ImageView.class);
    target.mSingleLandImage = Utils.findRequiredViewAsType(source, R.id.single_land_image, "field 'mSingleLandImage'", ImageView.class);
    target.mTrackNamePic = Utils.findRequiredViewAsType(source, R.id.track_name_pic, "field 'mTrackNamePic'", RoundedImageView.class);
    target.mTrackName = Utils.findRequiredViewAsType(source, R.id.track_name, "field 'mTrackName'", TextView.class);
    target.trackSingleMoney = Utils.findRequiredViewAsType(source, R.id.track_single_money, "field 'trackSingleMoney'", TextView.class);
    target.mTrackMoneyPic = Utils.findRequiredViewAsType(source, R.id.track_single_money_pic, "field 'mTrackMoneyPic'", ImageView.class);
    target.mTrackPeople = Utils.findRequiredViewAsType(source, R.id.track_people, "field 'mTrackPeople'", TextView.class);
    target.mTrackVideoNumber = Utils.findRequiredViewAsType(source, R.id.track_video_number, "field 'mTrackVideoNumber'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as the field value,
    // the stored reference for unbind, and the host of the click listener.
    view = Utils.findRequiredView(source, R.id.single_image_container, "field 'mSingleContainer' and method 'onClick'");
    target.mSingleContainer = Utils.castView(view, R.id.single_image_container, "field 'mSingleContainer'", RelativeLayout.class);
    singleImageContainerView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click lands in this single onClick, so the target must tell the sources
        // apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_land_image_container, "field 'mSingleLandContainer' and method 'onClick'");
    target.mSingleLandContainer = Utils.castView(view, R.id.single_land_image_container, "field 'mSingleLandContainer'", RelativeLayout.class);
    singleLandImageContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTrackDeliver = Utils.findRequiredView(source, R.id.track_deliver, "field 'mTrackDeliver'");
    target.mTrackPeopleContainer = Utils.findRequiredViewAsType(source, R.id.track_people_container, "field 'mTrackPeopleContainer'", LinearLayout.class);
    // Only a method is bound here: the target gets no field for this view, and commonTitleView is
    // the sole reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.common_title, "method 'onClick'");
    commonTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.track_name_container, "method 'onClick'");
    trackNameContainerView = view;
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
    TrackSingleView target = this.target;
    // Nulling this.target right after the check makes any later unbind call fail fast instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrackPhoto = null;
    target.mTrackTitle = null;
    target.mTrackTime = null;
    target.mSingleTitle = null;
    target.mSingleImage = null;
    target.mSingleLandImage = null;
    target.mTrackNamePic = null;
    target.mTrackName = null;
    target.trackSingleMoney = null;
    target.mTrackMoneyPic = null;
    target.mTrackPeople = null;
    target.mTrackVideoNumber = null;
    target.mSingleContainer = null;
    target.mSingleLandContainer = null;
    target.mTrackDeliver = null;
    target.mTrackPeopleContainer = null;

    // Removing the listeners stops the views from holding anonymous listeners that still capture
    // the target after unbinding.
    singleImageContainerView.setOnClickListener(null);
    singleImageContainerView = null;
    singleLandImageContainerView.setOnClickListener(null);
    singleLandImageContainerView = null;
    commonTitleView.setOnClickListener(null);
    commonTitleView = null;
    trackNameContainerView.setOnClickListener(null);
    trackNameContainerView = null;
  }
}
