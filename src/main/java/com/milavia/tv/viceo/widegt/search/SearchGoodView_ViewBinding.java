/*
 * Connects SearchGoodView's annotated fields to views found by id, and detaches them again later.
 * The constructor looks up each view under a source root and fails if one is missing or of another
 * type. It also routes taps on the container to the target's onClick through a debouncing
 * listener. unbind clears every field and that listener, and can run only once per binding.
 */
package com.milavia.tv.viceo.widegt.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.MeasureTextView;
import com.milavia.tv.viceo.widegt.wheelView.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchGoodView_ViewBinding implements Unbinder {
	private SearchGoodView target;

	private View containerView;

	@UiThread
	public SearchGoodView_ViewBinding(SearchGoodView target) {
		this(target, target);
	}

	@UiThread
	public SearchGoodView_ViewBinding(final SearchGoodView target, View source) {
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
		// The container is looked up once and used three ways: it fills the field, receives the
		// tap listener, and is kept in containerView. Keeping it there lets unbind still reach it
		// after target.container is nulled.
		View view = Utils.findRequiredView(source, R.id.good_container, "field 'container' and method 'onClick'");
		target.container = Utils.castView(view, R.id.good_container, "field 'container'", ConstraintLayout.class);
		containerView = view;
		// SearchGoodView.bindData later sets its own listener on this same view, which replaces
		// this one. The empty onClick therefore only receives taps made before the first bindData.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.fromName = Utils.findRequiredViewAsType(source, R.id.from_name, "field 'fromName'", MeasureTextView.class);
		target.shopContainer = Utils.findRequiredViewAsType(source, R.id.shop_container, "field 'shopContainer'", LinearLayout.class);
		target.fromLogo = Utils.findRequiredViewAsType(source, R.id.from_logo, "field 'fromLogo'", ImageView.class);
		target.goodsPlayBt = Utils.findRequiredViewAsType(source, R.id.goods_play_image_bt, "field 'goodsPlayBt'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SearchGoodView target = this.target;
		// A second call throws, because the first call already nulled this.target. Nulling it
		// before the fields are touched marks the binding as spent.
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
		target.fromName = null;
		target.shopContainer = null;
		target.fromLogo = null;
		target.goodsPlayBt = null;

		// Removes whatever listener the container holds at this point, which may be the one
		// bindData installed rather than the debouncing one.
		containerView.setOnClickListener(null);
		containerView = null;
	}
}
