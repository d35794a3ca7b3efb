/*
 * Fills the four view fields of an UploadVideoViewWidget from a source view hierarchy, and clears
 * them on unbind. Each lookup is required, so a missing id or a wrong view type fails at bind
 * time. No click handlers are bound, so unbind has nothing to detach beyond the fields. A second
 * unbind throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class UploadVideoViewWidget_ViewBinding implements Unbinder {
    private UploadVideoViewWidget target;

  /**
   * There is only the two-argument form: the widget is not a View, so the caller must supply the
   * root, as initAndGetView does through ButterKnife.bind.
   */
  @UiThread
  public UploadVideoViewWidget_ViewBinding(UploadVideoViewWidget target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", UploadProgressBar.class);
    target.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.tv_upload_progress, "field 'mProgressTextView'", TextView.class);
    target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'mVideoCover'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.upload_view_root, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoViewWidget target = this.target;
    // this.target is nulled right after this check, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.mProgressBar = null;
        target.mProgressTextView = null;
        target.mVideoCover = null;
        target.mRootView = null;
    }
}
