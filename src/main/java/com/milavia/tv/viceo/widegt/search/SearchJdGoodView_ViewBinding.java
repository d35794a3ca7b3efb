/*
 * Connects SearchJdGoodView's annotated fields to views found by id, and releases them on unbind.
 * The constructor resolves each view under a source root and fails on a missing id or a view of
 * another type. It routes container taps to the target's onClick through a debouncing listener.
 * unbind nulls every field, detaches that container listener, and throws if the binding has
 * already been cleared.
 */
package com.milavia.tv.viceo.widegt.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.MeasureTextView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchJdGoodView_ViewBinding implements Unbinder {
	private SearchJdGoodView target;

	private View containerView;

	@UiThread
	public SearchJdGoodView_ViewBinding(SearchJdGoodView target) {
		this(target, target);
	}

	@UiThread
	public SearchJdGoodView_ViewBinding(final SearchJdGoodView target, View source) {
		this.target = target;

		target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", RoundedImageView.class);
		target.mTopicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'mTopicName'", TextView.class);
		target.mSellCount = Utils.findRequiredViewAsType(source, R.id.sell_count, "field 'mSellCount'", TextView.class);
		target.mQuanhou = Utils.findRequiredViewAsType(source, R.id.quan_hou, "field 'mQuanhou'", GoodsPriceView.class);
		target.mQuan = Utils.findRequiredViewAsType(source, R.id.quan, "field 'mQuan'", TextView.class);
		target.mQuanLogo = Utils.findRequiredViewAsType(source, R.id.quan_logo, "field 'mQuanLogo'", TextView.class);
		target.mPrice = Utils.findRequiredViewAsType(source, R.id.tao_price, "field 'mPrice'", GoodsPriceView.class);
		target.buyQuan = Utils.findRequiredViewAsType(source, R.id.buy_quan, "field 'buyQuan'", TextView.class);
		target.shareQuan = Utils.findRequiredViewAsType(source, R.id.share_quan, "field 'shareQuan'", TextView.class);
		// The container view is resolved once and shared three ways: it fills the field, it
		// carries the tap listener, and it is saved in containerView for unbind.
		View view = Utils.findRequiredView(source, R.id.good_container, "field 'container' and method 'onClick'");
		target.container = Utils.castView(view, R.id.good_container, "field 'container'", ConstraintLayout.class);
		containerView = view;
		// SearchJdGoodView.bindData installs its own listener on this view, replacing this one, so
		// the empty onClick only sees taps made before the first bind.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		// castView fails here unless shop_container is a RelativeLayout.
		target.shopContainer = Utils.findRequiredViewAsType(source, R.id.shop_container, "field 'shopContainer'", RelativeLayout.class);
		target.fromLogo = Utils.findRequiredViewAsType(source, R.id.from_logo, "field 'fromLogo'", ImageView.class);
		target.fromName = Utils.findRequiredViewAsType(source, R.id.from_name, "field 'fromName'", MeasureTextView.class);
		target.goodsPlayBt = Utils.findRequiredViewAsType(source, R.id.goods_play_image_bt, "field 'goodsPlayBt'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchJdGoodView target = this.target;
		// this.target is nulled before the fields, so a repeated unbind call throws instead of
		// clearing a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCover = null;
		target.mTopicName = null;
		target.mSellCount = null;
		target.mQuanhou = null;
		target.mQuan = null;
		target.mQuanLogo = null;
		target.mPrice = null;
		target.buyQuan = null;
		target.shareQuan = null;
		target.container = null;
		target.shopContainer = null;
		target.fromLogo = null;
		target.fromName = null;
		target.goodsPlayBt = null;

		// Detaches the listener currently on the container, which after any bindData call is the
		// one bindData set, and drops the saved reference.
		containerView.setOnClickListener(null);
		containerView = null;
	}
}
