/*
 * Connects the seven view fields of a MessageAdapter.AdapterViewHolder to views found by id under
 * a row's root view, and clears them again on unbind. The constructor must run on the UI thread
 * with the inflated row, and unbind may succeed only once per binding.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageAdapter$AdapterViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.AdapterViewHolder target;

  @UiThread
  public MessageAdapter$AdapterViewHolder_ViewBinding(MessageAdapter.AdapterViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of the wrong type makes Utils throw, with
    // the quoted field description in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.message_image_view, "field 'mImage'", RoundedImageView.class);
    target.mPoint = Utils.findRequiredViewAsType(source, R.id.message_point, "field 'mPoint'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mTime'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.message_logo, "field 'mLogo'", ImageView.class);
    target.mInvite = Utils.findRequiredViewAsType(source, R.id.message_invite_point, "field 'mInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.AdapterViewHolder target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared and each field set to null, so neither this object nor the
    // holder keeps the row's views.
    this.target = null;

    target.mImage = null;
    target.mPoint = null;
    target.mName = null;
    target.mContent = null;
    target.mTime = null;
    target.mLogo = null;
    target.mInvite = null;
  }
}
