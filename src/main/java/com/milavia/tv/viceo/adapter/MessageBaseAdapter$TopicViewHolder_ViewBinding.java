/*
 * Connects a topic-message row's avatar, name, content, time and unread dot to the holder's
 * fields, and nulls them again on unbind. It uses the topic_ ids for the texts but shares
 * resource_image_view and notify_image_view with every other row kind.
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

public class MessageBaseAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private MessageBaseAdapter.TopicViewHolder target;

  @UiThread
  public MessageBaseAdapter$TopicViewHolder_ViewBinding(MessageBaseAdapter.TopicViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw IllegalStateException naming the quoted field when an id is missing or the
    // view type differs.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'mContent'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.topic_time, "field 'mTime'", TextView.class);
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.notify_image_view, "field 'mNotify'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseAdapter.TopicViewHolder target = this.target;
    // One-shot: the first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mContent = null;
    target.mTime = null;
    target.mNotify = null;
  }
}
