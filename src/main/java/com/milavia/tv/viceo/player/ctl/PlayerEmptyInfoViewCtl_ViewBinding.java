/*
 * Binder that fills the cover image and gesture view fields from the inflated root and sets them
 * to null on unbind.
 */
package com.milavia.tv.viceo.player.ctl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlayerEmptyInfoViewCtl_ViewBinding implements Unbinder {
  private PlayerEmptyInfoViewCtl target;

  @UiThread
  public PlayerEmptyInfoViewCtl_ViewBinding(PlayerEmptyInfoViewCtl target, View source) {
    this.target = target;

    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mCoverImageView'", ImageView.class);
    // The gesture view is looked up as a plain View, so only its presence is checked and not its
    // type.
    target.mPlayerGesture = Utils.findRequiredView(source, R.id.player_gesture, "field 'mPlayerGesture'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerEmptyInfoViewCtl target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mPlayerGesture = null;
  }
}
