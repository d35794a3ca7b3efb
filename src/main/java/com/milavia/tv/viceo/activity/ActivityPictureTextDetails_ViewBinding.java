/*
 * Wires ActivityPictureTextDetails to its layout. The constructor finds each view by id under the
 * source view, casts it to the field's type and assigns it to the activity. Four clickable views
 * get DebouncingOnClickListeners that forward to onBackClick, and they are kept in fields so
 * unbind can detach them. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
 */
package com.milavia.tv.viceo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.PageLoadingView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

public class ActivityPictureTextDetails_ViewBinding implements Unbinder {
  private ActivityPictureTextDetails target;

  /**
   * Each of these four fields keeps one view that has a click listener, so unbind can remove it.
   */
  private View view2131296515;

  private View view2131296698;

  private View view2131296699;

  private View view2131296693;

  @UiThread
  public ActivityPictureTextDetails_ViewBinding(ActivityPictureTextDetails target) {
    // Uses the activity's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPictureTextDetails_ViewBinding(final ActivityPictureTextDetails target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.detailShopTitle = Utils.findRequiredViewAsType(source, R.id.detail_shop_title, "field 'detailShopTitle'", TextView.class);
    target.detailFromLogo = Utils.findRequiredViewAsType(source, R.id.detail_from_logo, "field 'detailFromLogo'", ImageView.class);
    target.getDivider = Utils.findRequiredView(source, R.id.get_divider, "field 'getDivider'");
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.detail_loading, "field 'mLoadingView'", PageLoadingView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
    target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
    target.sellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'sellCount'", TextView.class);
    target.moneyQuan = Utils.findRequiredViewAsType(source, R.id.money_quan, "field 'moneyQuan'", TextView.class);
    target.getContainer = Utils.findRequiredViewAsType(source, R.id.get_container, "field 'getContainer'", RelativeLayout.class);
    target.pictureContainer = Utils.findRequiredViewAsType(source, R.id.picture_container, "field 'pictureContainer'", LinearLayout.class);
    // This view is both a bound field and a click source, so it is found once as a plain View,
    // then cast for the field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.good_detail_share, "field 'goodShare' and method 'onBackClick'");
    target.goodShare = Utils.castView(view, R.id.good_detail_share, "field 'goodShare'", TextView.class);
    view2131296699 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.pictureDivider = Utils.findRequiredView(source, R.id.picture_divider, "field 'pictureDivider'");
    target.goodDetailTitle = Utils.findRequiredViewAsType(source, R.id.good_detail_title, "field 'goodDetailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_detail_money, "field 'goodMoney' and method 'onBackClick'");
    target.goodMoney = Utils.castView(view, R.id.good_detail_money, "field 'goodMoney'", TextView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.dotHorizontal = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'dotHorizontal'", LinearLayout.class);
    // The back button and get_quan have no field in the activity, only a method binding, so they
    // are found without a cast.
    view = Utils.findRequiredView(source, R.id.detail_back_bt, "method 'onBackClick'");
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_quan, "method 'onBackClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPictureTextDetails target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.viewPager = null;
    target.detailTitle = null;
    target.detailShopTitle = null;
    target.detailFromLogo = null;
    target.getDivider = null;
    target.mLoadingView = null;
    target.mPrice = null;
    target.mQuanhou = null;
    target.sellCount = null;
    target.moneyQuan = null;
    target.getContainer = null;
    target.pictureContainer = null;
    target.goodShare = null;
    target.pictureDivider = null;
    target.goodDetailTitle = null;
    target.goodMoney = null;
    target.dotHorizontal = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
