/*
 * Connects a PasteAdapter.AssetInfoViewHolder to its layout: the constructor finds the rounded
 * icon view, the download icon, the progress bar and the root frame by id and stores each in the
 * holder, and unbind sets all four back to null.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PasteAdapter$AssetInfoViewHolder_ViewBinding implements Unbinder {
  private PasteAdapter.AssetInfoViewHolder target;

  @UiThread
  public PasteAdapter$AssetInfoViewHolder_ViewBinding(PasteAdapter.AssetInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and names the field in its
    // message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'imageView'", RoundedImageView.class);
    target.downloadResource = Utils.findRequiredViewAsType(source, R.id.download_resource_image, "field 'downloadResource'", ImageView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.edit_download_progress, "field 'downloadProgress'", ProgressBar.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.resource_image, "field 'rootView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasteAdapter.AssetInfoViewHolder target = this.target;
    // Bindings can be released once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.downloadResource = null;
    target.downloadProgress = null;
    target.rootView = null;
  }
}
