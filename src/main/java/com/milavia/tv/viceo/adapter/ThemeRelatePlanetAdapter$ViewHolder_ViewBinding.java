/*
 * Binds the views of one planet row to its ThemeRelatePlanetAdapter.ViewHolder with Butter Knife.
 * The constructor looks up six views by id in the inflated row and stores them in the holder's
 * fields. unbind nulls those fields again and may run only once.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ThemeRelatePlanetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeRelatePlanetAdapter.ViewHolder target;

  @UiThread
  public ThemeRelatePlanetAdapter$ViewHolder_ViewBinding(ThemeRelatePlanetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, using the quoted field name in the
    // message. The typed lookups also throw if the view is not of the given class.
    target.mRootView = Utils.findRequiredView(source, R.id.theme_planet_root, "field 'mRootView'");
    target.mThemePlanetIcon = Utils.findRequiredViewAsType(source, R.id.theme_relate_planet_icon, "field 'mThemePlanetIcon'", RoundedImageView.class);
    target.mThemePlanetName = Utils.findRequiredViewAsType(source, R.id.theme_relate_planet_name, "field 'mThemePlanetName'", TextView.class);
    target.mThemePlanetVideo = Utils.findRequiredViewAsType(source, R.id.theme_relate_planet_video, "field 'mThemePlanetVideo'", TextView.class);
    target.mThemePlanetTheme = Utils.findRequiredViewAsType(source, R.id.theme_relate_planet_theme, "field 'mThemePlanetTheme'", TextView.class);
    target.mThemePlanetGoods = Utils.findRequiredViewAsType(source, R.id.theme_relate_planet_goods, "field 'mThemePlanetGoods'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeRelatePlanetAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is detached even if a later step
    // fails.
    this.target = null;

    target.mRootView = null;
    target.mThemePlanetIcon = null;
    target.mThemePlanetName = null;
    target.mThemePlanetVideo = null;
    target.mThemePlanetTheme = null;
    target.mThemePlanetGoods = null;
  }
}
