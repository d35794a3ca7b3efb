/*
 * Connects PlayerGoodItemViewCtl to its layout. The constructor looks up each annotated view by id
 * in the given root and assigns it to the matching field. It also wires the close button to
 * munalHide and the card root to onClick. unbind undoes both steps and can run only once per
 * binding.
 */
package com.milavia.tv.viceo.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayerGoodItemViewCtl_ViewBinding implements Unbinder {
  private PlayerGoodItemViewCtl target;

  /**
   * Click targets are kept so that unbind can remove their listeners.
   */
  private View view2131296348;

  private View view2131297340;

  @UiThread
  public PlayerGoodItemViewCtl_ViewBinding(final PlayerGoodItemViewCtl target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the id is absent from the root or the view has a
    // different type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mQun = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQun'", TextView.class);
    target.mQunTitle = Utils.findRequiredViewAsType(source, R.id.quan_title, "field 'mQunTitle'", TextView.class);
    target.mVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'mVolume'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mPromoGoodsPriceView = Utils.findRequiredViewAsType(source, R.id.promo_price_money, "field 'mPromoGoodsPriceView'", GoodsPriceView.class);
    target.mGoodsPriceView = Utils.findRequiredViewAsType(source, R.id.price_money, "field 'mGoodsPriceView'", GoodsPriceView.class);
    view2131296348 = Utils.findRequiredView(source, R.id.btn_close, "method 'munalHide'");
    // The debouncing listener ignores further clicks that arrive before the one being handled has
    // finished.
    view2131296348.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.munalHide();
      }
    });
    view2131297340 = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
    view2131297340.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerGoodItemViewCtl target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mQun = null;
    target.mQunTitle = null;
    target.mVolume = null;
    target.mIcon = null;
    target.mPromoGoodsPriceView = null;
    target.mGoodsPriceView = null;

    // Removing the listeners drops their references to the controller, so the controller is no
    // longer held through the views.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
