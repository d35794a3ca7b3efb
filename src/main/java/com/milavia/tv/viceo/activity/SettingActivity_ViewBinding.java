/*
 * Wires SettingActivity's layout to its fields and click handlers. The constructor looks up each
 * view by id, casts it into the matching activity field, and attaches a debouncing listener that
 * calls the matching handler. It keeps its own reference to every clickable view so unbind can
 * detach the listeners later. Binding needs the activity's content view to be inflated already,
 * and unbind works once; a second call throws.
 */
package com.milavia.tv.viceo.activity;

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
import com.milavia.tv.viceo.widegt.SlideToggleButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings have
   * already been released.
   */
  private SettingActivity target;

  /**
   * These references exist so unbind can remove listeners. The activity's fields alone would not
   * cover ll_private_protocol, which has no field.
   */
  private View ivBackView;
  private View llCleanCacheView;
  private View llSaveToLocalView;
  private View llGoodEvaluateView;
  private View llPrivateProtocolView;
  private View llUserProtocolView;
  private View llAboutXianpaiView;
  private View tvExitLoginView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window from the decor view, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id. findRequiredView uses
    // it in the exception it raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onIvBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clean_cache, "field 'llCleanCache' and method 'onLlCleanCacheClicked'");
    target.llCleanCache = Utils.castView(view, R.id.ll_clean_cache, "field 'llCleanCache'", LinearLayout.class);
    llCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlCleanCacheClicked();
      }
    });
    // Views without click handlers are looked up and cast in one call, and no reference to them is
    // kept for unbind.
    target.settingCheckLocal = Utils.findRequiredViewAsType(source, R.id.setting_check_local, "field 'settingCheckLocal'", SlideToggleButton.class);
    view = Utils.findRequiredView(source, R.id.ll_save_to_local, "field 'llSaveToLocal' and method 'onLlSaveToLocalClicked'");
    target.llSaveToLocal = Utils.castView(view, R.id.ll_save_to_local, "field 'llSaveToLocal'", LinearLayout.class);
    llSaveToLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSaveToLocalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_evaluate, "field 'llGoodEvaluate' and method 'onLlGoodEvaluateClicked'");
    target.llGoodEvaluate = Utils.castView(view, R.id.ll_good_evaluate, "field 'llGoodEvaluate'", LinearLayout.class);
    llGoodEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlGoodEvaluateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "field 'llUserProtocol' and method 'onLlUserProtocolClicked'");
    target.llUserProtocol = Utils.castView(view, R.id.ll_user_protocol, "field 'llUserProtocol'", LinearLayout.class);
    llUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlUserProtocolClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_xianpai, "field 'llAboutXianpai' and method 'onLlAboutXianpaiClicked'");
    target.llAboutXianpai = Utils.castView(view, R.id.ll_about_xianpai, "field 'llAboutXianpai'", LinearLayout.class);
    llAboutXianpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlAboutXianpaiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onTvExitLoginClicked'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    tvExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvExitLoginClicked();
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This row has a click method but no field, so only the listener is set and only the view
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.ll_private_protocol, "method 'onLlPrivateProtocelClicked'");
    llPrivateProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPrivateProtocelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbinding is done.
    target.ivBack = null;
    target.llCleanCache = null;
    target.settingCheckLocal = null;
    target.llSaveToLocal = null;
    target.llGoodEvaluate = null;
    target.llUserProtocol = null;
    target.llAboutXianpai = null;
    target.tvExitLogin = null;
    target.tvCache = null;
    target.tvTitle = null;

    // Each listener reaches the target through its anonymous class. Removing the listeners cuts
    // that link from views that may outlive the binding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCleanCacheView.setOnClickListener(null);
    llCleanCacheView = null;
    llSaveToLocalView.setOnClickListener(null);
    llSaveToLocalView = null;
    llGoodEvaluateView.setOnClickListener(null);
    llGoodEvaluateView = null;
    llUserProtocolView.setOnClickListener(null);
    llUserProtocolView = null;
    llAboutXianpaiView.setOnClickListener(null);
    llAboutXianpaiView = null;
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    llPrivateProtocolView.setOnClickListener(null);
    llPrivateProtocolView = null;
  }
}
