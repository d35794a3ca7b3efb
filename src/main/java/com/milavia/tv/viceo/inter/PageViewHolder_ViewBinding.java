/*
 * Fills PageViewHolder's three view fields by id and clears them on unbind.
 * Utils.findRequiredViewAsType takes each field name for its error message when a view is missing
 * or of the wrong type. unbind nulls the fields and drops the target.
 */
package com.milavia.tv.viceo.inter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PageViewHolder_ViewBinding implements Unbinder {
  private PageViewHolder target;

  @UiThread
  public PageViewHolder_ViewBinding(PageViewHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.overlayout_image_source, "field 'mImageView'", RoundedImageView.class);
    target.mDownloadImage = Utils.findRequiredViewAsType(source, R.id.download_resource_image, "field 'mDownloadImage'", ImageView.class);
    target.mDownloadProgress = Utils.findRequiredViewAsType(source, R.id.edit_download_progress, "field 'mDownloadProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageViewHolder target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mDownloadImage = null;
    target.mDownloadProgress = null;
  }
}
