/*
 * Finds the cover ImageView in a TrackMultiAdapter row, stores it in the holder's mImage field,
 * and clears that field on unbind.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class TrackMultiAdapter$TrackViewHolder_ViewBinding implements Unbinder {
  private TrackMultiAdapter.TrackViewHolder target;

  @UiThread
  public TrackMultiAdapter$TrackViewHolder_ViewBinding(TrackMultiAdapter.TrackViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the field named in the message, if the id is missing or the view is not an
    // ImageView.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.track_item_pic, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackMultiAdapter.TrackViewHolder target = this.target;
    // A second unbind fails at once, and the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
