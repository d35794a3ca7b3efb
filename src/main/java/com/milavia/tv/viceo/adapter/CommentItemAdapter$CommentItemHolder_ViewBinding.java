/*
 * Binds the comment row's views into a CommentItemHolder and clears them again. The constructor
 * looks up each view in the row by id and stores it on the holder. unbind() undoes this once and
 * remembers that it has done so.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentItemAdapter$CommentItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), so null means the bindings were
   * already cleared.
   */
  private CommentItemAdapter.CommentItemHolder target;

  @UiThread
  public CommentItemAdapter$CommentItemHolder_ViewBinding(CommentItemAdapter.CommentItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is of another type, and names the
    // field in the message, so a layout change fails when the row is created rather than on first
    // use.
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", RelativeLayout.class);
    target.mUserHeader = Utils.findRequiredViewAsType(source, R.id.comment_user_header, "field 'mUserHeader'", RoundedImageView.class);
    target.mCommentUserName = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'mCommentUserName'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentReply = Utils.findRequiredViewAsType(source, R.id.comment_reply, "field 'mCommentReply'", TextView.class);
    target.mRepliesContainer = Utils.findRequiredViewAsType(source, R.id.reply_list_container, "field 'mRepliesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentItemAdapter.CommentItemHolder target = this.target;
    // A second unbind() fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentLayout = null;
    target.mUserHeader = null;
    target.mCommentUserName = null;
    target.mCommentContent = null;
    target.mCommentTime = null;
    target.mCommentReply = null;
    target.mRepliesContainer = null;
  }
}
