/*
 * Binds four views of a gallery item holder by looking up their ids in the given source view, and
 * clears those fields again on unbind. The constructor must run before unbind, and unbind may run
 * only once per binding.
 */
package com.milavia.tv.viceo.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class GalleryItemViewHolder_ViewBinding implements Unbinder {
  private GalleryItemViewHolder target;

  @UiThread
  public GalleryItemViewHolder_ViewBinding(GalleryItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view or the view has another
    // type; the quoted field name goes into that error message.
    target.thumbImage = Utils.findRequiredViewAsType(source, R.id.aliyun_draft_thumbnail, "field 'thumbImage'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.aliyun_draft_duration, "field 'duration'", TextView.class);
    target.durationLayoput = Utils.findRequiredView(source, R.id.aliyun_duration_layoput, "field 'durationLayoput'");
    target.thumbnailCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_video_edit_media, "field 'thumbnailCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryItemViewHolder target = this.target;
    // Because target is set to null below, a second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImage = null;
    target.duration = null;
    target.durationLayoput = null;
    target.thumbnailCheckBox = null;
  }
}
