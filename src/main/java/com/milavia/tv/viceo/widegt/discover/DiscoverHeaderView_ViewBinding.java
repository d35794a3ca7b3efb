/*
 * Butter Knife binding for DiscoverHeaderView that fills the banner and grid fields from ids in
 * the source view and clears them again on unbind.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.FSRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Provides unbinding from butter knife.
 */
public class DiscoverHeaderView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind throws.
     */
    private DiscoverHeaderView target;

    @UiThread
    public DiscoverHeaderView_ViewBinding(DiscoverHeaderView target) {
        // The header view itself is searched for the ids.
        this(target, target);
    }

    @UiThread
    public DiscoverHeaderView_ViewBinding(DiscoverHeaderView target, View source) {
        this.target = target;

        target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", RoundedImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FSRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerImage = null;
        target.recyclerView = null;
    }
}
