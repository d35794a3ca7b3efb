/*
 * Wires the nine view fields of a PlanetVideoAdapter.PlanetVideoHolder to views inside a row and
 * later clears them. The constructor looks up each view in the source view by id and assigns it to
 * the holder. unbind drops those references, and a binding can be released only once because
 * unbind clears the stored target first.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PlanetVideoAdapter$PlanetVideoHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which marks the binding as released.
   */
  private PlanetVideoAdapter.PlanetVideoHolder target;

  @UiThread
  public PlanetVideoAdapter$PlanetVideoHolder_ViewBinding(PlanetVideoAdapter.PlanetVideoHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from the source view or the view is
    // not of the requested class, and the quoted field name goes into the message. A layout
    // missing any of these ids therefore fails here, when the row is created.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.personal_item_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.persornal_item_image, "field 'mVideoImage'", ImageView.class);
    target.mVideoCoin = Utils.findRequiredViewAsType(source, R.id.personal_item_coin, "field 'mVideoCoin'", TextView.class);
    target.mVideoLike = Utils.findRequiredViewAsType(source, R.id.personal_item_like, "field 'mVideoLike'", TextView.class);
    target.mVideoMoney = Utils.findRequiredViewAsType(source, R.id.personal_item_money, "field 'mVideoMoney'", TextView.class);
    target.mVideoName = Utils.findRequiredViewAsType(source, R.id.personal_item_video_name, "field 'mVideoName'", TextView.class);
    target.mVideoDraft = Utils.findRequiredViewAsType(source, R.id.persornal_item_draft, "field 'mVideoDraft'", ImageView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.personal_item_image_default_view, "field 'mDefaultView'", ImageView.class);
    target.mTextBackground = Utils.findRequiredViewAsType(source, R.id.video_texts_background, "field 'mTextBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanetVideoAdapter.PlanetVideoHolder target = this.target;
    if (target == null) {
      // A second call to unbind ends here instead of silently succeeding.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field stops the holder from holding on to the row's views.
    target.mVideoLayout = null;
    target.mVideoImage = null;
    target.mVideoCoin = null;
    target.mVideoLike = null;
    target.mVideoMoney = null;
    target.mVideoName = null;
    target.mVideoDraft = null;
    target.mDefaultView = null;
    target.mTextBackground = null;
  }
}
