/*
 * Connects a DiscoverUserIconView to its layout. It looks up six child views by id, stores them in
 * the target's fields, and routes clicks on the container to the target's onClick through a
 * debouncing listener. unbind reverses this by nulling the fields and removing the click listener,
 * and it can run only once.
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

public class DiscoverUserIconView_ViewBinding implements Unbinder {
  private DiscoverUserIconView target;

  /**
   * Kept here so unbind can detach the click listener from the same view after the target's field
   * has been cleared.
   */
  private View containerClickView;

  @UiThread
  public DiscoverUserIconView_ViewBinding(DiscoverUserIconView target) {
    this(target, target);
  }

  @UiThread
  public DiscoverUserIconView_ViewBinding(final DiscoverUserIconView target, View source) {
    this.target = target;

    View view;
    target.mDiscoverUserIconCover = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_cover, "field 'mDiscoverUserIconCover'", RoundedImageView.class);
    target.mDiscoverUserIconTitle = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_name, "field 'mDiscoverUserIconTitle'", TextView.class);
    target.mDiscoverUserIconStarRatingBar = Utils.findRequiredViewAsType(source, R.id.discover_user_icon_star, "field 'mDiscoverUserIconStarRatingBar'", StarRatingBar.class);
    target.mDiscoverUserIconVideoNum = Utils.findRequiredViewAsType(source, R.id.discover_user_video_num, "field 'mDiscoverUserIconVideoNum'", TextView.class);
    // The container is fetched as a plain View because it serves both as a field and as the click
    // source, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
    target.mContainer = view;
    containerClickView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDiscoverUserIconImageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mDiscoverUserIconImageContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverUserIconView target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscoverUserIconCover = null;
    target.mDiscoverUserIconTitle = null;
    target.mDiscoverUserIconStarRatingBar = null;
    target.mDiscoverUserIconVideoNum = null;
    target.mContainer = null;
    target.mDiscoverUserIconImageContainer = null;

    // Removing the listener keeps later clicks from reaching a target whose fields are now null.
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
