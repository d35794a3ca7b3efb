/*
 * Binds the reward task form: it finds each view by id in the inflated layout, stores it in the
 * matching fragment field, and hooks five row containers to fragment click handlers through
 * debouncing listeners. The constructor runs on the UI thread once the layout exists. unbind
 * undoes the work by nulling the fragment fields and detaching the five listeners. Because unbind
 * clears target first, a second call fails instead of running on stale views.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class RewardTaskFragment_ViewBinding implements Unbinder {
  private RewardTaskFragment target;

  /**
   * Each clickable row is also kept in a field of its own, so unbind can still reach it to remove
   * its listener after the fragment's field has been set to null.
   */
  private View llChooseRewardTimeView;

  private View llChooseRankingView;

  private View llChooseMoneyView;

  private View llRewardRuleView;

  private View llChooseParticipantView;

  @UiThread
  public RewardTaskFragment_ViewBinding(final RewardTaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted string only names the field in that error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.etTakeName = Utils.findRequiredViewAsType(source, R.id.et_take_name, "field 'etTakeName'", EditText.class);
    target.etDescrible = Utils.findRequiredViewAsType(source, R.id.et_describle, "field 'etDescrible'", EditText.class);
    target.tvRewardTime = Utils.findRequiredViewAsType(source, R.id.tv_reward_time, "field 'tvRewardTime'", TextView.class);
    target.tvRewardDate = Utils.findRequiredViewAsType(source, R.id.tv_reward_date, "field 'tvRewardDate'", TextView.class);
    // A clickable row is found and cast in two steps so that one View reference can go both into
    // the fragment field and into the local field used for the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_reward_time, "field 'llChooseRewardTime' and method 'onLlChooseRewardTimeClicked'");
    target.llChooseRewardTime = Utils.castView(view, R.id.ll_choose_reward_time, "field 'llChooseRewardTime'", LinearLayout.class);
    llChooseRewardTimeView = view;
    // The debouncing listener ignores a repeat tap that arrives before the earlier tap has been
    // handled, so a quick double tap calls the fragment handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseRewardTimeClicked();
      }
    });
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_ranking, "field 'llChooseRanking' and method 'onLlChooseRankingClicked'");
    target.llChooseRanking = Utils.castView(view, R.id.ll_choose_ranking, "field 'llChooseRanking'", LinearLayout.class);
    llChooseRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlChooseRankingClicked();
      }
    });
    // The money row calls onRbOtherClicked. The two names do not match, so if either side is
    // renamed, this binding must be changed with it.
    view = Utils.findRequiredView(source, R.id.ll_choose_money, "field 'llChooseMoney' and method 'onRbOtherClicked'");
    target.llChooseMoney = Utils.castView(view, R.id.ll_choose_money, "field 'llChooseMoney'", LinearLayout.class);
    llChooseMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRbOtherClicked();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reward_rule, "field 'llRewardRule' and method 'onLlRewardRuleClicked'");
    target.llRewardRule = Utils.castView(view, R.id.ll_reward_rule, "field 'llRewardRule'", LinearLayout.class);
    llRewardRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlRewardRuleClicked();
      }
    });
    target.mParticipantView = Utils.findRequiredViewAsType(source, R.id.tv_participant, "field 'mParticipantView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_participant, "field 'llChooseParticipant' and method 'onChooseParticipant'");
    target.llChooseParticipant = Utils.castView(view, R.id.ll_choose_participant, "field 'llChooseParticipant'", LinearLayout.class);
    llChooseParticipantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseParticipant();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardTaskFragment target = this.target;
    // Calling unbind a second time throws. target is cleared before anything else, so that second
    // call fails at once and never touches views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.etTakeName = null;
    target.etDescrible = null;
    target.tvRewardTime = null;
    target.tvRewardDate = null;
    target.llChooseRewardTime = null;
    target.tvRanking = null;
    target.llChooseRanking = null;
    target.llChooseMoney = null;
    target.tvMoney = null;
    target.llRewardRule = null;
    target.mParticipantView = null;
    target.llChooseParticipant = null;

    // Listeners are removed through the locally kept views because the fragment's own references
    // were nulled just above.
    llChooseRewardTimeView.setOnClickListener(null);
    llChooseRewardTimeView = null;
    llChooseRankingView.setOnClickListener(null);
    llChooseRankingView = null;
    llChooseMoneyView.setOnClickListener(null);
    llChooseMoneyView = null;
    llRewardRuleView.setOnClickListener(null);
    llRewardRuleView = null;
    llChooseParticipantView.setOnClickListener(null);
    llChooseParticipantView = null;
  }
}
