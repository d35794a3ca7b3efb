/*
 * Links a like-message row's avatar, name, time, cover image and unread dot to the holder's
 * fields, and nulls them on unbind. Unlike the comment row it binds no content text, though it
 * reuses the comment_name and comment_time ids.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageBaseAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private MessageBaseAdapter.LikeViewHolder target;

  @UiThread
  public MessageBaseAdapter$LikeViewHolder_ViewBinding(MessageBaseAdapter.LikeViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException, quoting the field name, if the id is absent or the
    // view type differs.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.comment_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mTime'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.resource_right_img, "field 'mRight'", RoundedImageView.class);
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.notify_image_view, "field 'mNotify'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseAdapter.LikeViewHolder target = this.target;
    // Throws on a second unbind, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mTime = null;
    target.mRight = null;
    target.mNotify = null;
  }
}
