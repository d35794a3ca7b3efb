/*
 * Finds the eight views of a vote video row by id, stores them in the VoteVideoHolder's fields,
 * and sets all of them back to null on unbind so the holder no longer refers to the row's views.
 * Each lookup throws an exception naming the field when the id is missing or the view has the
 * wrong type.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class VoteVideoAdapter$VoteVideoHolder_ViewBinding implements Unbinder {
  private VoteVideoAdapter.VoteVideoHolder target;

  @UiThread
  public VoteVideoAdapter$VoteVideoHolder_ViewBinding(VoteVideoAdapter.VoteVideoHolder target,
      View source) {
    this.target = target;

    // The row layout must contain all eight ids with matching types (RelativeLayout, ImageView or
    // TextView), and the first mismatch stops binding.
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.vote_video_item_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.vote_video_item_image, "field 'mVideoImage'", ImageView.class);
    target.mVideoCoin = Utils.findRequiredViewAsType(source, R.id.vote_video_item_coin, "field 'mVideoCoin'", TextView.class);
    target.mVideoLike = Utils.findRequiredViewAsType(source, R.id.vote_video_item_like, "field 'mVideoLike'", TextView.class);
    target.mVideoMoney = Utils.findRequiredViewAsType(source, R.id.vote_video_item_money, "field 'mVideoMoney'", TextView.class);
    target.mVideoName = Utils.findRequiredViewAsType(source, R.id.vote_video_item_video_name, "field 'mVideoName'", TextView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.vote_video_item_image_default_view, "field 'mDefaultView'", ImageView.class);
    target.mTextBackground = Utils.findRequiredViewAsType(source, R.id.vote_video_texts_background, "field 'mTextBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteVideoAdapter.VoteVideoHolder target = this.target;
    // Unbinding twice throws, and the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoLayout = null;
    target.mVideoImage = null;
    target.mVideoCoin = null;
    target.mVideoLike = null;
    target.mVideoMoney = null;
    target.mVideoName = null;
    target.mDefaultView = null;
    target.mTextBackground = null;
  }
}
