/*
 * Connects DiscoverZoneVideoView to its layout. The title, video count and description views are
 * looked up, type-checked, assigned and given listeners that forward to target.onClick, while the
 * recycler view, goods view and show-all text are only assigned. unbind may be called once; it
 * nulls those fields and removes the three listeners.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;

public class DiscoverZoneVideoView_ViewBinding implements Unbinder {
	private DiscoverZoneVideoView target;

	/**
	 * References to the three clickable views, kept only so unbind can clear their listeners.
	 */
	private View view7f09052f;
	private View view7f0905e7;
	private View view7f0900d2;

	@UiThread
	public DiscoverZoneVideoView_ViewBinding(DiscoverZoneVideoView target) {
		this(target, target);
	}

	@UiThread
	public DiscoverZoneVideoView_ViewBinding(final DiscoverZoneVideoView target, View source) {
		this.target = target;

		View view;
		// A missing id or a wrong view type throws here, naming the quoted field, so a layout
		// change that drops or retypes a view fails at binding time rather than later.
		view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
		target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", TextView.class);
		view7f09052f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.video_count, "field 'mVideoCount' and method 'onClick'");
		target.mVideoCount = Utils.castView(view, R.id.video_count, "field 'mVideoCount'", TextView.class);
		view7f0905e7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
		target.mContent = Utils.castView(view, R.id.content, "field 'mContent'", TextView.class);
		view7f0900d2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
		target.mGoodsItemView = Utils.findRequiredViewAsType(source, R.id.goods_item_view, "field 'mGoodsItemView'", GoodsItemView.class);
		target.mShowAllText = Utils.findRequiredViewAsType(source, R.id.show_all_text, "field 'mShowAllText'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoverZoneVideoView target = this.target;
		// A second call finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitle = null;
		target.mVideoCount = null;
		target.mContent = null;
		target.mRecyclerView = null;
		target.mGoodsItemView = null;
		target.mShowAllText = null;

		view7f09052f.setOnClickListener(null);
		view7f09052f = null;
		view7f0905e7.setOnClickListener(null);
		view7f0905e7 = null;
		view7f0900d2.setOnClickListener(null);
		view7f0900d2 = null;
	}
}
