/*
 * Connects WeiXinPayDialog's three view fields and two click handlers to the views of its layout,
 * and undoes this in unbind. ButterKnife.bind in the dialog finds this class by its name suffix
 * and calls the two-argument constructor with the inflated view. Each lookup throws if the id is
 * missing or has the wrong type, so the layout must contain all three views.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class WeiXinPayDialog_ViewBinding implements Unbinder {
  private WeiXinPayDialog target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View view2131296819;

  private View view2131296362;

  @UiThread
  public WeiXinPayDialog_ViewBinding(WeiXinPayDialog target) {
    // Uses the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiXinPayDialog_ViewBinding(final WeiXinPayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296819 = view;
    // The debouncing listener drops clicks that arrive too soon after another, so a double tap on
    // either control runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvCloseClicked();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onBtnOkClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiXinPayDialog target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvMoney = null;
    target.btnOk = null;

    // Removing the listeners drops the views' references back to the dialog.
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
