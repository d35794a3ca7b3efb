/*
 * Binds the cover image and its enclosing RelativeLayout of a
 * CollectionThemeCoverAdapter.ViewHolder by id, and clears both fields on unbind. Each lookup is
 * required, so a missing view or a view of the wrong class makes the constructor fail.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class CollectionThemeCoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectionThemeCoverAdapter.ViewHolder target;

  @UiThread
  public CollectionThemeCoverAdapter$ViewHolder_ViewBinding(
      CollectionThemeCoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionThemeCoverAdapter.ViewHolder target = this.target;
    // Clearing works only once: a repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.llCover = null;
  }
}
