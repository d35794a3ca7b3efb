/*
 * Finds the login fragment's views in the inflated root view, assigns them to the fragment's
 * fields, and attaches debounced click listeners that forward taps to the fragment's handler
 * methods. The constructor needs a fully inflated layout, because every lookup is required and
 * fails if a view is missing. unbind reverses all of it by nulling the fragment's fields and
 * detaching each listener. It can run only once, because it clears target first and a second call
 * finds it null and throws. The six clickable views are also kept in this object's own fields so
 * unbind can still reach them.
 */
package com.milavia.tv.viceo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.CleanableEditText;

public class LoginLogicFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  private LoginLogicFragment target;

  /**
   * Each clickable view is held here as well as in the fragment, so unbind can remove its listener
   * after the fragment's fields are cleared. The clear and default invitation code views exist
   * only in these fields.
   */
  private View btnNextView;

  private View ivWeixinLoginView;

  private View tvAgreeMentView;

  private View btnMsgCodeView;

  private View clearView;

  private View defaultInvitationCodeView;

  @UiThread
  public LoginLogicFragment_ViewBinding(final LoginLogicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted string only names the field in that error message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanableEditText.class);
    target.etGraphicalCode = Utils.findRequiredViewAsType(source, R.id.et_graphical_code, "field 'etGraphicalCode'", CleanableEditText.class);
    target.ivGraphicalCode = Utils.findRequiredViewAsType(source, R.id.iv_graphical_code, "field 'ivGraphicalCode'", ImageView.class);
    target.llGraphicalCode = Utils.findRequiredViewAsType(source, R.id.ll_graphical_code, "field 'llGraphicalCode'", LinearLayout.class);
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", CleanableEditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", CleanableEditText.class);
    target.llInvitationCode = Utils.findRequiredViewAsType(source, R.id.ll_invitation_code, "field 'llInvitationCode'", LinearLayout.class);
    target.llDefaultInvitationCode = Utils.findRequiredViewAsType(source, R.id.ll_default_invitation_code, "field 'llDefaultInvitationCode'", LinearLayout.class);
    // For views that are both a field and a click target, the raw view is looked up once, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The listener is debounced, so a quick double tap on next is meant to run onBtnNextClicked
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_login, "field 'ivWeixinLogin' and method 'onIvWeixinLoginClicked'");
    target.ivWeixinLogin = Utils.castView(view, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    ivWeixinLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvWeixinLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_ment, "field 'tvAgreeMent' and method 'onTvAgreeMentClicked'");
    target.tvAgreeMent = Utils.castView(view, R.id.tv_agree_ment, "field 'tvAgreeMent'", TextView.class);
    tvAgreeMentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAgreeMentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_msg_code, "field 'btnMsgCode' and method 'onBtnMsgCodeClicked'");
    target.btnMsgCode = Utils.castView(view, R.id.btn_msg_code, "field 'btnMsgCode'", Button.class);
    btnMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMsgCodeClicked();
      }
    });
    // This view has no fragment field; only its click is bound, and it calls clearPhoneNumber.
    view = Utils.findRequiredView(source, R.id.clear, "method 'clearPhoneNumber'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneNumber();
      }
    });
    // Like clear, this view is bound only for its click, which calls useDefaultInvitationCode.
    view = Utils.findRequiredView(source, R.id.default_invitation_code, "method 'useDefaultInvitationCode'");
    defaultInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useDefaultInvitationCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLogicFragment target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so even a call that fails later in this method
    // cannot be repeated.
    this.target = null;

    target.etPhone = null;
    target.etGraphicalCode = null;
    target.ivGraphicalCode = null;
    target.llGraphicalCode = null;
    target.etMsgCode = null;
    target.etInvitationCode = null;
    target.llInvitationCode = null;
    target.llDefaultInvitationCode = null;
    target.btnNext = null;
    target.ivWeixinLogin = null;
    target.tvAgreeMent = null;
    target.btnMsgCode = null;

    // Detaching the listeners drops the anonymous listeners that reference target, so the views
    // stop holding the fragment. Nulling the view fields leaves this object holding no views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivWeixinLoginView.setOnClickListener(null);
    ivWeixinLoginView = null;
    tvAgreeMentView.setOnClickListener(null);
    tvAgreeMentView = null;
    btnMsgCodeView.setOnClickListener(null);
    btnMsgCodeView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    defaultInvitationCodeView.setOnClickListener(null);
    defaultInvitationCodeView = null;
  }
}
