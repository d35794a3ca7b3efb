/*
 * Binds the back button and fragment container of PlanetFriendListActivity and routes back taps to
 * onIvBackClicked. unbind reverses both steps once.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlanetFriendListActivity_ViewBinding implements Unbinder {
  private PlanetFriendListActivity target;

  private View ivBackView;

  /**
   * Uses the decor view as the lookup root, so the content view has to be set before this runs.
   */
  @UiThread
  public PlanetFriendListActivity_ViewBinding(PlanetFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanetFriendListActivity_ViewBinding(final PlanetFriendListActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back id or a wrongly typed view fails here with IllegalStateException. The
    // uncast view is saved in ivBackView for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetFriendListActivity target = this.target;
    // Because target is cleared right after this check, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.container = null;

    // Clearing the listener removes the view's path back to the captured activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
