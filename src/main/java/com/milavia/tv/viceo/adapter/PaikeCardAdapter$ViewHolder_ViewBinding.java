/*
 * Connects a PaikeCardAdapter.ViewHolder to its layout: the constructor looks up the real picture
 * view and the default picture view by id and stores them in the holder, and unbind sets both
 * fields back to null.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PaikeCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaikeCardAdapter.ViewHolder target;

  @UiThread
  public PaikeCardAdapter$ViewHolder_ViewBinding(PaikeCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mRealView = Utils.findRequiredViewAsType(source, R.id.paike_item_picture_view, "field 'mRealView'", ImageView.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.paike_item_picture_default_view, "field 'mDefaultView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikeCardAdapter.ViewHolder target = this.target;
    // Target is cleared on the first unbind, so a second call finds null and throws; each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRealView = null;
    target.mDefaultView = null;
  }
}
