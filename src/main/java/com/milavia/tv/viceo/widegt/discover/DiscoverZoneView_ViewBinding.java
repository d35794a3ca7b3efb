/*
 * Looks up the title text view and the recycler view of DiscoverZoneView by id and assigns them to
 * its fields, throwing if either is missing or of the wrong type; unbind nulls both and can be
 * called only once.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class DiscoverZoneView_ViewBinding implements Unbinder {
	private DiscoverZoneView target;

	@UiThread
	public DiscoverZoneView_ViewBinding(DiscoverZoneView target) {
		this(target, target);
	}

	@UiThread
	public DiscoverZoneView_ViewBinding(DiscoverZoneView target, View source) {
		this.target = target;

		target.mDiscoverZoneTitle = Utils.findRequiredViewAsType(source, R.id.discover_zone_title, "field 'mDiscoverZoneTitle'", TextView.class);
		target.mDiscoverZoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.discover_zone_recycler_view, "field 'mDiscoverZoneRecyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DiscoverZoneView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target before clearing the fields makes any later unbind throw.
		this.target = null;

		target.mDiscoverZoneTitle = null;
		target.mDiscoverZoneRecyclerView = null;
	}
}
