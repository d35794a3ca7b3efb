/*
 * Binds and clears the view fields of CollectionGoodFeedView in one place. The constructor looks
 * up each of the 14 view ids under a source view and assigns it to the matching target field,
 * checking its type. unbind sets those same fields back to null and drops the target, so a binding
 * can be cleared only once.
 */
package com.milavia.tv.viceo.widegt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CollectionGoodFeedView_ViewBinding implements Unbinder {
  private CollectionGoodFeedView target;

  @UiThread
  public CollectionGoodFeedView_ViewBinding(CollectionGoodFeedView target) {
    // Uses the target itself as the root view that the ids are searched under.
    this(target, target);
  }

  @UiThread
  public CollectionGoodFeedView_ViewBinding(CollectionGoodFeedView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has the wrong type, and the
    // quoted field name is used in that error message, so a layout missing any of these ids cannot
    // bind.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
    target.mSellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCount'", TextView.class);
    target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
    target.mQuan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQuan'", TextView.class);
    target.mQuanLogo = Utils.findRequiredViewAsType(source, R.id.quan_logo, "field 'mQuanLogo'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ConstraintLayout.class);
    target.buyQuan = Utils.findRequiredViewAsType(source, R.id.buy_quan, "field 'buyQuan'", TextView.class);
    target.shareQuan = Utils.findRequiredViewAsType(source, R.id.share_quan, "field 'shareQuan'", TextView.class);
    target.goodsPlayBt = Utils.findRequiredViewAsType(source, R.id.goods_play_image_bt, "field 'goodsPlayBt'", ImageView.class);
    target.fromLogo = Utils.findRequiredViewAsType(source, R.id.from_logo, "field 'fromLogo'", ImageView.class);
    target.buyContainer = Utils.findRequiredViewAsType(source, R.id.buy_container, "field 'buyContainer'", RelativeLayout.class);
    target.quanPriceContainer = Utils.findRequiredViewAsType(source, R.id.quan_price_container, "field 'quanPriceContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionGoodFeedView target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so any unbind after this one fails at
    // the check above.
    this.target = null;

    target.mCover = null;
    target.mTopicName = null;
    target.mSellCount = null;
    target.mQuanhou = null;
    target.mQuan = null;
    target.mQuanLogo = null;
    target.mPrice = null;
    target.videoContainer = null;
    target.buyQuan = null;
    target.shareQuan = null;
    target.goodsPlayBt = null;
    target.fromLogo = null;
    target.buyContainer = null;
    target.quanPriceContainer = null;
  }
}
