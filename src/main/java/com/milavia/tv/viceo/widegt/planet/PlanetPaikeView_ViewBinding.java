/*
 * Connects PlanetPaikeView to its layout. Each annotated field is looked up by id in the source
 * view and cast to its declared type. The header, name and subscribe views each get a click
 * listener that forwards to the view's onClick. These three clickable views are also kept in
 * fields so that unbind can detach their listeners, and unbind may run only once.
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

public class PlanetPaikeView_ViewBinding implements Unbinder {
  private PlanetPaikeView target;

  private View view2131297167;

  private View view2131297171;

  private View view2131297169;

  /**
   * Uses the view itself as the place to search, so the layout must already be inflated into it.
   */
  @UiThread
  public PlanetPaikeView_ViewBinding(PlanetPaikeView target) {
    this(target, target);
  }

  @UiThread
  public PlanetPaikeView_ViewBinding(final PlanetPaikeView target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type fails here, and the error message carries the quoted
    // field and method names.
    view = Utils.findRequiredView(source, R.id.planet_fan_header, "field 'mHeaderView' and method 'onClick'");
    target.mHeaderView = Utils.castView(view, R.id.planet_fan_header, "field 'mHeaderView'", RoundedImageView.class);
    view2131297167 = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has
    // finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planet_fan_name, "field 'mNameView' and method 'onClick'");
    target.mNameView = Utils.castView(view, R.id.planet_fan_name, "field 'mNameView'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The video count has no click handler, so it is only looked up and cast.
    target.mVideoNumberView = Utils.findRequiredViewAsType(source, R.id.planet_fan_video_number, "field 'mVideoNumberView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.planet_fan_subecribe, "field 'mSubscribeView' and method 'onClick'");
    target.mSubscribeView = Utils.castView(view, R.id.planet_fan_subecribe, "field 'mSubscribeView'", TextView.class);
    view2131297171 = view;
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
    PlanetPaikeView target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderView = null;
    target.mNameView = null;
    target.mVideoNumberView = null;
    target.mSubscribeView = null;

    // Removing the listeners means the views no longer hold the wrappers that call back into the
    // target.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
  }
}
