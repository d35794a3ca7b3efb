/*
 * Wires DiscoverZoneListView to its inflated layout. The constructor looks up each annotated view
 * by id, checks its type and assigns it to the target's field. For the five clickable views it
 * also installs a listener that forwards to target.onClick, and it keeps those views in fields so
 * unbind can detach their listeners later. unbind clears the target's view fields and the
 * listeners and may run only once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.goods.GoodsItemView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DiscoverZoneListView_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which is how a repeated unbind is detected.
	 */
	private DiscoverZoneListView target;

	/**
	 * These five references exist only so unbind can remove the listener it installed on each
	 * clickable view.
	 */
	private View view7f090158;
	private View view7f09015c;
	private View view7f090159;
	private View view7f09015d;
	private View view7f09015a;

	@UiThread
	public DiscoverZoneListView_ViewBinding(DiscoverZoneListView target) {
		// Uses the target itself as the root that is searched for the child ids.
		this(target, target);
	}

	@UiThread
	public DiscoverZoneListView_ViewBinding(final DiscoverZoneListView target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if the id is absent and castView throws if the view is not a
		// RoundedImageView; the quoted text names the field and method in that error.
		view = Utils.findRequiredView(source, R.id.discover_zone_list_cover, "field 'mDiscoverZoneListCover' and method 'onClick'");
		target.mDiscoverZoneListCover = Utils.castView(view, R.id.discover_zone_list_cover, "field 'mDiscoverZoneListCover'", RoundedImageView.class);
		view7f090158 = view;
		// DebouncingOnClickListener drops clicks on any bound view until the re-enable posted
		// after the previous click has run, then calls doClick, which passes the view to onClick
		// so its id selects the branch.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.discover_zone_list_title, "field 'mDiscoverZoneListTitle' and method 'onClick'");
		target.mDiscoverZoneListTitle = Utils.castView(view, R.id.discover_zone_list_title, "field 'mDiscoverZoneListTitle'", TextView.class);
		view7f09015c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.discover_zone_list_desc, "field 'mDiscoverZoneListDesc' and method 'onClick'");
		target.mDiscoverZoneListDesc = Utils.castView(view, R.id.discover_zone_list_desc, "field 'mDiscoverZoneListDesc'", TextView.class);
		view7f090159 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.discover_zone_list_video_count, "field 'mDiscoverZoneListVideoCount' and method 'onClick'");
		target.mDiscoverZoneListVideoCount = Utils.castView(view, R.id.discover_zone_list_video_count, "field 'mDiscoverZoneListVideoCount'", TextView.class);
		view7f09015d = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.discover_zone_list_follow_count, "field 'mDiscoverZoneListFollowCount' and method 'onClick'");
		target.mDiscoverZoneListFollowCount = Utils.castView(view, R.id.discover_zone_list_follow_count, "field 'mDiscoverZoneListFollowCount'", TextView.class);
		view7f09015a = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// Views without a click handler are found and cast in one step and not kept here, since
		// there is no listener to remove later.
		target.mDiscoverZoneListGoodsView = Utils.findRequiredViewAsType(source, R.id.discover_zone_list_goods_view, "field 'mDiscoverZoneListGoodsView'", GoodsItemView.class);
		target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoverZoneListView target = this.target;
		// Reading target and nulling it first makes a second unbind throw instead of touching
		// fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDiscoverZoneListCover = null;
		target.mDiscoverZoneListTitle = null;
		target.mDiscoverZoneListDesc = null;
		target.mDiscoverZoneListVideoCount = null;
		target.mDiscoverZoneListFollowCount = null;
		target.mDiscoverZoneListGoodsView = null;
		target.mRootView = null;

		// Removing the listeners leaves these child views with no listener that still references
		// the target.
		view7f090158.setOnClickListener(null);
		view7f090158 = null;
		view7f09015c.setOnClickListener(null);
		view7f09015c = null;
		view7f090159.setOnClickListener(null);
		view7f090159 = null;
		view7f09015d.setOnClickListener(null);
		view7f09015d = null;
		view7f09015a.setOnClickListener(null);
		view7f09015a = null;
	}
}
