/*
 * Binds a HomeTopicVideoView's title, reward, two list views, task-name row and status bar to its
 * fields by resource id, and routes clicks on the task-name row to the view's onRlTaskNameClicked.
 * unbind reverses the binding and may run only once per binding.
 */
package com.milavia.tv.viceo.widegt.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSHomeHeaderRecyclerView;

public class HomeTopicVideoView_ViewBinding implements Unbinder {
  private HomeTopicVideoView target;

  private View rlTaskNameView;

  @UiThread
  public HomeTopicVideoView_ViewBinding(HomeTopicVideoView target) {
    // Uses the target itself as the root to search, so every id must be inside the target's own
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public HomeTopicVideoView_ViewBinding(final HomeTopicVideoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time rather than later.
    target.tvHomeTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    target.rvHomePagerVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rvHomePagerVideo'", RecyclerView.class);
    target.rvHomeHeaderVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_header_view, "field 'rvHomeHeaderVideo'", FSHomeHeaderRecyclerView.class);
    // The row is kept in rlTaskNameView because unbind clears the target's fields first and still
    // needs this view to detach its click listener.
    View view = Utils.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
    target.rlTaskName = Utils.castView(view, R.id.rl_task_name, "field 'rlTaskName'", LinearLayout.class);
    rlTaskNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTaskNameClicked();
      }
    });
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicVideoView target = this.target;
    // Because target is set to null first, a second unbind throws instead of clearing an already
    // cleared object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicTitle = null;
    target.tvRewardMoney = null;
    target.rvHomePagerVideo = null;
    target.rvHomeHeaderVideo = null;
    target.rlTaskName = null;
    target.mStatusBar = null;

    // Detaching the listener drops the anonymous class's reference to the target.
    rlTaskNameView.setOnClickListener(null);
    rlTaskNameView = null;
  }
}
