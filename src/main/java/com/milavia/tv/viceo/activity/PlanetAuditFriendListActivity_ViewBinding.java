/*
 * Binds the back button and fragment container of PlanetAuditFriendListActivity and routes back
 * taps to onIvBackClicked. unbind clears both fields and the listener and may run only once.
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

public class PlanetAuditFriendListActivity_ViewBinding implements Unbinder {
  private PlanetAuditFriendListActivity target;

  private View ivBackView;

  /**
   * Looks the views up under the decor view, so the content view must already be set.
   */
  @UiThread
  public PlanetAuditFriendListActivity_ViewBinding(PlanetAuditFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanetAuditFriendListActivity_ViewBinding(final PlanetAuditFriendListActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookup: a missing iv_back id, or a view there that is not an ImageView, throws
    // IllegalStateException at bind time. The uncast view is kept in ivBackView so unbind can
    // detach its listener.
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
    PlanetAuditFriendListActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.container = null;

    // Detaching the debounced listener drops the view's reference to the activity captured inside
    // it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
