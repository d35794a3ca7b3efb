/*
 * Sets the nine child-view fields of GoodsItemView by looking each up by id in a source view, and
 * clears them all on unbind. A binding can be released only once.
 */
package com.milavia.tv.viceo.widegt.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsItemView_ViewBinding implements Unbinder {
  private GoodsItemView target;

  @UiThread
  public GoodsItemView_ViewBinding(GoodsItemView target) {
    // The card itself is the search root, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public GoodsItemView_ViewBinding(GoodsItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the typed lookups also throw if the view found
    // has another class. The root view and the price-count layout use the untyped lookup, so any
    // view class is accepted for them.
    target.mCoverImage = Utils.findRequiredViewAsType(source, R.id.cover_image, "field 'mCoverImage'", RoundedImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", GoodsPriceView.class);
    target.mGoodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_origin_price, "field 'mGoodsOriginPrice'", GoodsPriceView.class);
    target.mPriceCountLayout = Utils.findRequiredView(source, R.id.price_count_layout, "field 'mPriceCountLayout'");
    target.mQuanText = Utils.findRequiredViewAsType(source, R.id.quan_text, "field 'mQuanText'", TextView.class);
    target.mBtnQuanMoneyText = Utils.findRequiredViewAsType(source, R.id.btn_quan_money_text, "field 'mBtnQuanMoneyText'", GoodsPriceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsItemView target = this.target;
    // A second unbind throws IllegalStateException, because target is set to null before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the card holds no references to its children, so calling bindData on it would
    // hit null fields.
    target.mCoverImage = null;
    target.mTitle = null;
    target.mCount = null;
    target.mRootView = null;
    target.mGoodsPrice = null;
    target.mGoodsOriginPrice = null;
    target.mPriceCountLayout = null;
    target.mQuanText = null;
    target.mBtnQuanMoneyText = null;
  }
}
