package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

/**
 * Binds HomeTopicEmptyView's views and wires its three click handlers. Calling unbind a second time
 * throws.
 */
public class HomeTopicEmptyView_ViewBinding implements Unbinder {
  private HomeTopicEmptyView target;

  private View rlTaskNameView;

  private View imageOptionView;

  private View imageInvititionView;

  @UiThread
  public HomeTopicEmptyView_ViewBinding(HomeTopicEmptyView target) {
    // The view itself is the lookup root, because initView inflates into it.
    this(target, target);
  }

  @UiThread
  public HomeTopicEmptyView_ViewBinding(final HomeTopicEmptyView target, View source) {
    this.target = target;

    View view;
    target.tvHomeTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_topic_title, "field 'tvHomeTopicTitle'", TextView.class);
    target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_task_name, "field 'rlTaskName' and method 'onRlTaskNameClicked'");
    target.rlTaskName = Utils.castView(view, R.id.rl_task_name, "field 'rlTaskName'", LinearLayout.class);
    rlTaskNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlTaskNameClicked();
      }
    });
    target.errorTextHome = Utils.findRequiredViewAsType(source, R.id.error_text_home, "field 'errorTextHome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_option, "field 'imageOption' and method 'onImageOptionClicked'");
    target.imageOption = Utils.castView(view, R.id.image_option, "field 'imageOption'", ImageView.class);
    imageOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageOptionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_invitition, "field 'imageInvitition' and method 'onImageInvititionClicked'");
    target.imageInvitition = Utils.castView(view, R.id.image_invitition, "field 'imageInvitition'", ImageView.class);
    imageInvititionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageInvititionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTopicEmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicTitle = null;
    target.tvRewardMoney = null;
    target.rlTaskName = null;
    target.errorTextHome = null;
    target.imageOption = null;
    target.imageInvitition = null;

    rlTaskNameView.setOnClickListener(null);
    rlTaskNameView = null;
    imageOptionView.setOnClickListener(null);
    imageOptionView = null;
    imageInvititionView.setOnClickListener(null);
    imageInvititionView = null;
  }
}
