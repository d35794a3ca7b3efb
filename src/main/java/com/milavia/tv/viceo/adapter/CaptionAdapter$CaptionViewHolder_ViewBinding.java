/*
 * Connects a caption row's views to the fields of a CaptionAdapter.CaptionViewHolder and later
 * disconnects them. It looks up the same six resource ids as the music rows, so the caption row
 * layout has to contain all of them. unbind nulls each field and the stored target, so it can run
 * only once per binding.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CaptionAdapter$CaptionViewHolder_ViewBinding implements Unbinder {
  private CaptionAdapter.CaptionViewHolder target;

  @UiThread
  public CaptionAdapter$CaptionViewHolder_ViewBinding(CaptionAdapter.CaptionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class; the quoted field name is used in that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'mName'", TextView.class);
    target.mDownloadImage = Utils.findRequiredViewAsType(source, R.id.download_resource_image, "field 'mDownloadImage'", ImageView.class);
    target.mDownloadProgress = Utils.findRequiredViewAsType(source, R.id.edit_download_progress, "field 'mDownloadProgress'", ProgressBar.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.img_select_bg, "field 'mImageSelect'", ImageView.class);
    target.mSourceContainer = Utils.findRequiredViewAsType(source, R.id.audio_select_img_container, "field 'mSourceContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptionAdapter.CaptionViewHolder target = this.target;
    // A second unbind call ends here, because the first call nulls the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mDownloadImage = null;
    target.mDownloadProgress = null;
    target.mImageSelect = null;
    target.mSourceContainer = null;
  }
}
