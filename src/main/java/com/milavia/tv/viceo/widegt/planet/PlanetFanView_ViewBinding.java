/*
 * Binds a PlanetFanView to its layout. The header, name and subscribe views are found by id, cast
 * into the view's fields and given click listeners that forward to its onClick; the video-number
 * view is bound without a listener. The three clickable views are also kept here so unbind can
 * detach their listeners after clearing the fields. unbind throws if called twice.
 */
package com.milavia.tv.viceo.widegt.planet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlanetFanView_ViewBinding implements Unbinder {
  private PlanetFanView target;

  private View view7f09038f;

  private View view7f090391;

  private View view7f090393;

  @UiThread
  public PlanetFanView_ViewBinding(PlanetFanView target) {
    // The target serves as its own source, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public PlanetFanView_ViewBinding(final PlanetFanView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.planet_fan_header, "field 'mHeaderView' and method 'onClick'");
    // castView fails with the field description if the found view is not a RoundedImageView.
    target.mHeaderView = Utils.castView(view, R.id.planet_fan_header, "field 'mHeaderView'", RoundedImageView.class);
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_fan_name, "field 'mNameView' and method 'onClick'");
    target.mNameView = Utils.castView(view, R.id.planet_fan_name, "field 'mNameView'", TextView.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound by type only, since it has no click handler and needs no kept reference.
    target.mVideoNumberView = Utils.findRequiredViewAsType(source, R.id.planet_fan_video_number, "field 'mVideoNumberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.planet_fan_subecribe, "field 'mSubscribeView' and method 'onClick'");
    target.mSubscribeView = Utils.castView(view, R.id.planet_fan_subecribe, "field 'mSubscribeView'", TextView.class);
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetFanView target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mNameView = null;
    target.mVideoNumberView = null;
    target.mSubscribeView = null;

    // Each kept view loses its listener, so later taps no longer reach the unbound target.
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
