/*
 * Fills the six view fields of AdapterBaseAdapter.AdapterViewHolder by looking up ids in the item
 * view, and unbind clears them again.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AdapterBaseAdapter$AdapterViewHolder_ViewBinding implements Unbinder {
  private AdapterBaseAdapter.AdapterViewHolder target;

  @UiThread
  public AdapterBaseAdapter$AdapterViewHolder_ViewBinding(AdapterBaseAdapter.AdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view has another type,
    // and the message names the field.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'mName'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.resource_image_container, "field 'mContainer'", LinearLayout.class);
    target.mVideoNum = Utils.findRequiredViewAsType(source, R.id.resource_video_num, "field 'mVideoNum'", TextView.class);
    target.mTopNum = Utils.findRequiredViewAsType(source, R.id.resource_topic_mun, "field 'mTopNum'", TextView.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.resource_follow, "field 'mFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBaseAdapter.AdapterViewHolder target = this.target;
    // target is nulled first, so a second unbind fails with IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mContainer = null;
    target.mVideoNum = null;
    target.mTopNum = null;
    target.mFollow = null;
  }
}
