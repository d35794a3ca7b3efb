/*
 * Binds the five views of a filter row holder by looking each one up by id in the row view and
 * casting it to the field's type. Unbind sets those fields back to null and can run only once.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ColorFilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get bound; set to null by unbind, which marks this binding as cleared.
   */
  private ColorFilterAdapter.FilterViewHolder target;

  @UiThread
  public ColorFilterAdapter$FilterViewHolder_ViewBinding(ColorFilterAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'mName'", TextView.class);
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.filter_select_img_container, "field 'mImageContainer'", RelativeLayout.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.img_select_bg, "field 'mImageSelect'", ImageView.class);
    target.mSourceContainer = Utils.findRequiredViewAsType(source, R.id.resource_image, "field 'mSourceContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorFilterAdapter.FilterViewHolder target = this.target;
    // A second unbind call ends here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mImageContainer = null;
    target.mImageSelect = null;
    target.mSourceContainer = null;
  }
}
