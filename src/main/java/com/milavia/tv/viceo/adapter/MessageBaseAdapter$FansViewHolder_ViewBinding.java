/*
 * Attaches the six views of a follower-message row to the holder's fields, and detaches them on
 * unbind. Besides the avatar, name and unread dot, it finds the image container, the follow button
 * and the end-time text by id and casts each to its field type.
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

public class MessageBaseAdapter$FansViewHolder_ViewBinding implements Unbinder {
  private MessageBaseAdapter.FansViewHolder target;

  @UiThread
  public MessageBaseAdapter$FansViewHolder_ViewBinding(MessageBaseAdapter.FansViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw IllegalStateException whose
    // message quotes the field name.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.resource_name, "field 'mName'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.resource_image_container, "field 'mContainer'", LinearLayout.class);
    target.mFollow = Utils.findRequiredViewAsType(source, R.id.resource_follow, "field 'mFollow'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mEndTime'", TextView.class);
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.notify_image_view, "field 'mNotify'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseAdapter.FansViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mContainer = null;
    target.mFollow = null;
    target.mEndTime = null;
    target.mNotify = null;
  }
}
