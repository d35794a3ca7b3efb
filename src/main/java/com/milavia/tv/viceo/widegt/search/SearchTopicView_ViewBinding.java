/*
 * Connects SearchTopicView's annotated fields to the views in its layout and later clears them.
 * The constructor looks up each view by id and assigns it to the matching field. unbind drops the
 * target and nulls the same fields, so the view no longer holds them.
 */
package com.milavia.tv.viceo.widegt.search;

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

public class SearchTopicView_ViewBinding implements Unbinder {
  private SearchTopicView target;

  @UiThread
  public SearchTopicView_ViewBinding(SearchTopicView target) {
    // The view is its own root, so the same object serves as the target and as the place to search
    // for child views.
    this(target, target);
  }

  @UiThread
  public SearchTopicView_ViewBinding(SearchTopicView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // identifies which binding failed.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.todo_topic_name, "field 'mTopicName'", TextView.class);
    target.mTodoMoney = Utils.findRequiredViewAsType(source, R.id.todo_money, "field 'mTodoMoney'", TextView.class);
    target.mTodoTime = Utils.findRequiredViewAsType(source, R.id.todo_time, "field 'mTodoTime'", TextView.class);
    target.moneyContainer = Utils.findRequiredViewAsType(source, R.id.todo_money_container, "field 'moneyContainer'", LinearLayout.class);
    target.topicContainer = Utils.findRequiredViewAsType(source, R.id.search_topic_container, "field 'topicContainer'", RelativeLayout.class);
    target.topicNumberContainer = Utils.findRequiredViewAsType(source, R.id.topic_number_container, "field 'topicNumberContainer'", LinearLayout.class);
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.topic_share_number, "field 'shareNumber'", TextView.class);
    target.followNumber = Utils.findRequiredViewAsType(source, R.id.topic_follow_number, "field 'followNumber'", TextView.class);
    target.joinNumber = Utils.findRequiredViewAsType(source, R.id.topic_join_number, "field 'joinNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTopicView target = this.target;
    // A second unbind throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mCover = null;
    target.mTopicName = null;
    target.mTodoMoney = null;
    target.mTodoTime = null;
    target.moneyContainer = null;
    target.topicContainer = null;
    target.topicNumberContainer = null;
    target.shareNumber = null;
    target.followNumber = null;
    target.joinNumber = null;
  }
}
