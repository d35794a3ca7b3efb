/*
 * Wires a HomeZoneVideoView to its layout. The constructor finds the topic title, reward money,
 * the two recycler views and the task-name row by id and stores each in the target's fields. It
 * also routes clicks on the task-name row to onRlTaskNameClicked. unbind clears those fields and
 * detaches the listener, and it can run only once.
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

public class HomeZoneVideoView_ViewBinding implements Unbinder {
  private HomeZoneVideoView target;

  private View view7f090437;

  @UiThread
  public HomeZoneVideoView_ViewBinding(HomeZoneVideoView target) {
    // Using the target as its own source means the ids are searched among the target's own child
    // views.
    this(target, target);
  }

  @UiThread
  public HomeZoneVideoView_ViewBinding(final HomeZoneVideoView target, View source) {
    this.target = target;

    View view;
    target.tvHomeTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    target.rvHomePagerVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rvHomePagerVideo'", RecyclerView.class);
    target.rvHomeHeaderVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_header_view, "field 'rvHomeHeaderVideo'", FSHomeHeaderRecyclerView.class);
    // The row is looked up once as a plain View, so the same object can be cast for the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
    target.rlTaskName = Utils.castView(view, R.id.rl_task_name, "field 'rlTaskName'", LinearLayout.class);
    view7f090437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRlTaskNameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeZoneVideoView target = this.target;
    // Because target is nulled just below, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicTitle = null;
    target.tvRewardMoney = null;
    target.rvHomePagerVideo = null;
    target.rvHomeHeaderVideo = null;
    target.rlTaskName = null;

    view7f090437.setOnClickListener(null);
    view7f090437 = null;
  }
}
