/*
 * Attaches CashPostalErrorWebActivity's back button, title, web view container and loading view
 * from its layout, and routes clicks on the back button to the activity's onClick(View). unbind()
 * clears those four fields and the back button's listener, and it throws if called a second time.
 * The WebView itself is not bound here, because the activity creates it in code and adds it to the
 * container.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;

public class CashPostalErrorWebActivity_ViewBinding implements Unbinder {
  private CashPostalErrorWebActivity target;

  private View view7f080454;

  @UiThread
  public CashPostalErrorWebActivity_ViewBinding(CashPostalErrorWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPostalErrorWebActivity_ViewBinding(final CashPostalErrorWebActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once, cast into mBack,
    // kept for unbind and given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.web_view_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.web_view_back, "field 'mBack'", ImageView.class);
    view7f080454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.web_view_title, "field 'mTitle'", TextView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebViewContainer'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.web_view_loading, "field 'mLoadingView'", PageLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashPostalErrorWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mWebViewContainer = null;
    target.mLoadingView = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
  }
}
