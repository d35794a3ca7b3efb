/*
 * Butter Knife binding for HomePlayVideoView: the constructor finds the play_view child of the
 * source view, checks its type and stores it in mPlayerView, and unbind clears that field and the
 * stored target.
 */
package com.milavia.tv.viceo.widegt.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.player.PlayerView;

public class HomePlayVideoView_ViewBinding implements Unbinder {
  private HomePlayVideoView target;

  @UiThread
  public HomePlayVideoView_ViewBinding(HomePlayVideoView target) {
    this(target, target);
  }

  @UiThread
  public HomePlayVideoView_ViewBinding(HomePlayVideoView target, View source) {
    this.target = target;

    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayerView'", PlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePlayVideoView target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
  }
}
