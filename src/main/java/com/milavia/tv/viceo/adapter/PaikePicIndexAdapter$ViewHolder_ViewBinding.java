/*
 * Connects a PaikePicIndexAdapter.ViewHolder to its layout by looking up the index image view by
 * id; unbind sets that field back to null and throws if it has already run once.
 */
package com.milavia.tv.viceo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milavia.tv.viceo.R;

public class PaikePicIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaikePicIndexAdapter.ViewHolder target;

  @UiThread
  public PaikePicIndexAdapter$ViewHolder_ViewBinding(PaikePicIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIndexView = Utils.findRequiredViewAsType(source, R.id.paike_index_item_view, "field 'mIndexView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaikePicIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above.
    this.target = null;

    target.mIndexView = null;
  }
}
