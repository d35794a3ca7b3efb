/*
 * Binds GoodsPlayVideoView's annotated fields to views found by id under a root view, and attaches
 * click listeners that call its collect, buy and share methods. The constructor does all the
 * lookups and wiring, and unbind reverses it by clearing the fields and listeners. If an id is
 * missing or a view has the wrong type, the lookup fails with a message naming the field or
 * method.
 */
package com.milavia.tv.viceo.widegt.goodsplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSPlayViewRecyclerView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

public class GoodsPlayVideoView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  private GoodsPlayVideoView target;

  /**
   * The click views are kept here so that unbind can detach their listeners. The buy and share
   * views have no field in the target at all.
   */
  private View btnCollectView;
  private View btnCollectTitleView;
  private View btnBuyView;
  private View btnShareView;

  @UiThread
  public GoodsPlayVideoView_ViewBinding(GoodsPlayVideoView target) {
    // Used when the target is itself the root, so its own inflated children are searched, as
    // ButterKnife.bind(this) in init requires.
    this(target, target);
  }

  @UiThread
  public GoodsPlayVideoView_ViewBinding(final GoodsPlayVideoView target, View source) {
    this.target = target;

    target.rvVideoPalay = Utils.findRequiredViewAsType(source, R.id.rv_video_palay, "field 'rvVideoPalay'", FSPlayViewRecyclerView.class);
    target.mVideoIndex = Utils.findRequiredViewAsType(source, R.id.tv_video_index, "field 'mVideoIndex'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mSource'", TextView.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mQuanMoneyTitle = Utils.findRequiredView(source, R.id.btn_quan_money_title, "field 'mQuanMoneyTitle'");
    target.mQuanMoneyText = Utils.findRequiredViewAsType(source, R.id.btn_quan_money_text, "field 'mQuanMoneyText'", TextView.class);
    target.mBuyBtnText = Utils.findRequiredViewAsType(source, R.id.btn_buy_text, "field 'mBuyBtnText'", TextView.class);
    target.mBuyBtnTitle = Utils.findRequiredViewAsType(source, R.id.btn_buy_title, "field 'mBuyBtnTitle'", TextView.class);
    target.mShareMoneyTitle = Utils.findRequiredViewAsType(source, R.id.btn_share_title, "field 'mShareMoneyTitle'", TextView.class);
    target.mShareMoneyText = Utils.findRequiredViewAsType(source, R.id.btn_share_money_text, "field 'mShareMoneyText'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", GoodsPriceView.class);
    target.mGoodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_origin_price, "field 'mGoodsOriginPrice'", GoodsPriceView.class);
    View view;
    // Both collect views route to onCollectClick. Debounced listeners ignore further clicks until
    // the current one has been handled, so a quick double tap sends one request.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onCollectClick'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", ImageView.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect_title, "field 'mBtnCollectTitle' and method 'onCollectClick'");
    target.mBtnCollectTitle = Utils.castView(view, R.id.btn_collect_title, "field 'mBtnCollectTitle'", TextView.class);
    btnCollectTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollectClick();
      }
    });
    target.mGoodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'mGoodsPic'", ImageView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.guide_stub, "field 'mViewStub'", ViewStub.class);
    // The buy and share buttons are bound only for clicks, so only their listener views are
    // stored.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'openGoods'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'openShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShare();
      }
    });
  }

  /**
   * Clears every bound field and click listener. A second call throws, because the first call
   * already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsPlayVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoPalay = null;
    target.mVideoIndex = null;
    target.mSource = null;
    target.mGoodsName = null;
    target.mQuanMoneyTitle = null;
    target.mQuanMoneyText = null;
    target.mBuyBtnText = null;
    target.mBuyBtnTitle = null;
    target.mShareMoneyTitle = null;
    target.mShareMoneyText = null;
    target.mGoodsPrice = null;
    target.mGoodsOriginPrice = null;
    target.mBtnCollect = null;
    target.mBtnCollectTitle = null;
    target.mGoodsPic = null;
    target.mViewStub = null;

    // Listeners are removed before the references are dropped, so the views no longer refer back
    // to the target through them.
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnCollectTitleView.setOnClickListener(null);
    btnCollectTitleView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
