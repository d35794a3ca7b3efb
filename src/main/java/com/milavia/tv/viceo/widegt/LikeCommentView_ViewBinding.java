/*
 * Assigns LikeCommentView's seven annotated view fields from a source view and clears them in
 * unbind. No click handlers are bound here, because LikeCommentView installs its own listeners in
 * bindData, so unbind only nulls fields.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class LikeCommentView_ViewBinding implements Unbinder {
  private LikeCommentView target;

  @UiThread
  public LikeCommentView_ViewBinding(LikeCommentView target) {
    // The view itself is the source, since the row layout is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public LikeCommentView_ViewBinding(LikeCommentView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the inflated layout,
    // and names the field in the message.
    target.mLikeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'mLikeIcon'", ImageView.class);
    target.mLikeCount = Utils.findRequiredViewAsType(source, R.id.like_count, "field 'mLikeCount'", TextView.class);
    target.mLikeLayout = Utils.findRequiredViewAsType(source, R.id.like_layout, "field 'mLikeLayout'", android.widget.LinearLayout.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    target.mCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentLayout'", android.widget.LinearLayout.class);
    target.mShareCount = Utils.findRequiredViewAsType(source, R.id.share_count, "field 'mShareCount'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeCommentView target = this.target;
    // A null target means unbind already ran, so a second call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeIcon = null;
    target.mLikeCount = null;
    target.mLikeLayout = null;
    target.mCommentCount = null;
    target.mCommentLayout = null;
    target.mShareCount = null;
    target.mShareLayout = null;
  }
}
