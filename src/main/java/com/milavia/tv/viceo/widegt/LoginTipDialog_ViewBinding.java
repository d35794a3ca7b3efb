/*
 * Binds LoginTipDialog's four text views by id and sends clicks on the cancel and okay texts to
 * the dialog's handlers. The one-argument form searches the dialog window's decor view, which
 * holds the content only after setContentView, so binding must follow it as the dialog's
 * constructor does. Lookups throw, naming the field, when an id is missing or has another type.
 * unbind clears the fields and listeners, and it throws if called twice.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class LoginTipDialog_ViewBinding implements Unbinder {
  private LoginTipDialog target;

  private View tvTipLoginDialogCancelView;

  private View tvTipLoginDialogOkayView;

  @UiThread
  public LoginTipDialog_ViewBinding(LoginTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginTipDialog_ViewBinding(final LoginTipDialog target, View source) {
    this.target = target;

    target.tvTipLoginDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_login_dialog_title, "field 'tvTipLoginDialogTitle'", TextView.class);
    target.tvTipLoginDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_login_dialog_content, "field 'tvTipLoginDialogContent'", TextView.class);
    // Clickable views are fetched once as View so the reference can be cast into the field and
    // also kept for detaching its listener in unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tip_login_dialog_cancel, "field 'tvTipLoginDialogCancel' and method 'onTvTipLoginDialogCancelClicked'");
    target.tvTipLoginDialogCancel = Utils.castView(view, R.id.tv_tip_login_dialog_cancel, "field 'tvTipLoginDialogCancel'", TextView.class);
    tvTipLoginDialogCancelView = view;
    // Debounced, so a quick double tap reaches onTvTipLoginDialogCancelClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTipLoginDialogCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_login_dialog_okay, "field 'tvTipLoginDialogOkay' and method 'onTvTipLoginDialogOkayClicked'");
    target.tvTipLoginDialogOkay = Utils.castView(view, R.id.tv_tip_login_dialog_okay, "field 'tvTipLoginDialogOkay'", TextView.class);
    tvTipLoginDialogOkayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvTipLoginDialogOkayClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTipDialog target = this.target;
    // target doubles as the bound flag: once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipLoginDialogTitle = null;
    target.tvTipLoginDialogContent = null;
    target.tvTipLoginDialogCancel = null;
    target.tvTipLoginDialogOkay = null;

    // Listeners are detached through the saved references because the target fields are already
    // null here.
    tvTipLoginDialogCancelView.setOnClickListener(null);
    tvTipLoginDialogCancelView = null;
    tvTipLoginDialogOkayView.setOnClickListener(null);
    tvTipLoginDialogOkayView = null;
  }
}
