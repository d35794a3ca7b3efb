/*
 * Assigns PaikePersonalTopicItem's bound fields by looking up each view by id under the source
 * view, and clears them again in unbind(). No click listeners are set up here, because the row's
 * container gets its listener in setData().
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PaikePersonalTopicItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks this binder as already released.
   */
  private PaikePersonalTopicItem target;

  @UiThread
  public PaikePersonalTopicItem_ViewBinding(PaikePersonalTopicItem target) {
    // Uses the item itself as the root to search in.
    this(target, target);
  }

  @UiThread
  public PaikePersonalTopicItem_ViewBinding(PaikePersonalTopicItem target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted description in its message, if the
    // id is missing or the view has the wrong type.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.paike_topic_img, "field 'mImg'", ImageView.class);
    target.mVideoNumber = Utils.findRequiredViewAsType(source, R.id.topic_video_number, "field 'mVideoNumber'", TextView.class);
    target.mFollowNumber = Utils.findRequiredViewAsType(source, R.id.topic_follow_number, "field 'mFollowNumber'", TextView.class);
    target.mCommentNumber = Utils.findRequiredViewAsType(source, R.id.topic_comment_number, "field 'mCommentNumber'", TextView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.paike_topic_name, "field 'mTopicName'", TextView.class);
    // topicSplit is a plain View, so it needs no type cast.
    target.topicSplit = Utils.findRequiredView(source, R.id.paike_topic_split, "field 'topicSplit'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.paike_topic_container, "field 'mContainer'", RelativeLayout.class);
    target.numContainer = Utils.findRequiredViewAsType(source, R.id.topic_number_container, "field 'numContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikePersonalTopicItem target = this.target;
    // A second unbind() on the same binder throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the item's references to its child views.
    target.mImg = null;
    target.mVideoNumber = null;
    target.mFollowNumber = null;
    target.mCommentNumber = null;
    target.mTopicName = null;
    target.topicSplit = null;
    target.mContainer = null;
    target.numContainer = null;
  }
}
