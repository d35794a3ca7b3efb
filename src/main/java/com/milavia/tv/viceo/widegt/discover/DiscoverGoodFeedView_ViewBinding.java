/*
 * Fills the fourteen view fields of a DiscoverGoodFeedView by looking up each id inside a source
 * view and checking its type. unbind clears those fields again. The card's bindData reads these
 * fields directly, so binding must finish first, and after unbind the fields stay null until a new
 * binding is made.
 */
package com.milavia.tv.viceo.widegt.discover;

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

public class DiscoverGoodFeedView_ViewBinding implements Unbinder {
  private DiscoverGoodFeedView target;

  @UiThread
  public DiscoverGoodFeedView_ViewBinding(DiscoverGoodFeedView target) {
    // The card is its own source, so every id below must be inside the card's own layout.
    this(target, target);
  }

  @UiThread
  public DiscoverGoodFeedView_ViewBinding(DiscoverGoodFeedView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, so a
    // layout change that swaps a view type fails here rather than in bindData.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
    target.fromLogo = Utils.findRequiredViewAsType(source, R.id.from_logo, "field 'fromLogo'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
    target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ConstraintLayout.class);
    target.quanPriceContainer = Utils.findRequiredViewAsType(source, R.id.quan_price_container, "field 'quanPriceContainer'", RelativeLayout.class);
    target.shareQuan = Utils.findRequiredViewAsType(source, R.id.share_quan, "field 'shareQuan'", TextView.class);
    target.mQuan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQuan'", TextView.class);
    target.mQuanLogo = Utils.findRequiredViewAsType(source, R.id.quan_logo, "field 'mQuanLogo'", TextView.class);
    target.buyContainer = Utils.findRequiredViewAsType(source, R.id.buy_container, "field 'buyContainer'", RelativeLayout.class);
    target.mSellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCount'", TextView.class);
    target.buyQuan = Utils.findRequiredViewAsType(source, R.id.buy_quan, "field 'buyQuan'", TextView.class);
    target.goodsPlayBt = Utils.findRequiredViewAsType(source, R.id.goods_play_image_bt, "field 'goodsPlayBt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverGoodFeedView target = this.target;
    // The reference is dropped before the fields are cleared, so a repeated unbind is caught by
    // the null check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the card's view references, but listeners that bindData set
    // stay on the views themselves.
    target.mCover = null;
    target.mTopicName = null;
    target.fromLogo = null;
    target.mPrice = null;
    target.mQuanhou = null;
    target.videoContainer = null;
    target.quanPriceContainer = null;
    target.shareQuan = null;
    target.mQuan = null;
    target.mQuanLogo = null;
    target.buyContainer = null;
    target.mSellCount = null;
    target.buyQuan = null;
    target.goodsPlayBt = null;
  }
}
