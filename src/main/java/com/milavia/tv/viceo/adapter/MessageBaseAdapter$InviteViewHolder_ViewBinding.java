/*
 * Fills the eleven view fields of an invitation row from the inflated layout and clears them on
 * unbind. Beside the avatar, name, time, content and unread dot it finds the topic logo and name,
 * the money text, the deadline text and the LinearLayout the adapter collapses when there is no
 * money to show.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MessageBaseAdapter$InviteViewHolder_ViewBinding implements Unbinder {
  private MessageBaseAdapter.InviteViewHolder target;

  @UiThread
  public MessageBaseAdapter$InviteViewHolder_ViewBinding(MessageBaseAdapter.InviteViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws IllegalStateException
    // naming the quoted field, at the moment the holder is built.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.resource_image_view, "field 'mImage'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.invite_name, "field 'mName'", TextView.class);
    target.mTopic = Utils.findRequiredViewAsType(source, R.id.topic_image_logo, "field 'mTopic'", ImageView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.invite_topic_name, "field 'mTopicName'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.invite_money, "field 'mMoney'", TextView.class);
    target.mDeadline = Utils.findRequiredViewAsType(source, R.id.invite_deadline, "field 'mDeadline'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.invite_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.invite_content, "field 'mContent'", TextView.class);
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.notify_image_view, "field 'mNotify'", RoundedImageView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.resource_join, "field 'mJoin'", TextView.class);
    target.mMoneyContainer = Utils.findRequiredViewAsType(source, R.id.topic_money_container, "field 'mMoneyContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageBaseAdapter.InviteViewHolder target = this.target;
    // The null check makes unbind one-shot: the first call nulls target before clearing fields, so
    // any later call throws instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mName = null;
    target.mTopic = null;
    target.mTopicName = null;
    target.mMoney = null;
    target.mDeadline = null;
    target.mTime = null;
    target.mContent = null;
    target.mNotify = null;
    target.mJoin = null;
    target.mMoneyContainer = null;
  }
}
