/*
 * Connects three SplashActivity fields to views in its layout through ButterKnife. unbind sets the
 * fields back to null and throws if it is called a second time. No click listeners are attached,
 * so unbind has nothing else to release.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.NumberDanceTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Binds against the window's decor view, so the layout must already be set, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.cp_logo, "field 'imageView'", ImageView.class);
    target.mMoneyLayout = Utils.findRequiredView(source, R.id.money_layout, "field 'mMoneyLayout'");
    target.mNumberDanceTextView = Utils.findRequiredViewAsType(source, R.id.number_dance_text, "field 'mNumberDanceTextView'", NumberDanceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // The first call sets target to null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.mMoneyLayout = null;
    target.mNumberDanceTextView = null;
  }
}
