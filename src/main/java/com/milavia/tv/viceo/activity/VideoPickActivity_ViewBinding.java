/*
 * Finds the six views of the picker screen and stores them in the VideoPickActivity fields, then
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. The two-argument constructor looks each id up in the given source view, and each lookup
 * fails if the view is missing or has another type. A binding can be unbound once; after that its
 * target is gone.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class VideoPickActivity_ViewBinding implements Unbinder {
  private VideoPickActivity target;

  @UiThread
  public VideoPickActivity_ViewBinding(VideoPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPickActivity_ViewBinding(VideoPickActivity target, View source) {
    this.target = target;

    target.galleryView = Utils.findRequiredViewAsType(source, R.id.gallery_media, "field 'galleryView'", RecyclerView.class);
    target.tvVideoEditAdd = Utils.findRequiredViewAsType(source, R.id.tv_video_edit_add, "field 'tvVideoEditAdd'", TextView.class);
    target.rlErrorView = Utils.findRequiredViewAsType(source, R.id.rl_video_edit_error_container, "field 'rlErrorView'", RelativeLayout.class);
    target.rlEditBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom_container, "field 'rlEditBottomContainer'", RelativeLayout.class);
    target.tvVideoEditCancel = Utils.findRequiredViewAsType(source, R.id.tv_video_edit_cancel, "field 'tvVideoEditCancel'", TextView.class);
    target.mRvSelectedVideo = Utils.findRequiredViewAsType(source, R.id.rv_selected_video, "field 'mRvSelectedVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPickActivity target = this.target;
    // The first call cleared target, so a second unbind throws here rather than nulling the fields
    // of an activity it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.galleryView = null;
    target.tvVideoEditAdd = null;
    target.rlErrorView = null;
    target.rlEditBottomContainer = null;
    target.tvVideoEditCancel = null;
    target.mRvSelectedVideo = null;
  }
}
