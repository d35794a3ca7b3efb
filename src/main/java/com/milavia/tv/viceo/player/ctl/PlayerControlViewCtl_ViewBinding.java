/*
 * Binds the controller's seek bar and play button fields to views found in the inflated root,
 * following ButterKnife's binding pattern, and clears both fields on unbind.
 */
package com.milavia.tv.viceo.player.ctl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlayerControlViewCtl_ViewBinding implements Unbinder {
  private PlayerControlViewCtl target;

  @UiThread
  public PlayerControlViewCtl_ViewBinding(PlayerControlViewCtl target, View source) {
    this.target = target;

    // These are required lookups: a missing or wrongly typed view throws, and the message names
    // the field.
    target.mMedianSeekBar = Utils.findRequiredViewAsType(source, R.id.media_seek, "field 'mMedianSeekBar'", SeekBar.class);
    target.mMediaPlayBtn = Utils.findRequiredViewAsType(source, R.id.media_play_btn, "field 'mMediaPlayBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerControlViewCtl target = this.target;
    // A second unbind fails immediately instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedianSeekBar = null;
    target.mMediaPlayBtn = null;
  }
}
