/*
 * Connects VideoDownloadActivity's progress view and its container to views found by id, using the
 * window's decor view when no root is given. Both lookups are required and type-checked, so a
 * missing or mistyped view fails during construction. unbind clears both fields and then throws on
 * any later call.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PercentProgressView;

public class VideoDownloadActivity_ViewBinding implements Unbinder {
  private VideoDownloadActivity target;

  @UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDownloadActivity_ViewBinding(VideoDownloadActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a PercentProgressView.
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'circleProgressBar'", PercentProgressView.class);
    target.circleContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'circleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDownloadActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleProgressBar = null;
    target.circleContainer = null;
  }
}
