/*
 * Butter Knife binding for DiscoverPhotographerIconView. It resolves the tile's views by id and
 * also installs a debouncing click listener on the container that forwards to the target's
 * onClick. unbind clears the fields and removes that listener, so the container stops calling into
 * a cleared target.
 */
package com.milavia.tv.viceo.widegt.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.milavia.tv.viceo.widegt.StarRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Provides unbinding from butter knife.
 */
public class DiscoverPhotographerIconView_ViewBinding implements Unbinder {

    private DiscoverPhotographerIconView target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * mContainer has been nulled.
     */
    private View containerClickTarget;

    @UiThread
    public DiscoverPhotographerIconView_ViewBinding(DiscoverPhotographerIconView target) {
        this(target, target);
    }

    @UiThread
    public DiscoverPhotographerIconView_ViewBinding(final DiscoverPhotographerIconView target, View source) {
        this.target = target;

        View view;
        target.mDiscoverUserIconCover = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_cover, "field 'mDiscoverUserIconCover'", RoundedImageView.class);
        target.mDiscoverUserIconTitle = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_name, "field 'mDiscoverUserIconTitle'", TextView.class);
        target.mDiscoverUserIconStarRatingBar = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_star, "field 'mDiscoverUserIconStarRatingBar'", StarRatingBar.class);
        target.mDiscoverUserIconVideoNum = Utils.findRequiredViewAsType(source, R.id.discover_user_video_num, "field 'mDiscoverUserIconVideoNum'", TextView.class);
        // The container lookup uses findRequiredView without a cast, because the field is declared
        // as a plain View.
        view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
        target.mContainer = view;
        containerClickTarget = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // finished dispatching, then forwards the click through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mDiscoverUserIconImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mDiscoverUserIconImageContainer'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DiscoverPhotographerIconView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDiscoverUserIconCover = null;
        target.mDiscoverUserIconTitle = null;
        target.mDiscoverUserIconStarRatingBar = null;
        target.mDiscoverUserIconVideoNum = null;
        target.mContainer = null;
        target.mDiscoverUserIconImageContainer = null;

        // Detaching the listener stops the container from calling onClick on a target whose fields
        // are now null.
        containerClickTarget.setOnClickListener(null);
        containerClickTarget = null;
    }
}
