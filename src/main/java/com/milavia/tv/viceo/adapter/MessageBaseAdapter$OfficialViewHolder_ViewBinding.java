/*
 * Binds the seven views of an official-message row to its holder and clears them on unbind. The
 * name view is the app's TitleTextView rather than a plain TextView, and the row has both a cover
 * image and a join text, which the adapter shows one at a time.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.TitleTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageBaseAdapter$OfficialViewHolder_ViewBinding implements Unbinder {
  private MessageBaseAdapter.OfficialViewHolder target;

  @UiThread
  public MessageBaseAdapter$OfficialViewHolder_ViewBinding(
      MessageBaseAdapter.OfficialViewHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    // The cast to TitleTextView fails with IllegalStateException if the layout declares
    // official_name as another view class.
    target.mName = Utils.findRequiredViewAsType(source, R.id.official_name, "field 'mName'", TitleTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.official_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.official_content, "field 'mContent'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.resource_right_img, "field 'mRight'", RoundedImageView.class);
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.notify_image_view, "field 'mNotify'", RoundedImageView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.resource_join, "field 'mJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseAdapter.OfficialViewHolder target = this.target;
    // Guards against a repeated unbind: target is set to null before the fields are cleared, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mTime = null;
    target.mContent = null;
    target.mRight = null;
    target.mNotify = null;
    target.mJoin = null;
  }
}
