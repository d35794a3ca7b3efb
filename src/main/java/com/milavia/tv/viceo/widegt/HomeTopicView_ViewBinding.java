package com.milavia.tv.viceo.widegt;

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

/**
 * Binds HomeTopicView's title, money, the two video lists and the task row's click. Calling unbind
 * a second time throws.
 */
public class HomeTopicView_ViewBinding implements Unbinder {
  private HomeTopicView target;

  private View rlTaskNameView;

  @UiThread
  public HomeTopicView_ViewBinding(HomeTopicView target) {
    // The view itself is the lookup root, because initView inflates into it.
    this(target, target);
  }

  @UiThread
  public HomeTopicView_ViewBinding(final HomeTopicView target, View source) {
    this.target = target;

    View view;
    target.tvHomeTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    target.rvHomePagerVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rvHomePagerVideo'", RecyclerView.class);
    target.rvHomeHeaderVideo = Utils.findRequiredViewAsType(source, R.id.rv_home_header_view, "field 'rvHomeHeaderVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
    target.rlTaskName = Utils.castView(view, R.id.rl_task_name, "field 'rlTaskName'", LinearLayout.class);
    rlTaskNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTaskNameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicTitle = null;
    target.tvRewardMoney = null;
    target.rvHomePagerVideo = null;
    target.rvHomeHeaderVideo = null;
    target.rlTaskName = null;

    rlTaskNameView.setOnClickListener(null);
    rlTaskNameView = null;
  }
}
