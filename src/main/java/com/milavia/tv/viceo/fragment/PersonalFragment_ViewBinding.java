package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milavia.tv.viceo.widegt.ImageTextButton;
import com.milavia.tv.viceo.widegt.PageLoadingView;

/**
 * Binds PersonalFragment's views and its row clicks. Calling unbind a second time throws.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  private View viewIvHeader;
  private View viewTvSignatureBt;
  private View viewLlIncome;
  private View viewLlQuanShare;
  private View viewRlVDiamond;
  private View viewLlPersonalLeader;
  private View viewLlNorQuestion;
  private View viewLlGetMoney;
  private View viewLlMyOrder;
  private View viewLlMyInviteOrder;
  private View viewLlVersionUpdate;
  private View viewMessageImageView;
  private View viewTvNickname;
  private View viewLlMyPraise;
  private View viewLlMyInvite;
  private View viewLlFeedback;
  private View viewLlMyDrafts;
  private View viewLlMyVideoCollection;
  private View viewLlSetting;
  private View viewLlMyShare;
  private View viewAddOrderContainer;
  private View viewTvMakeMoneyValue;
  private View viewTvMakeMoney;
  private View viewLlShareMakeMoney;
  private View viewIvShareOrder;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", PageLoadingView.class);
    target.tvSignatureTx = Utils.findRequiredViewAsType(source, R.id.tv_signature_text, "field 'tvSignatureTx'", TextView.class);
    target.ivVipType = Utils.findRequiredViewAsType(source, R.id.iv_vip_type, "field 'ivVipType'", ImageView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar_view, "field 'mStatusBar'");
    target.quanShare = Utils.findRequiredViewAsType(source, R.id.quan_share, "field 'quanShare'", TextView.class);
    target.quanSave = Utils.findRequiredViewAsType(source, R.id.quan_save, "field 'quanSave'", TextView.class);
    target.quanRebase = Utils.findRequiredViewAsType(source, R.id.quan_rebase, "field 'quanRebase'", TextView.class);
    target.igMessageNotify = Utils.findRequiredViewAsType(source, R.id.message_notify_image_view, "field 'igMessageNotify'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onIvHeaderClicked'");
    target.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature_bt, "field 'tvSignatureBt' and method 'onSignatureBtClick'");
    target.tvSignatureBt = Utils.castView(view, R.id.tv_signature_bt, "field 'tvSignatureBt'", TextView.class);
    viewTvSignatureBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignatureBtClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onLlIncomeClicked'");
    viewLlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlIncomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quan_share, "method 'onLLQuanShareClicked'");
    viewLlQuanShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLLQuanShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_v_diamond, "method 'onDiamondClicked'");
    viewRlVDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiamondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_leader, "method 'onPersonalLeaderClicked'");
    viewLlPersonalLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalLeaderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nor_question, "method 'onNorQuestionClicked'");
    viewLlNorQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNorQuestionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_money, "method 'onGetMoneyClicked'");
    viewLlGetMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'onMyOrderClicked'");
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invite_order, "method 'onMyInviteOrderClicked'");
    viewLlMyInviteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInviteOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "field 'llVersionUpdate' and method 'onLlVersionUpdateClicked'");
    target.llVersionUpdate = Utils.castView(view, R.id.ll_version_update, "field 'llVersionUpdate'", LinearLayout.class);
    viewLlVersionUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlVersionUpdateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.message_image_view, "field 'igMessage' and method 'onMessageClicked'");
    target.igMessage = Utils.castView(view, R.id.message_image_view, "field 'igMessage'", ImageView.class);
    viewMessageImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onTvNicknameClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvNicknameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_praise, "method 'onLlMyPraiseClicked'");
    viewLlMyPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlMyPraiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_invite, "method 'onMyInviteClicked'");
    viewLlMyInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyInviteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onLlFeedbackClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    viewLlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_drafts, "method 'onMyDraftsClicked'");
    viewLlMyDrafts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyDraftsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_video_collection, "method 'onMyVideoCollectionClicked'");
    viewLlMyVideoCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyVideoCollectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onLlSettingClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSettingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_share, "method 'onMyShareClicked'");
    viewLlMyShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_order_container, "method 'onAddOrderContainerClicked'");
    viewAddOrderContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOrderContainerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_money_value, "field 'tvMakeMoneyValue' and method 'onTvMakeMoneyValueClicked'");
    target.tvMakeMoneyValue = Utils.castView(view, R.id.tv_make_money_value, "field 'tvMakeMoneyValue'", TextView.class);
    viewTvMakeMoneyValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMakeMoneyValueClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_money, "field 'tvMakeMoney' and method 'onTvMakeMoneyClicked'");
    target.tvMakeMoney = Utils.castView(view, R.id.tv_make_money, "field 'tvMakeMoney'", TextView.class);
    viewTvMakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvMakeMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_make_money, "field 'llShareMakeMoney' and method 'onLlShareMakeMoneyClicked'");
    target.llShareMakeMoney = Utils.castView(view, R.id.ll_share_make_money, "field 'llShareMakeMoney'", RelativeLayout.class);
    viewLlShareMakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlShareMakeMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_order, "field 'ivShareOrder' and method 'onIvShareOrderClicked'");
    target.ivShareOrder = Utils.castView(view, R.id.iv_share_order, "field 'ivShareOrder'", ImageTextButton.class);
    viewIvShareOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShareOrderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvNickname = null;
    target.loading = null;
    target.tvSignatureTx = null;
    target.llSetting = null;
    target.llFeedback = null;
    target.ivVipType = null;
    target.tvSignature = null;
    target.tvSignatureBt = null;
    target.llVersionUpdate = null;
    target.mStatusBar = null;
    target.tvMakeMoneyValue = null;
    target.tvMakeMoney = null;
    target.quanShare = null;
    target.quanSave = null;
    target.quanRebase = null;
    target.igMessageNotify = null;
    target.ivShareOrder = null;
    target.igMessage = null;
    target.llShareMakeMoney = null;

    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewTvSignatureBt.setOnClickListener(null);
    viewTvSignatureBt = null;
    viewLlIncome.setOnClickListener(null);
    viewLlIncome = null;
    viewLlQuanShare.setOnClickListener(null);
    viewLlQuanShare = null;
    viewRlVDiamond.setOnClickListener(null);
    viewRlVDiamond = null;
    viewLlPersonalLeader.setOnClickListener(null);
    viewLlPersonalLeader = null;
    viewLlNorQuestion.setOnClickListener(null);
    viewLlNorQuestion = null;
    viewLlGetMoney.setOnClickListener(null);
    viewLlGetMoney = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewLlMyInviteOrder.setOnClickListener(null);
    viewLlMyInviteOrder = null;
    viewLlVersionUpdate.setOnClickListener(null);
    viewLlVersionUpdate = null;
    viewMessageImageView.setOnClickListener(null);
    viewMessageImageView = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewLlMyPraise.setOnClickListener(null);
    viewLlMyPraise = null;
    viewLlMyInvite.setOnClickListener(null);
    viewLlMyInvite = null;
    viewLlFeedback.setOnClickListener(null);
    viewLlFeedback = null;
    viewLlMyDrafts.setOnClickListener(null);
    viewLlMyDrafts = null;
    viewLlMyVideoCollection.setOnClickListener(null);
    viewLlMyVideoCollection = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
    viewLlMyShare.setOnClickListener(null);
    viewLlMyShare = null;
    viewAddOrderContainer.setOnClickListener(null);
    viewAddOrderContainer = null;
    viewTvMakeMoneyValue.setOnClickListener(null);
    viewTvMakeMoneyValue = null;
    viewTvMakeMoney.setOnClickListener(null);
    viewTvMakeMoney = null;
    viewLlShareMakeMoney.setOnClickListener(null);
    viewLlShareMakeMoney = null;
    viewIvShareOrder.setOnClickListener(null);
    viewIvShareOrder = null;
  }
}
