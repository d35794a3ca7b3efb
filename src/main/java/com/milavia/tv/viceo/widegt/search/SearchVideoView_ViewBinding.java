/*
 * Connects SearchVideoView's annotated fields to the views in its layout and wires
 * good_container's click to the view's onClick method. The constructor finds each view by id and
 * type. unbind nulls those fields, removes the click listener and drops its own reference to the
 * container. unbind may run once; a second call throws.
 */
package com.milavia.tv.viceo.widegt.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchVideoView_ViewBinding implements Unbinder {
  private SearchVideoView target;

  /**
   * Kept so that unbind can remove the listener it attached, since the view itself has no field
   * for this container.
   */
  private View goodContainer;

  @UiThread
  public SearchVideoView_ViewBinding(SearchVideoView target) {
    // The view acts as both the target and the root searched for child views.
    this(target, target);
  }

  @UiThread
  public SearchVideoView_ViewBinding(final SearchVideoView target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
    target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
    target.mSellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCount'", TextView.class);
    target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'mPriceContainer'", RelativeLayout.class);
    target.mQuan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQuan'", TextView.class);
    target.mQuanLogo = Utils.findRequiredViewAsType(source, R.id.quan_logo, "field 'mQuanLogo'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'mDuration'", TextView.class);
    target.durationContainer = Utils.findRequiredViewAsType(source, R.id.duration_container, "field 'durationContainer'", LinearLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'videoContainer'", ConstraintLayout.class);
    // Looked up without a type check because only its click is needed. The quoted text names the
    // method in any lookup error.
    goodContainer = Utils.findRequiredView(source, R.id.good_container, "method 'onClick'");
    // The debouncing listener filters repeated clicks that arrive in quick succession before
    // forwarding them to target.onClick.
    goodContainer.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.mCover = null;
    target.mTopicName = null;
    target.mSellCount = null;
    target.mQuanhou = null;
    target.mPriceContainer = null;
    target.mQuan = null;
    target.mQuanLogo = null;
    target.mPrice = null;
    target.mDuration = null;
    target.durationContainer = null;
    target.videoContainer = null;

    // Removing the listener releases the reference it holds to the view through the captured
    // target.
    goodContainer.setOnClickListener(null);
    goodContainer = null;
  }
}
