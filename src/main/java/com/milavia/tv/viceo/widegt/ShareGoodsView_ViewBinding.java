/*
 * Assigns ShareGoodsView's seven annotated fields by looking up each id in the source view. Each
 * lookup fails immediately if the id is missing or the view is not of the declared type, including
 * the custom GoodsPriceView. unbind nulls every field and may be called only once; a second call
 * throws.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;

public class ShareGoodsView_ViewBinding implements Unbinder {
  private ShareGoodsView target;

  @UiThread
  public ShareGoodsView_ViewBinding(ShareGoodsView target) {
    // The view serves as its own source, because its layout is inflated directly into itself.
    this(target, target);
  }

  @UiThread
  public ShareGoodsView_ViewBinding(ShareGoodsView target, View source) {
    this.target = target;

    target.mGoodsCoverImage = Utils.findRequiredViewAsType(source, R.id.goods_cover_image, "field 'mGoodsCoverImage'", ImageView.class);
    target.mGoodsTitleText = Utils.findRequiredViewAsType(source, R.id.goods_title_text, "field 'mGoodsTitleText'", TextView.class);
    target.mQrCodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'mQrCodeImage'", ImageView.class);
    // Three fields must be GoodsPriceView instances, so the layout has to use that class for these
    // ids or the bind fails.
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", GoodsPriceView.class);
    target.mGoodsOriginPrice = Utils.findRequiredViewAsType(source, R.id.goods_origin_price, "field 'mGoodsOriginPrice'", GoodsPriceView.class);
    target.mQuanText = Utils.findRequiredViewAsType(source, R.id.quan_text, "field 'mQuanText'", TextView.class);
    target.mBtnQuanMoneyText = Utils.findRequiredViewAsType(source, R.id.btn_quan_money_text, "field 'mBtnQuanMoneyText'", GoodsPriceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGoodsView target = this.target;
    // Throws on a repeat unbind; the target reference is dropped right after, which makes the
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsCoverImage = null;
    target.mGoodsTitleText = null;
    target.mQrCodeImage = null;
    target.mGoodsPrice = null;
    target.mGoodsOriginPrice = null;
    target.mQuanText = null;
    target.mBtnQuanMoneyText = null;
  }
}
